/*
 * Holds one activity-feed entry: its title, remark, time, type image, two link targets and a
 * red-dot flag. Fields are only stored and returned. The choice between linkUrl and linkCode on a
 * tap is not made here, so both may be set at once.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * One entry of a customer's activity feed; a tap opens linkUrl, or else linkCode's page.
 */
public class CustomerActionResponse {
    private String title;
    private String remark;
    /**
     * Kept as text, with no date parsing or format check here.
     */
    private String creationTime;
    private String typeImgUrl;
    private String linkUrl;
    private String linkCode;
    /**
     * Read through isShowRedDto, the boolean getter form, and false until set.
     */
    private boolean showRedDto;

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

    public String getTypeImgUrl() {
        return typeImgUrl;
    }

    public void setTypeImgUrl(String typeImgUrl) {
        this.typeImgUrl = typeImgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public boolean isShowRedDto() {
        return showRedDto;
    }

    public void setShowRedDto(boolean showRedDto) {
        this.showRedDto = showRedDto;
    }
}
