/*
 * Nests the classroom data three levels deep: result lists CategoryListResult entries, each names
 * a category and lists its CoursesResult entries, and each course lists its Lecturers. The nested
 * types are static, so they can be created and read on their own without an outer instance. Any
 * list may be null when the reply omits it, so a reader walking down the tree must check each
 * level.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * Course categories of the classroom page, each with its courses.
 */
public class CategoryListResponse extends BaseResponse {
    private List<CategoryListResult> result;

    public List<CategoryListResult> getResult() {
        return result;
    }

    public void setResult(List<CategoryListResult> result) {
        this.result = result;
    }

    /**
     * One category: a display name and the courses under it.
     */
    public static class CategoryListResult {
        private String categoryName;
        /**
         * Null, not empty, when the reply leaves it out.
         */
        private List<CoursesResult> courses;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<CoursesResult> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesResult> courses) {
            this.courses = courses;
        }
    }

    /**
     * One course as listed on a category, with counters and its lecturers.
     */
    public static class CoursesResult {
        private String id;
        private String title;
        /**
         * A web address of the cover picture, stored as given.
         */
        private String coverImgUrl;
        /**
         * Compared with "0" to tell a free course.
         */
        private String price;
        /**
         * An int counter, so a missing value reads as 0.
         */
        private int learnUserQty;
        /**
         * An int counter, so a missing value reads as 0, kept apart from learnUserQty.
         */
        private int playCount;
        /**
         * Null when the reply leaves it out, so joining the lecturer names needs a check first.
         */
        private List<Lecturers> lecturers;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getLearnUserQty() {
            return learnUserQty;
        }

        public void setLearnUserQty(int learnUserQty) {
            this.learnUserQty = learnUserQty;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public List<Lecturers> getLecturers() {
            return lecturers;
        }

        public void setLecturers(List<Lecturers> lecturers) {
            this.lecturers = lecturers;
        }
    }

    /**
     * Holds only the lecturer's name; any other lecturer data in the reply is not kept.
     */
    public static class Lecturers {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
