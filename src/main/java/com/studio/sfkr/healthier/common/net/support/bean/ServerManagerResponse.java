/*
 * Extends BaseResponse with two lists of OpenedResult entries, one named opened and one not
 * opened. Because both share one element type, the same code can walk either list. Each list is
 * null until its setter is called.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class ServerManagerResponse extends BaseResponse {

    private List<OpenedResult> openedList;
    private List<OpenedResult> notOpenedList;

    public List<OpenedResult> getOpenedList() {
        return openedList;
    }

    public void setOpenedList(List<OpenedResult> openedList) {
        this.openedList = openedList;
    }

    public List<OpenedResult> getNotOpenedList() {
        return notOpenedList;
    }

    public void setNotOpenedList(List<OpenedResult> notOpenedList) {
        this.notOpenedList = notOpenedList;
    }

    /**
     * Inner and non-static, so building one directly needs an enclosing ServerManagerResponse
     * instance.
     */
    public class OpenedResult {
        private String name;
        /**
         * The field is healthTopicType but its accessors are getHealthServiceType and
         * setHealthServiceType. Tools that derive names from accessors see healthServiceType,
         * while those that read fields see healthTopicType.
         */
        private int healthTopicType;
        private String introduction;
        private String imgUrl;
        private int joinHealthManagerQty;
        private int serviceCustomerQty;
        /**
         * A String here, unlike the int requestStatus in RequirementResponce.
         */
        private String requestStatus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHealthServiceType() {
            return healthTopicType;
        }

        public void setHealthServiceType(int healthServiceType) {
            this.healthTopicType = healthServiceType;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getJoinHealthManagerQty() {
            return joinHealthManagerQty;
        }

        public void setJoinHealthManagerQty(int joinHealthManagerQty) {
            this.joinHealthManagerQty = joinHealthManagerQty;
        }

        public int getServiceCustomerQty() {
            return serviceCustomerQty;
        }

        public void setServiceCustomerQty(int serviceCustomerQty) {
            this.serviceCustomerQty = serviceCustomerQty;
        }

        public String getRequestStatus() {
            return requestStatus;
        }

        public void setRequestStatus(String requestStatus) {
            this.requestStatus = requestStatus;
        }
    }

}
