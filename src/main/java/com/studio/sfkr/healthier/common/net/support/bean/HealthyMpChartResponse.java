/*
 * Pairs one indicator's definition with its list of recorded values for drawing a chart; the
 * nested beans hold the indicator's name, unit and reference range, and each record's value and
 * test time. Accessors pass values through unchanged, and references stay null until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

/**
 * One health indicator of a customer with its recorded values, drawn as a chart. select is the
 * screen's mark of the chosen tab.
 */
public class HealthyMpChartResponse {
    private HealthIndicatorBean healthIndicator;
    /**
     * Null until set, and nothing here sorts the records, so any chart order is whatever order the
     * list already has.
     */
    private List<IndicatorRecordsBean> indicatorRecords;
    /**
     * Defaults to false; nothing here keeps only one chart selected.
     */
    private boolean select;

    public HealthIndicatorBean getHealthIndicator() {
        return healthIndicator;
    }

    public void setHealthIndicator(HealthIndicatorBean healthIndicator) {
        this.healthIndicator = healthIndicator;
    }

    public List<IndicatorRecordsBean> getIndicatorRecords() {
        return indicatorRecords;
    }

    public void setIndicatorRecords(List<IndicatorRecordsBean> indicatorRecords) {
        this.indicatorRecords = indicatorRecords;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class HealthIndicatorBean {
        private String id;
        private String name;
        private String unit;
        /**
         * Both 0 when the indicator has no reference range.
         */
        private double standardValueMin;
        /**
         * Test that min and max are both 0 before drawing a range, since a real range of exactly 0
         * to 0 cannot be told apart from no range.
         */
        private double standardValueMax;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getStandardValueMin() {
            return standardValueMin;
        }

        public void setStandardValueMin(double standardValueMin) {
            this.standardValueMin = standardValueMin;
        }

        public double getStandardValueMax() {
            return standardValueMax;
        }

        public void setStandardValueMax(double standardValueMax) {
            this.standardValueMax = standardValueMax;
        }
    }

    public static class IndicatorRecordsBean {
        /**
         * A float, compared against double limits: the float 6.1f widens to 6.099999904632568, so
         * it falls below a double limit of 6.1 rather than equalling it.
         */
        private float value;
        private String testTime;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getTestTime() {
            return testTime;
        }

        public void setTestTime(String testTime) {
            this.testTime = testTime;
        }
    }
}
