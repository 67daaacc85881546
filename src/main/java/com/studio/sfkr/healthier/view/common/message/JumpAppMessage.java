package com.studio.sfkr.healthier.view.common.message;

/**
 * Sticky event parsed from the extra message of a WeChat "open app" request. name tells the page
 * to open ("course-details"); courseId and id name the course and its lesson.
 */
public class JumpAppMessage {
    private String name;
    private String courseId;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
