/*
 * Wraps an advertisement list response: getResult yields an AdvertisListResult whose items are
 * AdvertResult entries, and both levels stay null until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class AdvertisResponse extends BaseResponse {

    private AdvertisListResult result;

    public AdvertisListResult getResult() {
        return result;
    }

    public void setResult(AdvertisListResult result) {
        this.result = result;
    }

    /**
     * 广告返回的实体
     */
    public static class AdvertisListResult{

        /**
         * Holds the list exactly as passed to setItems; no copy or empty default is made.
         */
        private List<AdvertResult> items;

        public List<AdvertResult> getItems() {
            return items;
        }

        public void setItems(List<AdvertResult> items) {
            this.items = items;
        }
    }
}
