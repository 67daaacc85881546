/*
 * Describes a cooked dish in nested parts. The response wraps one ResultBean, which holds the
 * dish's name, image, display unit and four per-100 nutrition values. It also holds the ingredient
 * Subitems, three string arrays of cooking ways and crowd tags, and a list of RecommendFoods.
 * RecommendFoods here is distinct from FootDetailResponce.RecommendFoods, though their fields
 * match, so one cannot be assigned to the other. All state is stored as set and returned as is,
 * with null, 0 or 0.0 for anything never set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * A cooked dish: its ingredients, cooking ways, crowd tags and similar dishes.
 */
public class FootCookResponce extends BaseResponse {
    /**
     * Null until set, so callers must check it before reading any dish field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String imgUrl;
        /**
         * The unit the per-100 values are given in, e.g. "克".
         */
        private String volumeOrWeightUnitShow;
        /**
         * These four floats share the unit in volumeOrWeightUnitShow. An unset value reads as 0.0,
         * the same as a true zero, so the two cannot be told apart here.
         */
        private float energyValueOf100g;
        private float fatValueOf100g;
        private float proteinValueOf100g;
        private float carbohydrateValueOf100g;
        /**
         * Each entry names one ingredient with its amount. The value is kept as text with its own
         * unit, so it is not converted to the display unit above.
         */
        private List<Subitems> subitems;
        /**
         * The three arrays are stored by reference and returned as is. An unset array is null
         * rather than empty, so check for null before looping.
         */
        private String[] cookingWayList;
        private String[] recommendCrowdHealthTagNames;
        private String[] vigilantCrowdHealthTagNames;
        /**
         * Similar dishes, each with an int id, a name and an image.
         */
        private List<RecommendFoods> recommendFoods;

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

        public String getVolumeOrWeightUnitShow() {
            return volumeOrWeightUnitShow;
        }

        public void setVolumeOrWeightUnitShow(String volumeOrWeightUnitShow) {
            this.volumeOrWeightUnitShow = volumeOrWeightUnitShow;
        }

        public float getEnergyValueOf100g() {
            return energyValueOf100g;
        }

        public void setEnergyValueOf100g(float energyValueOf100g) {
            this.energyValueOf100g = energyValueOf100g;
        }

        public float getFatValueOf100g() {
            return fatValueOf100g;
        }

        public void setFatValueOf100g(float fatValueOf100g) {
            this.fatValueOf100g = fatValueOf100g;
        }

        public float getProteinValueOf100g() {
            return proteinValueOf100g;
        }

        public void setProteinValueOf100g(float proteinValueOf100g) {
            this.proteinValueOf100g = proteinValueOf100g;
        }

        public float getCarbohydrateValueOf100g() {
            return carbohydrateValueOf100g;
        }

        public void setCarbohydrateValueOf100g(float carbohydrateValueOf100g) {
            this.carbohydrateValueOf100g = carbohydrateValueOf100g;
        }

        public List<Subitems> getSubitems() {
            return subitems;
        }

        public void setSubitems(List<Subitems> subitems) {
            this.subitems = subitems;
        }

        public String[] getCookingWayList() {
            return cookingWayList;
        }

        public void setCookingWayList(String[] cookingWayList) {
            this.cookingWayList = cookingWayList;
        }

        public String[] getRecommendCrowdHealthTagNames() {
            return recommendCrowdHealthTagNames;
        }

        public void setRecommendCrowdHealthTagNames(String[] recommendCrowdHealthTagNames) {
            this.recommendCrowdHealthTagNames = recommendCrowdHealthTagNames;
        }

        public String[] getVigilantCrowdHealthTagNames() {
            return vigilantCrowdHealthTagNames;
        }

        public void setVigilantCrowdHealthTagNames(String[] vigilantCrowdHealthTagNames) {
            this.vigilantCrowdHealthTagNames = vigilantCrowdHealthTagNames;
        }

        public List<RecommendFoods> getRecommendFoods() {
            return recommendFoods;
        }

        public void setRecommendFoods(List<RecommendFoods> recommendFoods) {
            this.recommendFoods = recommendFoods;
        }
    }

    /**
     * One ingredient row; value and valueUnit are separate strings, for example value "200" with
     * unit "克", and nothing here parses value into a number.
     */
    public static class Subitems {
        private String subitemFoodName;
        private String value;
        private String valueUnit;

        public String getSubitemFoodName() {
            return subitemFoodName;
        }

        public void setSubitemFoodName(String subitemFoodName) {
            this.subitemFoodName = subitemFoodName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueUnit() {
            return valueUnit;
        }

        public void setValueUnit(String valueUnit) {
            this.valueUnit = valueUnit;
        }
    }

    /**
     * Uses an int id, unlike the String ids in other classes here, so a caller comparing ids
     * across types must convert one side.
     */
    public static class RecommendFoods {
        private int id;
        private String name;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
