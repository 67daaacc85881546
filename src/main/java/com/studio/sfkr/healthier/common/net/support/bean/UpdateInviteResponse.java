/*
 * Carries the outcome of an invitation update: a BaseResponse whose result field holds one
 * InvitaResult record describing the invitation. Both classes only store values through getters
 * and setters and run no logic, so every value comes back exactly as it was set, with unset
 * strings null and the status 0.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * 更新邀请
 */
public class UpdateInviteResponse extends BaseResponse {
    private InvitaResult result;

    public InvitaResult getResult() {
        return result;
    }

    public void setResult(InvitaResult result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing UpdateInviteResponse instance; it
     * also extends BaseResponse itself, so each record carries whatever BaseResponse declares on
     * top of its own fields.
     */
    public class InvitaResult extends BaseResponse{

        private String creationTime;
        private String creatorUserName;
        private String customerId;
        private String id;
        private String invationWay;
        private String invitationObjective;
        /**
         * Plain int with no mapping to named states here; it reads 0 until set, the same as a
         * status of 0 sent by the server.
         */
        private int invitationStatus;
        /**
         * The two time fields are raw strings; nothing here parses or checks their format.
         */
        private String invitationTime;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getInvationWay() {
            return invationWay;
        }

        public void setInvationWay(String invationWay) {
            this.invationWay = invationWay;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public int getInvitationStatus() {
            return invitationStatus;
        }

        public void setInvitationStatus(int invitationStatus) {
            this.invitationStatus = invitationStatus;
        }
    }
}
