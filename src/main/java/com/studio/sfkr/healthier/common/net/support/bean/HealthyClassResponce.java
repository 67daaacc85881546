/*
 * Describes one lesson as a bean whose getters and setters pass fields through unchanged, with the
 * lecturer and the video in nested beans. Server fields sit beside the two screen marks, so a
 * single object both carries the reply and records what the list shows as playing or ticked.
 * Reference fields stay null until set, numbers 0 and flags false.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * A course lesson, with its video, price and the user's progress. select and buySelect are the
 * screen's own marks (playing, ticked to buy); the server does not send them.
 */
public class HealthyClassResponce extends BaseResponse {
    private String id;
    private String courseId;
    private String title;
    private String briefIntroduction;
    private Lecturer lecturer;
    /**
     * Null until set, so callers reading getVideo().getVideoId() or the cover must check it first;
     * the same holds for lecturer.
     */
    private Video video;
    /**
     * 0 free, 1 points, 2 money, 3 points and money.
     */
    private int costType;
    /**
     * Read together with costType: points applies to types 1 and 3, priceInYuan to types 2 and 3,
     * so a type 3 lesson of 50 points and 9.9 yuan needs both values.
     */
    private int points;
    /**
     * A double, so sums of prices can pick up binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing a total.
     */
    private double priceInYuan;
    private int playFrequency;
    private boolean isPurchased;
    private String purchasedTime;
    private boolean isLearnFinished;
    /**
     * Empty when never played.
     */
    private String lastPlayTime;
    /**
     * Seconds played last time.
     */
    private int lessonLearnDuration;
    /**
     * Defaults to false; nothing here ties it to buySelect, so a lesson can be marked playing and
     * ticked to buy at the same time.
     */
    private boolean select;
    private boolean buySelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public Lecturer getLecturer() {
        return lecturer;
    }

    public void setLecturer(Lecturer lecturer) {
        this.lecturer = lecturer;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getPriceInYuan() {
        return priceInYuan;
    }

    public void setPriceInYuan(double priceInYuan) {
        this.priceInYuan = priceInYuan;
    }

    public int getPlayFrequency() {
        return playFrequency;
    }

    public void setPlayFrequency(int playFrequency) {
        this.playFrequency = playFrequency;
    }

    /**
     * Named isIsPurchased so that, under JavaBeans naming, the property read here and written by
     * setIsPurchased is "isPurchased", matching the field name.
     */
    public boolean isIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(boolean isPurchased) {
        this.isPurchased = isPurchased;
    }

    public String getPurchasedTime() {
        return purchasedTime;
    }

    public void setPurchasedTime(String purchasedTime) {
        this.purchasedTime = purchasedTime;
    }

    public boolean isIsLearnFinished() {
        return isLearnFinished;
    }

    public void setIsLearnFinished(boolean isLearnFinished) {
        this.isLearnFinished = isLearnFinished;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(String lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    /**
     * Whole seconds, while Video.duration is a double in seconds, so a resume fraction divides in
     * floating point: 90 played of a 300.0 second video gives 0.3.
     */
    public int getLessonLearnDuration() {
        return lessonLearnDuration;
    }

    public void setLessonLearnDuration(int lessonLearnDuration) {
        this.lessonLearnDuration = lessonLearnDuration;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isBuySelect() {
        return buySelect;
    }

    public void setBuySelect(boolean buySelect) {
        this.buySelect = buySelect;
    }

    public static class Lecturer {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * If setVideo is never called, getVideo returns null rather than an empty Video, so none of
     * these fields can be read without that check.
     */
    public static class Video {
        private String videoId;
        private String coverUrl;
        /**
         * Seconds.
         */
        private double duration;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}
