/*
 * Wraps the first-start popup in result, whose ResultBean holds only the content string; result or
 * content is null when the reply leaves them out.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * The agreement text shown in a popup on the first start.
 */
public class AppFirstPopupBean extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
