package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * How many days a customer has clocked in on one project.
 */
public class ClockInDaysResponse {
    private String projectName;
    private String projectImgUrl;
    private int recordDays;
    /**
     * A colour string for Color.parseColor; may be empty.
     */
    private String showColor;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectImgUrl() {
        return projectImgUrl;
    }

    public void setProjectImgUrl(String projectImgUrl) {
        this.projectImgUrl = projectImgUrl;
    }

    public int getRecordDays() {
        return recordDays;
    }

    public void setRecordDays(int recordDays) {
        this.recordDays = recordDays;
    }

    public String getShowColor() {
        return showColor;
    }

    public void setShowColor(String showColor) {
        this.showColor = showColor;
    }
}
