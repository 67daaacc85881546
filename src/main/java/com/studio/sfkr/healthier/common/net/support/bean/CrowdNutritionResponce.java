/*
 * Models nutrition tags for a group. getResult gives a ResultBean holding two lists of the same
 * ItemBean shape: one of recommended tags and one of tags to be vigilant about. ItemBean is
 * declared at the top level of the response rather than inside ResultBean, so both lists share one
 * type. Everything is plain getters and setters with no validation, and the result stays null
 * until setResult is called.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class CrowdNutritionResponce extends BaseResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The two lists are set independently. Nothing here stops the same tag id from appearing
         * in both, or either list from being null.
         */
        private List<ItemBean> recommendNutritionTags;
        private List<ItemBean> vigilantNutritionTags;

        public List<ItemBean> getRecommendNutritionTags() {
            return recommendNutritionTags;
        }

        public void setRecommendNutritionTags(List<ItemBean> recommendNutritionTags) {
            this.recommendNutritionTags = recommendNutritionTags;
        }

        public List<ItemBean> getVigilantNutritionTags() {
            return vigilantNutritionTags;
        }

        public void setVigilantNutritionTags(List<ItemBean> vigilantNutritionTags) {
            this.vigilantNutritionTags = vigilantNutritionTags;
        }
    }

    /**
     * Every field is a String, including energyValueOf100g and isLike. Numeric or yes/no values
     * therefore arrive as text, and whoever reads them must parse them; a value that was never set
     * stays null.
     */
    public static class ItemBean {

        private String nutrientId;
        /**
         * moreThenOrLessThan and moreOrLessThen are separate fields with separate accessors; each
         * binds only to its own name.
         */
        private String moreThenOrLessThan;
        private String moreOrLessThen;
        private String relationType;
        private String describe;
        private String energyValueOf100g;
        private String isLike;
        /**
         * Kept as text as received, so no rounding or unit conversion happens here.
         */
        private String weightForShow;
        private String name;
        private String imgUrl;
        /**
         * id and nutrientId are distinct fields, and this class does not relate them.
         */
        private String id;

        public String getNutrientId() {
            return nutrientId;
        }

        public void setNutrientId(String nutrientId) {
            this.nutrientId = nutrientId;
        }

        public String getMoreThenOrLessThan() {
            return moreThenOrLessThan;
        }

        public void setMoreThenOrLessThan(String moreThenOrLessThan) {
            this.moreThenOrLessThan = moreThenOrLessThan;
        }

        public String getMoreOrLessThen() {
            return moreOrLessThen;
        }

        public void setMoreOrLessThen(String moreOrLessThen) {
            this.moreOrLessThen = moreOrLessThen;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getEnergyValueOf100g() {
            return energyValueOf100g;
        }

        public void setEnergyValueOf100g(String energyValueOf100g) {
            this.energyValueOf100g = energyValueOf100g;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getWeightForShow() {
            return weightForShow;
        }

        public void setWeightForShow(String weightForShow) {
            this.weightForShow = weightForShow;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
