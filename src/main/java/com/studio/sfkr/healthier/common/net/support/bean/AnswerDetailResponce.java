/*
 * Wraps a single answer in result, a flat ItemsBean with who wrote it, the text, when it was
 * published, two counters and two flags. The getters and setters only store values, so any
 * defaulting happens here: a missing number stays 0, a missing flag stays false and a missing
 * string stays null.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * One answer to a question, shown on the answer page.
 */
public class AnswerDetailResponce extends BaseResponse {
    /**
     * One ItemsBean rather than a list, even though the nested type is named for items; null when
     * the reply carries none.
     */
    private ItemsBean result;

    public ItemsBean getResult() {
        return result;
    }

    public void setResult(ItemsBean result) {
        this.result = result;
    }

    public static class ItemsBean {
        private String userName;
        private String content;
        /**
         * Kept as the text the server sends; nothing here parses it into a date.
         */
        private String publishTime;
        /**
         * An int counter, so it reads 0 both when the reply holds zero and when it leaves the
         * field out.
         */
        private int zanQty;
        private int commentQty;
        /**
         * Whether the current user has already acted on this answer for zanQty; a missing value
         * reads as false.
         */
        private boolean currentUserIsZan;
        /**
         * A missing value reads as false.
         */
        private boolean noReprint;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getZanQty() {
            return zanQty;
        }

        public void setZanQty(int zanQty) {
            this.zanQty = zanQty;
        }

        public int getCommentQty() {
            return commentQty;
        }

        public void setCommentQty(int commentQty) {
            this.commentQty = commentQty;
        }

        public boolean isCurrentUserIsZan() {
            return currentUserIsZan;
        }

        public void setCurrentUserIsZan(boolean currentUserIsZan) {
            this.currentUserIsZan = currentUserIsZan;
        }

        public boolean isNoReprint() {
            return noReprint;
        }

        public void setNoReprint(boolean noReprint) {
            this.noReprint = noReprint;
        }
    }
}
