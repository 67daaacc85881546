/*
 * Wraps the points outcome of a finished task in a nested result holding the points earned and the
 * popup's title and subtitle.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * The points a finished task earned, shown in a popup when greater than 0.
 */
public class IntegralResponce extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * 0 when unset, which the greater-than-0 rule reads as nothing earned; result itself is
         * null until set, so check it before reading this.
         */
        private int franction;
        private String title;
        private String subTitle;

        public int getFranction() {
            return franction;
        }

        public void setFranction(int franction) {
            this.franction = franction;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
