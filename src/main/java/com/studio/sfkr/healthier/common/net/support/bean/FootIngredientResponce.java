/*
 * Wraps a list of ResultBean entries in a BaseResponse. Each entry describes one item: its id,
 * name, image and description, a nutrient name with its per-100 g value and unit, per-100 g
 * energy, display weight and unit, and a like marker. Every entry value is a String and is
 * returned exactly as set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class FootIngredientResponce extends BaseResponse {

    /**
     * result is null until set, and the getter returns the same list reference rather than a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ResultBean is a static nested class, so it can be created without an enclosing
     * FootIngredientResponce.
     */
    public static class ResultBean {

        private String volumeOrWeightUnitShow;
        private String nutritionName;
        /**
         * nutritionValueOf100g and energyValueOf100g are Strings. Using them as numbers requires
         * parsing, and Double.parseDouble throws NumberFormatException on text that is not a
         * number.
         */
        private String nutritionValueOf100g;
        private String nutritionUnit;
        private String describe;
        private String energyValueOf100g;
        /**
         * isLike is a String, not a boolean, and is read with getIsLike(). No conversion to true
         * or false happens here.
         */
        private String isLike;
        /**
         * weightForShow and volumeOrWeightUnitShow are kept only as display text; this class does
         * no unit conversion.
         */
        private String weightForShow;
        private String name;
        private String imgUrl;
        private String id;

        public String getVolumeOrWeightUnitShow() {
            return volumeOrWeightUnitShow;
        }

        public void setVolumeOrWeightUnitShow(String volumeOrWeightUnitShow) {
            this.volumeOrWeightUnitShow = volumeOrWeightUnitShow;
        }

        public String getNutritionName() {
            return nutritionName;
        }

        public void setNutritionName(String nutritionName) {
            this.nutritionName = nutritionName;
        }

        public String getNutritionValueOf100g() {
            return nutritionValueOf100g;
        }

        public void setNutritionValueOf100g(String nutritionValueOf100g) {
            this.nutritionValueOf100g = nutritionValueOf100g;
        }

        public String getNutritionUnit() {
            return nutritionUnit;
        }

        public void setNutritionUnit(String nutritionUnit) {
            this.nutritionUnit = nutritionUnit;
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
