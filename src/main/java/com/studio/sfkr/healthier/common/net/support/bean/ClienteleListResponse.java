/*
 * Holds one group of the customer list: a heading and the customers under it, in the reply's
 * order, since nothing here sorts them.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

/**
 * One group of customers in the customer list, headed by its group name (a letter, or the starred
 * group).
 */
public class ClienteleListResponse {
    private String groupName;
    /**
     * Null when the reply leaves it out; a group with no customers may still carry its name.
     */
    private List<customerResult> customerList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<customerResult> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<customerResult> customerList) {
        this.customerList = customerList;
    }

    /**
     * One customer in a group; the lower-case type name is used as it stands.
     */
    public static class customerResult {
        private String customerId;
        private String name;
        private String headImgUrl;
        /**
         * "1" or "2", parsed to an int by callers.
         */
        private String gender;
        /**
         * An int, so a missing age reads as 0, which cannot be told apart from a real 0.
         */
        private int age;
        /**
         * Stored as text, so leading zeros and any separators are kept.
         */
        private String phoneNumber;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
