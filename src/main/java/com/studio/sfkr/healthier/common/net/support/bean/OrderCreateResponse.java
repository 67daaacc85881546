/*
 * Response carrying one order number string, with no setter.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class OrderCreateResponse extends BaseResponse {
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }
}
