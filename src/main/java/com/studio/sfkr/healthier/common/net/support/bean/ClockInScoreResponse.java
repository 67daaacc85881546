/*
 * Carries one day's check-in state and score: whether today has a record, the overall score with
 * its trend, five part scores and the number of check-in days. Only plain fields and accessors;
 * nothing here computes the overall score from the parts.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * 打卡+评分实体
 */
public class ClockInScoreResponse extends BaseResponse {
    private boolean isRecord;//今天是否有记录
    private float score;//今日评分
    /**
     * Stored as text, so the three states are the strings "0", "1" and "-1", not numbers.
     */
    private String upOrDown;//是否（0： 持平，1 ：上升，-1：下降）
    /**
     * The five part scores are floats set independently; no code here checks them against score.
     */
    private float foodScore;
    private float nourishmentScore;
    private float sportsScore;
    private float drinkWaterScore;
    private float habitScore;
    private int recordDays;//打卡天数

    public boolean isRecord() {
        return isRecord;
    }

    /**
     * The accessors drop the "is" prefix: isRecord() reads and setRecord() writes the isRecord
     * field.
     */
    public void setRecord(boolean record) {
        isRecord = record;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(String upOrDown) {
        this.upOrDown = upOrDown;
    }

    public float getFoodScore() {
        return foodScore;
    }

    public void setFoodScore(float foodScore) {
        this.foodScore = foodScore;
    }

    public float getNourishmentScore() {
        return nourishmentScore;
    }

    public void setNourishmentScore(float nourishmentScore) {
        this.nourishmentScore = nourishmentScore;
    }

    public float getSportsScore() {
        return sportsScore;
    }

    public void setSportsScore(float sportsScore) {
        this.sportsScore = sportsScore;
    }

    public float getDrinkWaterScore() {
        return drinkWaterScore;
    }

    public void setDrinkWaterScore(float drinkWaterScore) {
        this.drinkWaterScore = drinkWaterScore;
    }

    public float getHabitScore() {
        return habitScore;
    }

    public void setHabitScore(float habitScore) {
        this.habitScore = habitScore;
    }

    public int getRecordDays() {
        return recordDays;
    }

    public void setRecordDays(int recordDays) {
        this.recordDays = recordDays;
    }
}
