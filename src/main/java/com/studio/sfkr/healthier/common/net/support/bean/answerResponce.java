/*
 * Carries a list of answer entries: a BaseResponse whose result is a plain List of ItemsBean, with
 * no paging wrapper or total count around it. Each ItemsBean flattens one question and one answer
 * into a single record, holding titles, abstracts, ids, times, view counts, zan counts, image-URL
 * lists and the current user's zan flag. The classes only store and return values; nothing here
 * sorts, filters or checks them.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

/**
 * 回答列表
 */
public class answerResponce extends BaseResponse {
    /**
     * Null until set; getResult returns this same list object, so callers that add or remove items
     * change the response itself.
     */
    private List<ItemsBean> result;

    public List<ItemsBean> getResult() {
        return result;
    }

    public void setResult(List<ItemsBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so items can be created without an enclosing answerResponce.
     */
    public static class ItemsBean {

        private String questionTitle;
        private String userId;
        /**
         * All ids here are strings, unlike the int id in UserCenterResponse, so they must be
         * compared with equals rather than ==.
         */
        private String questionId;
        private String answerId;
        /**
         * Both times are raw strings with no parsing, so any ordering by time is left to callers.
         */
        private String answerTime;
        private String answerUserId;
        private String answerContentAbstract;
        private String questionAbstract;
        /**
         * Counts are ints defaulting to 0. answerQty and anyAnswer are separate fields, so nothing
         * here keeps anyAnswer false when answerQty is 0, or true when it is above 0.
         */
        private int answerQty;
        private int questionPV;
        private int answerPV;
        private String answerUserHeadImgUrl;
        private String answerUserName;
        private boolean anyAnswer;
        private String postQuestionTime;
        /**
         * Both image lists are null when unset, not empty, and their getters hand back the stored
         * list without copying it.
         */
        private List<String> questionImgUrlList;
        private List<String> answerImgUrlList;
        /**
         * zanQty and currentUserIsZan are independent: setting the flag through
         * setCurrentUserIsZan leaves the count unchanged, so a caller updating one must update the
         * other itself.
         */
        private int zanQty;
        private boolean currentUserIsZan;
        /**
         * Stands apart from answerQty and, like it, defaults to 0.
         */
        private int commentQty;


        public List<String> getQuestionImgUrlList() {
            return questionImgUrlList;
        }

        public void setQuestionImgUrlList(List<String> questionImgUrlList) {
            this.questionImgUrlList = questionImgUrlList;
        }

        public String getQuestionAbstract() {
            return questionAbstract;
        }

        public void setQuestionAbstract(String questionAbstract) {
            this.questionAbstract = questionAbstract;
        }

        public int getAnswerQty() {
            return answerQty;
        }

        public void setAnswerQty(int answerQty) {
            this.answerQty = answerQty;
        }

        public int getQuestionPV() {
            return questionPV;
        }

        public void setQuestionPV(int questionPV) {
            this.questionPV = questionPV;
        }

        public int getAnswerPV() {
            return answerPV;
        }

        public void setAnswerPV(int answerPV) {
            this.answerPV = answerPV;
        }

        public String getAnswerUserHeadImgUrl() {
            return answerUserHeadImgUrl;
        }

        public void setAnswerUserHeadImgUrl(String answerUserHeadImgUrl) {
            this.answerUserHeadImgUrl = answerUserHeadImgUrl;
        }

        public String getAnswerUserName() {
            return answerUserName;
        }

        public void setAnswerUserName(String answerUserName) {
            this.answerUserName = answerUserName;
        }


        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }


        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isAnyAnswer() {
            return anyAnswer;
        }

        public void setAnyAnswer(boolean anyAnswer) {
            this.anyAnswer = anyAnswer;
        }

        public String getPostQuestionTime() {
            return postQuestionTime;
        }

        public void setPostQuestionTime(String postQuestionTime) {
            this.postQuestionTime = postQuestionTime;
        }


        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getAnswerUserId() {
            return answerUserId;
        }

        public void setAnswerUserId(String answerUserId) {
            this.answerUserId = answerUserId;
        }

        public String getAnswerContentAbstract() {
            return answerContentAbstract;
        }

        public void setAnswerContentAbstract(String answerContentAbstract) {
            this.answerContentAbstract = answerContentAbstract;
        }

        public List<String> getAnswerImgUrlList() {
            return answerImgUrlList;
        }

        public void setAnswerImgUrlList(List<String> answerImgUrlList) {
            this.answerImgUrlList = answerImgUrlList;
        }

        public int getZanQty() {
            return zanQty;
        }

        public void setZanQty(int zanQty) {
            this.zanQty = zanQty;
        }

        /**
         * The getter adds the is prefix to the field name currentUserIsZan, so JavaBeans naming
         * gives a property called currentUserIsZan.
         */
        public boolean isCurrentUserIsZan() {
            return currentUserIsZan;
        }

        public void setCurrentUserIsZan(boolean currentUserIsZan) {
            this.currentUserIsZan = currentUserIsZan;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public int getCommentQty() {
            return commentQty;
        }

        public void setCommentQty(int commentQty) {
            this.commentQty = commentQty;
        }
    }
}
