/*
 * Reply envelope whose result lists records of id, content, a follow-up time kept as a string, and
 * the creator's user name. VisitDetailResponse reuses ResultBean for a single record, so changing
 * its fields changes both replies.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class VisitCustomerResponse extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String content;
        private String followUpDateTime;
        private String creatorUserName;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getFollowUpDateTime() {
            return followUpDateTime;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }
    }
}
