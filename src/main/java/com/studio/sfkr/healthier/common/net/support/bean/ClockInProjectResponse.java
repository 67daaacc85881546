/*
 * Holds one clock-in type of a day: an identifying type code beside its display name, a picture, a
 * colour, a float score and the items recorded under it. Each UserDayRecordProjectItemsBean item
 * carries a name, a count and a finished flag. Everything is plain storage, so colour parsing and
 * counting happen in the callers.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

/**
 * One clock-in type of a day (food, drink, ...) with its score and items.
 */
public class ClockInProjectResponse {
    /**
     * A code kept apart from typeName, the text that is shown.
     */
    private String type;
    private String typeName;
    private String typeImgUrl;
    /**
     * A colour string for Color.parseColor.
     */
    private String color;
    /**
     * A float, so fractional scores are kept; a missing score reads as 0.
     */
    private float score;
    /**
     * Null when the reply leaves it out.
     */
    private List<UserDayRecordProjectItemsBean> userDayRecordProjectItems;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeImgUrl() {
        return typeImgUrl;
    }

    public void setTypeImgUrl(String typeImgUrl) {
        this.typeImgUrl = typeImgUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<UserDayRecordProjectItemsBean> getUserDayRecordProjectItems() {
        return userDayRecordProjectItems;
    }

    public void setUserDayRecordProjectItems(
            List<UserDayRecordProjectItemsBean> userDayRecordProjectItems) {
        this.userDayRecordProjectItems = userDayRecordProjectItems;
    }

    /**
     * One item under the type; only drink items use checkedCount's range.
     */
    public static class UserDayRecordProjectItemsBean {
        private String name;
        /**
         * Glasses drunk, 0 to 7, for drink items.
         */
        private int checkedCount;
        /**
         * A missing value reads as false; its getter is named isIsFinished.
         */
        private boolean isFinished;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCheckedCount() {
            return checkedCount;
        }

        public void setCheckedCount(int checkedCount) {
            this.checkedCount = checkedCount;
        }

        public boolean isIsFinished() {
            return isFinished;
        }

        public void setIsFinished(boolean isFinished) {
            this.isFinished = isFinished;
        }
    }
}
