/*
 * Carries a selection flag, one health topic and a last-updated time, on top of the BaseResponse
 * fields. The selection flag is the only value not filled from the topic data, and this class
 * never changes it on its own. All values are returned exactly as set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class HealthyItemResponce extends BaseResponse {
    //是否选中
    private boolean isSelect;

    /**
     * The accessors for isSelect are isSelect() and setSelect(). The flag defaults to false until
     * set.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter lacks the "is" prefix, so the plain assignment writes the field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * healthTopic is null until set.
     */
    private HealthTopicBean healthTopic;
    private String lastUpdatedTime;

    public HealthTopicBean getHealthTopic() {
        return healthTopic;
    }

    public void setHealthTopic(HealthTopicBean healthTopic) {
        this.healthTopic = healthTopic;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /**
     * HealthTopicBean mirrors HealthyDataResponse.HealthTopicBean field for field but is a
     * separate type. Values must be copied field by field to move between them, converting
     * testResultScore from String to double on the way.
     */
    public static class HealthTopicBean {

        private String id;
        private String name;
        private String healthTopicType;
        private String imgUrl;
        private String goodsSaleCategoryId;
        private String questionnaireId;
        private String crowdHealthTagId;
        /**
         * testResultScore is a String here and is null when unset, rather than 0.0.
         */
        private String testResultScore;
        private String testResultTitle;
        private String questionnaireAnswerId;

        public String getQuestionnaireAnswerId() {
            return questionnaireAnswerId;
        }

        public void setQuestionnaireAnswerId(String questionnaireAnswerId) {
            this.questionnaireAnswerId = questionnaireAnswerId;
        }

        public String getTestResultTitle() {
            return testResultTitle;
        }

        public void setTestResultTitle(String testResultTitle) {
            this.testResultTitle = testResultTitle;
        }

        public String getTestResultScore() {
            return testResultScore;
        }

        public void setTestResultScore(String testResultScore) {
            this.testResultScore = testResultScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHealthTopicType() {
            return healthTopicType;
        }

        public void setHealthTopicType(String healthTopicType) {
            this.healthTopicType = healthTopicType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodsSaleCategoryId() {
            return goodsSaleCategoryId;
        }

        public void setGoodsSaleCategoryId(String goodsSaleCategoryId) {
            this.goodsSaleCategoryId = goodsSaleCategoryId;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public String getCrowdHealthTagId() {
            return crowdHealthTagId;
        }

        public void setCrowdHealthTagId(String crowdHealthTagId) {
            this.crowdHealthTagId = crowdHealthTagId;
        }
    }

}
