/*
 * Holds one outgoing message with conversationId and withUserId, set once by the constructor; its
 * MessageBody carries messageType, text and imgUrl and has only setters, so it must be filled
 * before being passed in.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class SendMessageResponse {
    private MessageBody messageBody;
    private String conversationId;
    private String withUserId;

    public SendMessageResponse(MessageBody messageBody, String conversationId, String withUserId) {
        this.messageBody = messageBody;
        this.conversationId = conversationId;
        this.withUserId = withUserId;
    }

    public static class MessageBody {
        private String messageType;
        private String text;
        private String imgUrl;

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
