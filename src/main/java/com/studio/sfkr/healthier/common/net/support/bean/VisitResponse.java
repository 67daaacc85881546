/*
 * Reply envelope with a customer's fields at the top level: id and full name; gender, age and
 * birthday, all as strings; email address; and two flags, customerOfCurrentUser and ecomUser. Age
 * is a string, so it must be parsed before any arithmetic.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class VisitResponse extends BaseResponse {
    private String customerId;
    private String fullName;
    private String gender;
    private String age;
    private String birthday;
    private String emailAddress;
    private boolean customerOfCurrentUser;
    private boolean ecomUser;

    public String getCustomerId() {
        return customerId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public boolean isCustomerOfCurrentUser() {
        return customerOfCurrentUser;
    }

    public boolean isEcomUser() {
        return ecomUser;
    }
}
