package com.studio.sfkr.healthier.pay.alipay;

/**
 * The signed Alipay order string the server makes for an order, passed to Alipay as it is.
 */
public class AlipayInfoImpli {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
