/*
 * Reply envelope that places a user's fields at the top level, beside success and error, instead
 * of under a result field. It holds customer id, name, head image URL, gender as a string, an int
 * age and customerOfCurrentUserInAnyTime, all read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class UserInfoByUserIdResponce extends BaseResponse {
    private String customerId;
    private String name;
    private String headImgUrl;
    private String gender;
    private int age;
    private boolean customerOfCurrentUserInAnyTime;

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public boolean isCustomerOfCurrentUserInAnyTime() {
        return customerOfCurrentUserInAnyTime;
    }
}
