/*
 * Maps one customer's record onto fields at the top level of the reply, beside the fields of the
 * envelope it extends, rather than under a result field. The getters and setters store values with
 * no checks, so unset strings are null, numbers 0 and flags false. Several facts come in more than
 * one form and nothing here links them: four name fields, age beside birthday, two phone numbers,
 * and a district id beside a Region with a merged name.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * One customer's record. The reply carries the customer's fields at its top level.
 */
public class ClienteleResponse extends BaseResponse {
    private String userId;
    /**
     * The four names are separate fields; none is built from the others here.
     */
    private String name;
    private String remarkName;
    /**
     * Taken as sent; this class does not choose it from remarkName, name or fullName.
     */
    private String showName;
    private String fullName;
    private String headImgUrl;
    /**
     * Text, not a number, so a caller that needs a number must parse it.
     */
    private String gender;
    /**
     * An int sent by the server, not computed from birthday.
     */
    private int age;
    private String birthday;
    private String phoneNumber;
    /**
     * A second number kept apart from phoneNumber.
     */
    private String linkPhoneNumber;
    private String emailAddress;
    /**
     * An int id, so a missing district reads as 0.
     */
    private int addressDistrictId;
    private String addressDetail;
    /**
     * The region as a nested object holding just its merged name; null when absent.
     */
    private Region region;
    private String addRelationWay;
    /**
     * "0" or "1", compared as text.
     */
    private String serviceStatus;
    /**
     * Both ends of the service period are kept as sent text; nothing here checks that start comes
     * before end.
     */
    private String exclusiveServiceStartTime;
    private String exclusiveServiceEndTime;
    /**
     * Its getter is getHaveStarMark, not an is-style name.
     */
    private boolean haveStarMark;
    private boolean canRecord;
    /**
     * Null when the reply leaves it out.
     */
    private List<String> healthTopicNames;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLinkPhoneNumber() {
        return linkPhoneNumber;
    }

    public void setLinkPhoneNumber(String linkPhoneNumber) {
        this.linkPhoneNumber = linkPhoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getAddressDistrictId() {
        return addressDistrictId;
    }

    public void setAddressDistrictId(int addressDistrictId) {
        this.addressDistrictId = addressDistrictId;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public String getAddRelationWay() {
        return addRelationWay;
    }

    public void setAddRelationWay(String addRelationWay) {
        this.addRelationWay = addRelationWay;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getExclusiveServiceStartTime() {
        return exclusiveServiceStartTime;
    }

    public void setExclusiveServiceStartTime(String exclusiveServiceStartTime) {
        this.exclusiveServiceStartTime = exclusiveServiceStartTime;
    }

    public String getExclusiveServiceEndTime() {
        return exclusiveServiceEndTime;
    }

    public void setExclusiveServiceEndTime(String exclusiveServiceEndTime) {
        this.exclusiveServiceEndTime = exclusiveServiceEndTime;
    }

    public boolean getHaveStarMark() {
        return haveStarMark;
    }

    public void setHaveStarMark(boolean haveStarMark) {
        this.haveStarMark = haveStarMark;
    }

    public boolean isCanRecord() {
        return canRecord;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    public List<String> getHealthTopicNames() {
        return healthTopicNames;
    }

    public void setHealthTopicNames(List<String> healthTopicNames) {
        this.healthTopicNames = healthTopicNames;
    }

    public static class Region {
        private String mergeName;

        public String getMergeName() {
            return mergeName;
        }

        public void setMergeName(String mergeName) {
            this.mergeName = mergeName;
        }
    }
}
