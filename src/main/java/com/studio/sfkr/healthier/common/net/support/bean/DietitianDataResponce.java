/*
 * Wraps one Dietitian in an outer object, so the record is reached through getDietitian, which
 * returns null until set. Dietitian holds the id, name, image, introduction and level as given.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * A recommended dietitian of the study pages.
 */
public class DietitianDataResponce {
    /**
     * Null until set; the wrapper adds nothing but this single field.
     */
    private Dietitian dietitian;

    public Dietitian getDietitian() {
        return dietitian;
    }

    public void setDietitian(Dietitian dietitian) {
        this.dietitian = dietitian;
    }

    /**
     * A static nested class. Its level defaults to 0 when unset, which lies outside the 1 to 5
     * range in the field comment, so a caller that maps level to a badge should expect it.
     */
    public static class Dietitian {
        private String id;
        private String name;
        private String imgUrl;
        private String introduction;
        /**
         * 1 to 5, each shown with its own badge.
         */
        private int level;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
