/*
 * Models one message of a conversation as three nested levels. The message holds its sender and
 * time and a MessageBody; for a card, the body holds an ExtendMessage whose Extensions carries a
 * related id. Which parts are filled depends on messageFrom and messageType, but this class does
 * not enforce that, so any field may be null. Getters return what the setters stored.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * One message of a consultation conversation.
 */
public class CusultingListResponse {
    /**
     * 0 for a message the user sent; other values mark the source (1 is a questionnaire).
     */
    private int messageFrom;
    private String fromUserName;
    private String fromUserPic;
    /**
     * A string that is not parsed or checked here, so its format is whatever was set.
     */
    private String time;
    /**
     * Null until set, so callers should check it before reading text, imgUrl or extendMessage.
     */
    private MessageBody messageBody;

    public int getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(int messageFrom) {
        this.messageFrom = messageFrom;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserPic() {
        return fromUserPic;
    }

    public void setFromUserPic(String fromUserPic) {
        this.fromUserPic = fromUserPic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public MessageBody getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(MessageBody messageBody) {
        this.messageBody = messageBody;
    }

    public static class MessageBody {
        /**
         * 0 is text, 10 a custom card (extendMessage); other values are pictures.
         */
        private int messageType;
        /**
         * Used for messageType 0. A picture's URL goes in imgUrl instead, and both may be set,
         * since nothing here clears one when the other is set.
         */
        private String text;
        private String imgUrl;
        /**
         * Used for messageType 10, the custom card. It stays null for other types unless set.
         */
        private ExtendMessage extendMessage;

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public ExtendMessage getExtendMessage() {
            return extendMessage;
        }

        public void setExtendMessage(ExtendMessage extendMessage) {
            this.extendMessage = extendMessage;
        }

        /**
         * A card's title, description and image, plus an Extensions object for the id the card
         * refers to.
         */
        public static class ExtendMessage {
            private String title;
            private String description;
            private String imgUrl;
            private Extensions extensions;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public Extensions getExtensions() {
                return extensions;
            }

            public void setExtensions(Extensions extensions) {
                this.extensions = extensions;
            }

            /**
             * Wraps a single relatedId, so reading the id takes two null checks: one on extensions
             * and one on relatedId.
             */
            public static class Extensions {
                private String relatedId;

                public String getRelatedId() {
                    return relatedId;
                }

                public void setRelatedId(String relatedId) {
                    this.relatedId = relatedId;
                }
            }
        }
    }
}
