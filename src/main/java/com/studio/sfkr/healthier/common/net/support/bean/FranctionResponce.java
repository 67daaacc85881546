package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * One points or experience record: what earned (or cost) it and when.
 */
public class FranctionResponce {
    private String title;
    private String subtitle;
    /**
     * Negative for a deduction.
     */
    private int points;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
