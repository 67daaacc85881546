/*
 * Outgoing bundle of a user's profile data, with ten strings, two string lists and an id card
 * number string, all passed to one constructor. It has no getters or setters, so nothing in this
 * class reads the values back or changes them after construction.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

public class MyDataResponse {
    private String fullName;
    private String headImgUrl;
    private String nickName;
    private String emailAddress;
    private String certificateFileUrl;
    private String addressDistrictId;
    private String occupation;
    private String placeOfWork;
    private String introduction;
    private String linkPhoneNumber;
    private List<String> healthManagerTags;
    private List<String> occupations;
    private String idCardNumber;

    /**
     * Each argument goes to the field of the same name, and all thirteen come by position. Two
     * adjacent String arguments passed in swapped order would compile and silently land in the
     * wrong fields.
     */
    public MyDataResponse(String fullName, String headImgUrl, String nickName, String emailAddress, String certificateFileUrl, String addressDistrictId, String occupation, String placeOfWork, String introduction, String linkPhoneNumber, List<String> healthManagerTags, List<String> occupations, String idCardNumber) {
        this.fullName = fullName;
        this.headImgUrl = headImgUrl;
        this.nickName = nickName;
        this.emailAddress = emailAddress;
        this.certificateFileUrl = certificateFileUrl;
        this.addressDistrictId = addressDistrictId;
        this.occupation = occupation;
        this.placeOfWork = placeOfWork;
        this.introduction = introduction;
        this.linkPhoneNumber = linkPhoneNumber;
        // The two lists are kept by reference, so a caller that changes them afterwards also
        // changes this object's contents.
        this.healthManagerTags = healthManagerTags;
        this.occupations = occupations;
        this.idCardNumber = idCardNumber;
    }
}
