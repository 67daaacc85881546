/*
 * Carries the server-signed WeChat pay fields that WXPay copies one by one into a PayReq; this
 * class has getters only.
 */
package com.studio.sfkr.healthier.pay.wechatpay;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat app-pay parameters the server signs for an order, under WeChat's own names.
 */
public class WXPayInfoImpli {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a String, matching PayReq's timeStamp field.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
