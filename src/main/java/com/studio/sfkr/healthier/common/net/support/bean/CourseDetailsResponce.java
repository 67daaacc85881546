/*
 * Carries a course's title, category name, short and full introductions and its lecturers, on top
 * of what BaseResponse holds. The outer class stores the list of LecturersBean entries as given.
 * Each LecturersBean is a flat record of one lecturer's ids, name, title and head image. No field
 * is checked or given a default beyond Java's own null.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * A course's details: its titles, introduction (HTML) and lecturers.
 */
public class CourseDetailsResponce extends BaseResponse {
    private String title;
    private String multilevelCategoryName;
    private String briefIntroduction;
    /**
     * Per the class comment this holds HTML, but it is stored and returned as raw text, with no
     * escaping or parsing here.
     */
    private String introduction;
    /**
     * The list reference is kept as passed and returned as is, so a caller that changes it also
     * changes this bean's state. It stays null until set.
     */
    private List<LecturersBean> lecturers;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMultilevelCategoryName() {
        return multilevelCategoryName;
    }

    public void setMultilevelCategoryName(String multilevelCategoryName) {
        this.multilevelCategoryName = multilevelCategoryName;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<LecturersBean> getLecturers() {
        return lecturers;
    }

    public void setLecturers(List<LecturersBean> lecturers) {
        this.lecturers = lecturers;
    }

    /**
     * A static nested class, so it can be built without an outer instance. It has a lecturer id
     * and a separate dietitian id, and nothing here links or checks the two.
     */
    public static class LecturersBean {
        private String lecturerId;
        private String dietitianId;
        private String name;
        private String title;
        private String headImg;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
