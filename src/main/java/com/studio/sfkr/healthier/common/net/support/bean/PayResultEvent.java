/*
 * Carries one flag that tells receivers whether a payment used points; the constructor sets it and
 * setPointsPay can change it later.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class PayResultEvent {
    private boolean isPointsPay;

    public PayResultEvent(boolean isPointsPay) {
        this.isPointsPay = isPointsPay;
    }

    public boolean isPointsPay() {
        return isPointsPay;
    }

    public void setPointsPay(boolean pointsPay) {
        isPointsPay = pointsPay;
    }
}
