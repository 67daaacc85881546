/*
 * Lists a food's nutrients as ResultBean rows, each with a name, a unit name and a value kept as
 * text. The list is stored and returned as given and is null until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * A food's value of each nutrient.
 */
public class FootNutrientValueResponce extends BaseResponse {
    /**
     * Rows keep whatever order the setter received; nothing here sorts them or removes rows with a
     * repeated nutrientName.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String nutrientName;
        /**
         * Separate from value and never joined to it here, so a display needs both fields.
         */
        private String nutrientUnitName;
        /**
         * Text such as "10.00"; callers strip trailing zeros.
         */
        private String value;

        public String getNutrientName() {
            return nutrientName;
        }

        public void setNutrientName(String nutrientName) {
            this.nutrientName = nutrientName;
        }

        public String getNutrientUnitName() {
            return nutrientUnitName;
        }

        public void setNutrientUnitName(String nutrientUnitName) {
            this.nutrientUnitName = nutrientUnitName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
