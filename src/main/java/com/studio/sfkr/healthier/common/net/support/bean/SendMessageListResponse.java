/*
 * Groups a batch of outgoing messages with conversationId and withUserId, all fixed by the
 * constructor. Each MessageBody carries a messageType and an ExtendMessage of title, description,
 * image URL and an Extensions object of relatedId and icd. Every nested class exposes only
 * setters, so a caller fills the nested objects first and then passes the finished list to the
 * constructor; nothing here reads them back.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.ArrayList;

public class SendMessageListResponse {
    /**
     * Stored as the caller's own list reference, so later changes to that list show through here.
     */
    private ArrayList<MessageBody> messageBodies;
    private String conversationId;
    private String withUserId;

    public SendMessageListResponse(ArrayList<MessageBody> messageBodies, String conversationId, String withUserId) {
        this.messageBodies = messageBodies;
        this.conversationId = conversationId;
        this.withUserId = withUserId;
    }

    public static class MessageBody {
        private String messageType;
        private ExtendMessage extendMessage;

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setExtendMessage(ExtendMessage extendMessage) {
            this.extendMessage = extendMessage;
        }

        public static class ExtendMessage {
            private String title;
            private String description;
            private String imgUrl;
            private Extensions extensions;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setExtensions(Extensions extensions) {
                this.extensions = extensions;
            }
        }

        public static class Extensions {
            private String relatedId;
            private String icd;

            public void setRelatedId(String relatedId) {
                this.relatedId = relatedId;
            }

            public void setIcd(String icd) {
                this.icd = icd;
            }
        }
    }
}
