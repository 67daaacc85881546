/*
 * Holds one health plan as a plain data bean: each getter returns its field as stored and each
 * setter stores its argument unchanged, with no checks. Unset String fields stay null, and
 * joinHealthManagerQty stays 0.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * A health plan (service) offered to health managers, with the current user's request status.
 */
public class HealthPlanResponse {
    private String healthTopicType;
    private String name;
    private String introduction;
    private String imgUrl;
    /**
     * A colour string for Color.parseColor; may be empty.
     */
    private String color;
    /**
     * A count of health managers who joined; it reads 0 both when none joined and when the value
     * was never set.
     */
    private int joinHealthManagerQty;
    /**
     * Empty when not requested; "0" pending, "1" approved, "2" refused.
     */
    private String requestStatus;

    public String getHealthTopicType() {
        return healthTopicType;
    }

    public void setHealthTopicType(String healthTopicType) {
        this.healthTopicType = healthTopicType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getJoinHealthManagerQty() {
        return joinHealthManagerQty;
    }

    public void setJoinHealthManagerQty(int joinHealthManagerQty) {
        this.joinHealthManagerQty = joinHealthManagerQty;
    }

    /**
     * Returns the raw code, which may also be null if never set; compare it with equals against
     * "0", "1" or "2", since == on Strings tests identity.
     */
    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }
}
