package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * One recorded value of a health indicator. It has the same shape as an entry of
 * HealthyDataResponse's indicatorAndValues (value, valueHighOrLow, testTime, healthIndicator),
 * so it reuses that bean.
 */
public class IndicatorResponce extends HealthyDataResponse.IndicatorAndValuesBean {
}
