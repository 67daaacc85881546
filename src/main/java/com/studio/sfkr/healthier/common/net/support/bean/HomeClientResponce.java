/*
 * Holds one customer event for a home page list as a bean of six String fields, each passed
 * through its getter and setter unchanged and null until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * A recent customer event on the service home page.
 */
public class HomeClientResponce {
    private String customerId;
    private String customerName;
    /**
     * Null until set, like every field here; an image loader given it needs a fallback.
     */
    private String headImgUrl;
    private String title;
    private String remark;
    /**
     * Kept as the raw String; nothing here parses it, so ordering or formatting must happen where
     * it is shown.
     */
    private String creationTime;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
