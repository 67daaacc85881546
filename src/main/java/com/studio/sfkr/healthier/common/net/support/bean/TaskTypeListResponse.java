/*
 * Extends BaseResponse with a list of TaskTypeResult entries, each holding a task name, image
 * link, page code and page link; the list is null until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class TaskTypeListResponse extends BaseResponse {
  private List<TaskTypeResult> result;

    public List<TaskTypeResult> getResult() {
        return result;
    }

    public void setResult(List<TaskTypeResult> result) {
        this.result = result;
    }

    /**
     * Inner and non-static, so building one directly needs an enclosing TaskTypeListResponse
     * instance. It shares taskName, pageCode and pageLinkUrl with TaskListResponce.ItemsBean but
     * is a separate type.
     */
    public class TaskTypeResult {
        private String taskName;
        private String imgUrl;
        private String pageCode;
        private String pageLinkUrl;

        public String getPageLinkUrl() {
            return pageLinkUrl;
        }

        public void setPageLinkUrl(String pageLinkUrl) {
            this.pageLinkUrl = pageLinkUrl;
        }

        public String getPageCode() {
            return pageCode;
        }

        public void setPageCode(String pageCode) {
            this.pageCode = pageCode;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
