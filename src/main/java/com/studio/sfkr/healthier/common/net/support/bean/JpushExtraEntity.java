/*
 * Models a payload whose one Extras field holds a DataExtras. That holds action, link, title,
 * content and video strings, plus an ActionParamsBean with an order number and an id. Reading an
 * order number chains getExtras, getActionParams and getOrderNumber, and each step returns null if
 * its value was never set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class JpushExtraEntity {

    private DataExtras Extras;

    public DataExtras getExtras() {
        return Extras;
    }

    public void setExtras(DataExtras Extras) {
        this.Extras = Extras;
    }

    /**
     * Inner and non-static, so constructing one directly needs an enclosing instance, written
     * outer.new DataExtras().
     */
    public class DataExtras {

        private String Action;
        private String LinkUrl;
        /**
         * The only non-string field in DataExtras; null until setActionParams is called.
         */
        private ActionParamsBean ActionParams;
        private String Title;
        private String Content;
        private String VideoUrl;

        public String getAction() {
            return Action;
        }

        public void setAction(String Action) {
            this.Action = Action;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public ActionParamsBean getActionParams() {
            return ActionParams;
        }

        public void setActionParams(ActionParamsBean ActionParams) {
            this.ActionParams = ActionParams;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }
    }

    /**
     * Static, unlike DataExtras, so it can be built on its own with new
     * JpushExtraEntity.ActionParamsBean().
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
