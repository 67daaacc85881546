/*
 * Describes the signed-in user's points, level and dietitian details, on top of BaseResponse. It
 * covers expiring points and their due date, points totals, the current and next level with the
 * points needed to upgrade, a top-level flag, and the counts zanQty and readQty. All fields are
 * plain values with paired accessors. Nothing here derives one value from another, such as
 * upgradeNeedPoints from currentPoints.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * 当前用户信息
 */
public class CurrentUserResponce extends BaseResponse {
    private int soonDuePoints;//快过期的积分
    /**
     * Dates and times here are Strings as received; nothing in this class parses or compares them.
     */
    private String dueDate; //过期时间
    /**
     * Exposed as QuestionnaireCollectQtyForUpgrade by its getter and setter, so the accessor name
     * does not match this field. It is held as a String, not a number.
     */
    private String diamondPlusQuestionCondition;
    private String totalPointsLastUpdateTime;
    private String dietitianName;
    private String headImgUrl;//顾问头像连接
    private String dietitianId;
    /**
     * level and nextLevel are int codes, with their names held in levelName and nextLevelName.
     * Each pair is set separately, so the two can get out of step if only one is updated.
     */
    private int level;
    private String levelName;
    /**
     * totalGetedPoints and currentPoints are separate ints; currentPoints is not computed from the
     * total here.
     */
    private int totalGetedPoints;
    private int currentPoints;
    /**
     * Stored independently of nextLevel and upgradeNeedPoints; no code here clears the next-level
     * fields when it is true.
     */
    private boolean isTopLevel;
    private int upgradeNeedPoints;
    private int nextLevel;
    private String nextLevelName;
    /**
     * As with isTopLevel, the accessors drop the "is": isOpenedDietitian() reads the flag and
     * setOpenedDietitian() writes it.
     */
    private boolean isOpenedDietitian;
    private int zanQty;
    private int readQty;

    public int getSoonDuePoints() {
        return soonDuePoints;
    }

    public void setSoonDuePoints(int soonDuePoints) {
        this.soonDuePoints = soonDuePoints;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getQuestionnaireCollectQtyForUpgrade() {
        return diamondPlusQuestionCondition;
    }

    public void setQuestionnaireCollectQtyForUpgrade(String questionnaireCollectQtyForUpgrade) {
        this.diamondPlusQuestionCondition = questionnaireCollectQtyForUpgrade;
    }

    public String getTotalPointsLastUpdateTime() {
        return totalPointsLastUpdateTime;
    }

    public void setTotalPointsLastUpdateTime(String totalPointsLastUpdateTime) {
        this.totalPointsLastUpdateTime = totalPointsLastUpdateTime;
    }

    public String getDietitianName() {
        return dietitianName;
    }

    public void setDietitianName(String dietitianName) {
        this.dietitianName = dietitianName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getDietitianId() {
        return dietitianId;
    }

    public void setDietitianId(String dietitianId) {
        this.dietitianId = dietitianId;
    }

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

    public int getTotalGetedPoints() {
        return totalGetedPoints;
    }

    public void setTotalGetedPoints(int totalGetedPoints) {
        this.totalGetedPoints = totalGetedPoints;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }

    public boolean isTopLevel() {
        return isTopLevel;
    }

    public void setTopLevel(boolean topLevel) {
        isTopLevel = topLevel;
    }

    public int getUpgradeNeedPoints() {
        return upgradeNeedPoints;
    }

    public void setUpgradeNeedPoints(int upgradeNeedPoints) {
        this.upgradeNeedPoints = upgradeNeedPoints;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public boolean isOpenedDietitian() {
        return isOpenedDietitian;
    }

    public void setOpenedDietitian(boolean openedDietitian) {
        isOpenedDietitian = openedDietitian;
    }

    public int getZanQty() {
        return zanQty;
    }

    public void setZanQty(int zanQty) {
        this.zanQty = zanQty;
    }

    public int getReadQty() {
        return readQty;
    }

    public void setReadQty(int readQty) {
        this.readQty = readQty;
    }
}
