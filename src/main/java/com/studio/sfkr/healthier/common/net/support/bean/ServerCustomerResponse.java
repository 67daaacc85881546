/*
 * Read-only view of one customer entry: id, name, head image URL, title and creationTime as
 * strings, plus the showRedDto flag. With no setters or constructor, the fields change only
 * through reflection and otherwise stay null or false.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class ServerCustomerResponse {
    private String customerId;
    private String customerName;
    private String headImgUrl;
    private String title;
    private String creationTime;
    private boolean showRedDto;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public boolean isShowRedDto() {
        return showRedDto;
    }
}
