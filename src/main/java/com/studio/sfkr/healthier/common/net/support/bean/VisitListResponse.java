/*
 * Reply envelope holding one page of records: result is a PageBean with totalCount and that page's
 * items. totalCount is a separate number from the size of items, so they need not match. Null can
 * appear at two levels, result and its items, and callers must check both.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class VisitListResponse extends BaseResponse {
    private PageBean result;

    public PageBean getResult() {
        return result;
    }

    public static class PageBean {
        private int totalCount;
        private List<ResultBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ResultBean> getItems() {
            return items;
        }
    }

    /**
     * One customer entry with id, user name, head image URL, gender and phone as strings, plus a
     * follow-up time as an unparsed string. It is a different type from
     * VisitCustomerResponse.ResultBean despite the shared name.
     */
    public static class ResultBean {
        private String customerId;
        private String userName;
        private String headImgUrl;
        private String gender;
        private String userPhoneNumber;
        private String followUpDateTime;

        public String getCustomerId() {
            return customerId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public String getFollowUpDateTime() {
            return followUpDateTime;
        }
    }
}
