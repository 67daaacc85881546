/*
 * Lists one customer's invitations directly in result, without the paging wrapper and total count
 * that InviteListResponse uses; each row names its creator and status instead of the customer.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * The invitations of one customer.
 */
public class InviteResponse extends BaseResponse {
    /**
     * Null until set; the list comes back as the same object, so editing it changes this response.
     */
    private List<InvitaResult> result;

    public List<InvitaResult> getResult() {
        return result;
    }

    public void setResult(List<InvitaResult> result) {
        this.result = result;
    }

    /**
     * Separate from InviteListResponse.InvitaResult despite the shared simple name; this one has
     * id, creatorUserName and invitationStatus but no customer fields.
     */
    public static class InvitaResult {
        private String id;
        private String creatorUserName;
        private String invationWay;
        private String invitationObjective;
        private String invitationTime;
        /**
         * 0 not started, 1 done, 2 expired.
         */
        private int invitationStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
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

        /**
         * An int that reads 0 when never set, and 0 means not started, so a missing status cannot
         * be told apart from a real one.
         */
        public int getInvitationStatus() {
            return invitationStatus;
        }

        public void setInvitationStatus(int invitationStatus) {
            this.invitationStatus = invitationStatus;
        }
    }
}
