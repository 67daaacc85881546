/*
 * Wraps one page of invitation rows in a result object that pairs the rows with the total count
 * across all pages. Its InvitaResult shares a simple name with InviteResponse.InvitaResult but is
 * a separate class with customer fields, so code using both must qualify each by its outer class.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * One page of a health manager's invitations, filtered by status.
 */
public class InviteListResponse extends BaseResponse {
    private CusultingListResult result;

    public CusultingListResult getResult() {
        return result;
    }

    public void setResult(CusultingListResult result) {
        this.result = result;
    }

    public static class CusultingListResult {
        /**
         * Counts every matching invitation, not just this page: with 25 in total and pages of 10,
         * a third page holds 5, and the list is complete once 25 rows have arrived.
         */
        private int totalCount;
        /**
         * Null until set; nothing here checks its size against totalCount.
         */
        private List<InvitaResult> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<InvitaResult> getItems() {
            return items;
        }

        public void setItems(List<InvitaResult> items) {
            this.items = items;
        }
    }

    public static class InvitaResult {
        private String customerId;
        private String userName;
        private String headImgUrl;
        /**
         * 1 male, 2 female.
         */
        private int gender;
        private String invationWay;
        private String invitationObjective;
        /**
         * A raw String, not parsed here.
         */
        private String invitationTime;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        /**
         * Returns 0 when unset, which is neither 1 nor 2, so a male/female switch needs a default
         * case.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getInvationWay() {
            return invationWay;
        }

        public void setInvationWay(String invationWay) {
            this.invationWay = invationWay;
        }

        public String getInvitationObjective() {
            return invitationObjective;
        }

        public void setInvitationObjective(String invitationObjective) {
            this.invitationObjective = invitationObjective;
        }

        public String getInvitationTime() {
            return invitationTime;
        }

        public void setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
        }
    }
}
