/*
 * Holds the points rules as three lists: member Levels, tasks that add points and tasks that take
 * points away. Both task lists share one nested type, so the list a task sits in, not any field,
 * tells whether it adds or subtracts. Each list is null until set and returned as stored.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * The points rules: the member levels and the tasks that add or take away points.
 */
public class FranctionRuleResponce extends BaseResponse {
    private List<Levels> levels;
    /**
     * Tasks that add points. The same FranctionTasks type is used for deductions below.
     */
    private List<FranctionTasks> increaseFranctionTasks;
    /**
     * This class does not fix whether franction is stored as positive or negative for these tasks;
     * only the list marks them as deductions.
     */
    private List<FranctionTasks> decreaseFranctionTasks;

    public List<Levels> getLevels() {
        return levels;
    }

    public void setLevels(List<Levels> levels) {
        this.levels = levels;
    }

    public List<FranctionTasks> getIncreaseFranctionTasks() {
        return increaseFranctionTasks;
    }

    public void setIncreaseFranctionTasks(List<FranctionTasks> increaseFranctionTasks) {
        this.increaseFranctionTasks = increaseFranctionTasks;
    }

    public List<FranctionTasks> getDecreaseFranctionTasks() {
        return decreaseFranctionTasks;
    }

    public void setDecreaseFranctionTasks(List<FranctionTasks> decreaseFranctionTasks) {
        this.decreaseFranctionTasks = decreaseFranctionTasks;
    }

    /**
     * One level with its name and point range. Nothing checks that minPoints is at most maxPoints,
     * or that the ranges of adjacent levels do not overlap.
     */
    public static class Levels {
        private int level;
        private String levelName;
        /**
         * These are ints, so both bounds default to 0 when unset, and this class does not decide
         * whether maxPoints is inclusive.
         */
        private int minPoints;
        private int maxPoints;
        private String briefIntroduction;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getMinPoints() {
            return minPoints;
        }

        public void setMinPoints(int minPoints) {
            this.minPoints = minPoints;
        }

        public int getMaxPoints() {
            return maxPoints;
        }

        public void setMaxPoints(int maxPoints) {
            this.maxPoints = maxPoints;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }
    }

    /**
     * A task's name, short text and point amount.
     */
    public static class FranctionTasks {
        private String taskName;
        private String briefIntroduction;
        private int franction;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }

        public int getFranction() {
            return franction;
        }

        public void setFranction(int franction) {
            this.franction = franction;
        }
    }
}
