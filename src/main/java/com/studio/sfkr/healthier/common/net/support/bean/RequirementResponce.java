/*
 * Plain holder for one health topic entry: a name, type code, id, introduction, image link, two
 * counts and a request status. It does not extend BaseResponse, so it has none of that class's
 * members.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class RequirementResponce {
    private String name;
    /**
     * An int code; the values it can take are not defined in this class.
     */
    private int healthTopicType;
    private String id;
    private String introduction;
    private String imgUrl;
    /**
     * Both counts are primitive ints, so a value never set reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int joinHealthManagerQty;
    private int serviceCustomerQty;
    /**
     * An int here, while ServerManagerResponse.OpenedResult keeps a field of the same name as a
     * String, so code moving data between the two must convert.
     */
    private int requestStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHealthTopicType() {
        return healthTopicType;
    }

    public void setHealthTopicType(int healthTopicType) {
        this.healthTopicType = healthTopicType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }
}
