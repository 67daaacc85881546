/*
 * Models a nested payload: an alert, a title and an Extras wrapper, which in turn holds one Entity
 * with action, link, title, content and video strings. Reaching the inner data takes two getExtras
 * calls, the outer returning Extras and the inner returning Entity. Either step returns null if
 * nothing was set. The inner field names such as Extras, Action and LinkUrl start with a capital
 * letter, while the outer ones do not.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class JpushAllExtraEntity {

    private String alert;
    private String title;
    private Extras extras;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }


    /**
     * Static nested, so it can be built without a JpushAllExtraEntity instance. Its only field is
     * named Extras like the type itself, which is why getExtras here returns an Entity and not
     * another Extras.
     */
    public static class Extras {

        private Entity Extras;

        public Entity getExtras() {
            return Extras;
        }

        public void setExtras(Entity entity) {
            this.Extras = entity;
        }

        /**
         * Its setters assign fields without this., as in LinkUrl = linkUrl. That works only
         * because each parameter differs in case from its field; renaming a parameter to match the
         * field would make the assignment a no-op.
         */
        public static class Entity {

            private String Action;
            private String LinkUrl;
            private String Title;
            private String Content;
            private String VideoUrl;

            public String getAction() {
                return Action;
            }

            public void setAction(String action) {
                this.Action = action;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                LinkUrl = linkUrl;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                VideoUrl = videoUrl;
            }

            /**
             * Has the same two fields as JpushExtraEntity.ActionParamsBean but is a separate type,
             * so an instance of one cannot be assigned to the other.
             */
            public static class ActionParamsBean {

                private String OrderNumber;
                private String id;

                public String getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(String OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
