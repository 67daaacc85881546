/*
 * Holds one lecturer as plain text fields with getters and setters; every field is null until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * A lecturer shown on the healthy class home page.
 */
public class ClassTeacherResponce {
    /**
     * The lecturer's own id, kept apart from dietitianId, which may be empty for the same person.
     */
    private String lecturerId;
    /**
     * Empty when the lecturer is not a dietitian with a home page.
     */
    private String dietitianId;
    private String name;
    /**
     * A picture address, stored as given.
     */
    private String headImg;
    private String introduction;

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getDietitianId() {
        return dietitianId;
    }

    public void setDietitianId(String dietitianId) {
        this.dietitianId = dietitianId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
