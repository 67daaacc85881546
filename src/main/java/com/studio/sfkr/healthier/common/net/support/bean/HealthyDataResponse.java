/*
 * Wraps one health topic, a last-updated time and a list of indicator readings in a BaseResponse.
 * The topic bean holds ids, a name, type and image, plus a questionnaire test result with a
 * numeric score. Each reading holds a double value, a high-or-low label, a date and time, and an
 * indicator with a name, unit and minimum and maximum bounds stored as strings. Nothing is
 * computed, so the label and the bounds are returned exactly as set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class HealthyDataResponse extends BaseResponse {

    /**
     * healthTopic is null until set.
     */
    private HealthTopicBean healthTopic;
    private String lastUpdatedTime;
    /**
     * indicatorAndValues is returned by reference and is null when unset.
     */
    private List<IndicatorAndValuesBean> indicatorAndValues;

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

    public List<IndicatorAndValuesBean> getIndicatorAndValues() {
        return indicatorAndValues;
    }

    public void setIndicatorAndValues(List<IndicatorAndValuesBean> indicatorAndValues) {
        this.indicatorAndValues = indicatorAndValues;
    }

    /**
     * HealthTopicBean is a static nested class with the same field names as
     * HealthyItemResponce.HealthTopicBean. The two are distinct types and cannot be assigned to
     * each other. Here testResultScore is a double, while the other class stores it as a String.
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
         * testResultScore is a primitive double defaulting to 0.0, so an unset score cannot be
         * told apart from a real score of 0.
         */
        private double testResultScore;
        private String testResultTitle;
        /**
         * questionnaireAnswerId is stored alongside questionnaireId; the two are independent
         * strings.
         */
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

        public double getTestResultScore() {
            return testResultScore;
        }

        public void setTestResultScore(double testResultScore) {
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

    /**
     * IndicatorAndValuesBean is a static nested class representing one reading. Its value is a
     * double, while the bounds in its HealthIndicatorBean are strings.
     */
    public static class IndicatorAndValuesBean {

        /**
         * valueHighOrLow is stored as given. This class never compares value with standardValueMin
         * or standardValueMax to produce it.
         */
        private String valueHighOrLow;
        /**
         * testDate and testTime are separate raw strings that are never combined or parsed here.
         */
        private String testDate;
        private String testTime;
        private HealthIndicatorBean healthIndicator;
        /**
         * value defaults to 0.0 when unset, which is indistinguishable from a real reading of
         * zero.
         */
        private double value;

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public String getValueHighOrLow() {
            return valueHighOrLow;
        }

        public void setValueHighOrLow(String valueHighOrLow) {
            this.valueHighOrLow = valueHighOrLow;
        }

        public String getTestDate() {
            return testDate;
        }

        public void setTestDate(String testDate) {
            this.testDate = testDate;
        }

        public String getTestTime() {
            return testTime;
        }

        public void setTestTime(String testTime) {
            this.testTime = testTime;
        }

        public HealthIndicatorBean getHealthIndicator() {
            return healthIndicator;
        }

        public void setHealthIndicator(HealthIndicatorBean healthIndicator) {
            this.healthIndicator = healthIndicator;
        }

        /**
         * HealthIndicatorBean is static, so it can be created on its own without any enclosing
         * instance.
         */
        public static class HealthIndicatorBean {

            private String id;
            private String name;
            /**
             * standardValueMin and standardValueMax are Strings. Comparing them with the double
             * value requires parsing them first, and either bound may be null when unset.
             */
            private String standardValueMin;
            private String standardValueMax;
            private String unit;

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

            public String getStandardValueMin() {
                return standardValueMin;
            }

            public void setStandardValueMin(String standardValueMin) {
                this.standardValueMin = standardValueMin;
            }

            public String getStandardValueMax() {
                return standardValueMax;
            }

            public void setStandardValueMax(String standardValueMax) {
                this.standardValueMax = standardValueMax;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
