/*
 * Wraps one ItemsBean in a BaseResponse. The bean holds a total, a month value and an update time,
 * all as strings, plus a list of FranctionRecords. Each record names a task with its numeric type,
 * the related item's title and id, a creation time and a value. Nothing is summed, parsed or
 * validated.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class FranctionListResponce extends BaseResponse {

    /**
     * result is null until setResult is called.
     */
    private ItemsBean result;

    public ItemsBean getResult() {
        return result;
    }

    public void setResult(ItemsBean result) {
        this.result = result;
    }

    /**
     * ItemsBean is static, so it can be created without an enclosing FranctionListResponce.
     */
    public static class ItemsBean {

        /**
         * totalFranction and monthFranction are Strings. Nothing here checks them against the
         * records; for example, a total of "10" with records summing to 7 is kept as given.
         */
        private String totalFranction;
        private String updateTime;
        private String monthFranction;
        /**
         * franctionRecords is returned by reference and is null when unset.
         */
        private List<FranctionRecords> franctionRecords;

        public String getTotalFranction() {
            return totalFranction;
        }

        public void setTotalFranction(String totalFranction) {
            this.totalFranction = totalFranction;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getMonthFranction() {
            return monthFranction;
        }

        public void setMonthFranction(String monthFranction) {
            this.monthFranction = monthFranction;
        }

        public List<FranctionRecords> getFranctionRecords() {
            return franctionRecords;
        }

        public void setFranctionRecords(List<FranctionRecords> franctionRecords) {
            this.franctionRecords = franctionRecords;
        }
    }

   /**
    * FranctionRecords is a non-static inner class of FranctionListResponce, not of ItemsBean. Each
    * record therefore needs an enclosing FranctionListResponce instance, even though lists of
    * records are stored in ItemsBean.
    */
   public class FranctionRecords{
        /**
         * taskType is an int that defaults to 0 when unset. taskName is stored separately and is
         * not derived from it.
         */
        private int taskType;
        private String taskName;
        private String relatedTitle;
        private String relatedId;
        private String creationTime;
        /**
         * franction is a String, the same as the totals, so adding values together needs parsing
         * first.
         */
        private String franction;

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getRelatedTitle() {
            return relatedTitle;
        }

        public void setRelatedTitle(String relatedTitle) {
            this.relatedTitle = relatedTitle;
        }

        public String getRelatedId() {
            return relatedId;
        }

        public void setRelatedId(String relatedId) {
            this.relatedId = relatedId;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getFranction() {
            return franction;
        }

        public void setFranction(String franction) {
            this.franction = franction;
        }
   }

}
