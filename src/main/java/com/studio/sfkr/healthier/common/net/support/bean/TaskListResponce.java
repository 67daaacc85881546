/*
 * Extends BaseResponse with a list of ItemsBean task entries. Each entry holds a task name, an
 * introduction, finished and total frequencies, a franction value, a page link and code, and
 * button text. finishedFrequency and totalFrequency are stored separately and never compared here.
 * A progress figure such as 2 of 5 is left to callers, who must guard against a totalFrequency of
 * 0 before dividing.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class TaskListResponce extends BaseResponse {

    private List<ItemsBean> result;

    public List<ItemsBean> getResult() {
        return result;
    }

    public void setResult(List<ItemsBean> result) {
        this.result = result;
    }

    /**
     * Inner and non-static, so building one directly needs an enclosing TaskListResponce instance.
     */
    public class ItemsBean {
        private String  taskName;
        private String  briefIntroduction;
        private int  finishedFrequency;
        private int  totalFrequency;
        private String  pageLinkUrl;
        /**
         * Stored as an int; its getFranction and setFranction accessors keep the franction
         * spelling.
         */
        private int  franction;
        private String pageCode;
        private String buttonString;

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

        public int getFinishedFrequency() {
            return finishedFrequency;
        }

        public void setFinishedFrequency(int finishedFrequency) {
            this.finishedFrequency = finishedFrequency;
        }

        public int getTotalFrequency() {
            return totalFrequency;
        }

        public void setTotalFrequency(int totalFrequency) {
            this.totalFrequency = totalFrequency;
        }

        public String getPageLinkUrl() {
            return pageLinkUrl;
        }

        public void setPageLinkUrl(String pageLinkUrl) {
            this.pageLinkUrl = pageLinkUrl;
        }

        public int getFranction() {
            return franction;
        }

        public void setFranction(int franction) {
            this.franction = franction;
        }

        public String getPageCode() {
            return pageCode;
        }

        public void setPageCode(String pageCode) {
            this.pageCode = pageCode;
        }

        public String getButtonString() {
            return buttonString;
        }

        public void setButtonString(String buttonString) {
            this.buttonString = buttonString;
        }
    }

}
