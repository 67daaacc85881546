/*
 * Holds a course's id, title, lesson count and list of lessons as a plain mutable bean. Each
 * getter returns exactly what its setter last stored, and unset fields stay null, or 0 for the
 * count.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

/**
 * A course with its lessons, as listed on the all-courses page.
 */
public class CourseAndLessonsResponse {
    private String courseId;
    private String title;
    /**
     * Kept apart from the list, so it need not equal the size of courseLessons; nothing here
     * checks the two against each other.
     */
    private int lessonCount;
    private List<HealthyClassResponce> courseLessons;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public List<HealthyClassResponce> getCourseLessons() {
        return courseLessons;
    }

    public void setCourseLessons(List<HealthyClassResponce> courseLessons) {
        this.courseLessons = courseLessons;
    }
}
