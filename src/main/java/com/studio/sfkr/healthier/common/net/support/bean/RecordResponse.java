/*
 * Outgoing record of a person's details: eight strings and a tags array, all set in the
 * constructor, with no getters.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class RecordResponse {
    private String fullName;
    private String nickName;
    private String gender;
    private String birthday;
    /**
     * The array is kept by reference, not copied, so a caller that changes it later also changes
     * this object.
     */
    private String[] tags;
    private String phoneNumber;
    private String emailAddress;
    private String addressDistrictId;
    private String addressDetailed;

    public RecordResponse(String fullName, String nickName, String gender, String birthday, String[] tags, String phoneNumber, String emailAddress, String addressDistrictId, String addressDetailed) {
        this.fullName = fullName;
        this.nickName = nickName;
        this.gender = gender;
        this.birthday = birthday;
        this.tags = tags;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.addressDistrictId = addressDistrictId;
        this.addressDetailed = addressDetailed;
    }
}
