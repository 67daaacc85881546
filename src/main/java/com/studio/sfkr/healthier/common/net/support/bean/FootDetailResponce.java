/*
 * Describes a single food in nested parts. The response wraps one ResultBean, which holds the
 * food's name, image and display unit, plus its energy and three macronutrients per 100 units. It
 * also holds the 90 kcal portion and its text, nutrition tags, cooking ways, crowd tags and a list
 * of dishes made with the food. NutritionTags and RecommendFoods are static nested classes.
 * RecommendFoods matches FootCookResponce.RecommendFoods field for field but is a distinct type.
 * Values are stored as set and returned by reference, with null, 0 or 0.0 for anything unset.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * A food's details: energy and macronutrients per 100 units, tags and dishes made with it.
 */
public class FootDetailResponce extends BaseResponse {
    /**
     * Null until set; every food field is reached through it.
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
         * Names the unit the per-100 values below are counted in. It is only shown, never used in
         * any arithmetic here.
         */
        private String volumeOrWeightUnitShow;
        /**
         * Unset floats read as 0.0, which matches a real zero value, so callers cannot tell a
         * missing value from a zero one.
         */
        private float energyValueOf100g;
        private float fatValueOf100g;
        private float proteinValueOf100g;
        private float carbohydrateValueOf100g;
        /**
         * How much of the food gives 90 kcal, 0 when unknown.
         */
        private float weightFor90Kcal;
        /**
         * Display text for the 90 kcal portion, kept apart from the number above, so the two are
         * not checked against each other.
         */
        private String weightFor90KcalDescribe;
        /**
         * Each tag has a String id and a name. The list is null, not empty, until set.
         */
        private List<NutritionTags> nutritionTags;
        /**
         * These arrays are held by reference, so changes made through a returned array show in the
         * bean. Each is null until set.
         */
        private String[] cookingWayList;
        private String[] recommendCrowdHealthTagNames;
        private String[] vigilantCrowdHealthTagNames;
        /**
         * Dishes that use this food, per the class comment; each carries an int id, a name and an
         * image.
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

        public float getWeightFor90Kcal() {
            return weightFor90Kcal;
        }

        public void setWeightFor90Kcal(float weightFor90Kcal) {
            this.weightFor90Kcal = weightFor90Kcal;
        }

        public String getWeightFor90KcalDescribe() {
            return weightFor90KcalDescribe;
        }

        public void setWeightFor90KcalDescribe(String weightFor90KcalDescribe) {
            this.weightFor90KcalDescribe = weightFor90KcalDescribe;
        }

        public List<NutritionTags> getNutritionTags() {
            return nutritionTags;
        }

        public void setNutritionTags(List<NutritionTags> nutritionTags) {
            this.nutritionTags = nutritionTags;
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
     * A tag pair whose id is a String, while RecommendFoods uses an int id.
     */
    public static class NutritionTags {
        private String id;
        private String name;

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
    }

    /**
     * Has the same three fields as FootCookResponce.RecommendFoods. Neither type extends the
     * other, so code that handles both must convert between them by hand.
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
