/*
 * Wraps the application in result, whose ResultBean holds just the applicant's name and
 * occupation; both are null when absent.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * The studio application of the current user.
 */
public class ApplyStudioResponse extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Only these two fields are kept, so any other part of the reply is dropped when it is read
     * into this type.
     */
    public static class ResultBean {
        private String name;
        private String occupation;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }
    }
}
