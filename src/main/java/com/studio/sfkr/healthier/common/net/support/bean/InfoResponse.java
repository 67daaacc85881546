/*
 * Carries the health manager's profile as a flat bean whose accessors pass values through
 * unchanged, with the district as a Region holding a merged place name. It and Region implement
 * Serializable, so the whole object, lists included, can be written out and rebuilt when handed to
 * another screen. Reference fields stay null until set; int fields read 0.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * The current health manager's profile (studio owner data). The reply carries the fields at its top
 * level. Serializable because it travels in an Intent to the profile form.
 */
public class InfoResponse extends BaseResponse implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape; adding or
     * removing a field changes it, and a stream written before such a change fails to read after
     * it.
     */
    private String id;
    private String userId;
    private String name;
    private String fullName;
    private String headImgUrl;
    /**
     * Null when not set; callers then use 2.
     */
    private Integer gender;
    private String birthDay;
    private String phoneNumber;
    private String linkPhoneNumber;
    private String emailAddress;
    /**
     * 0 until set; nothing here keeps it in step with region, which is set on its own.
     */
    private int addressDistrictId;
    /**
     * A non-null region whose class could not be serialized would make writing the profile fail
     * with NotSerializableException, which is why Region implements Serializable too.
     */
    private Region region;
    private int idCardType;
    private String idCardNumber;
    private String certificateFileUrl;
    private String placeOfWork;
    private String weMedia;
    private String honor;
    private String introduction;
    /**
     * A single occupation String kept beside the occupations list; nothing here derives one from
     * the other.
     */
    private String occupation;
    /**
     * Both lists are returned as the same objects held here, so a caller editing the list from
     * getOccupations or getTags changes this profile too; for serialization the list object itself
     * must be serializable, as ArrayList is.
     */
    private List<String> occupations;
    private List<String> tags;
    /**
     * The studio request status: "0" pending, "1" approved, "2" refused.
     */
    private String status;
    /**
     * Stored independently of status; nothing here clears it when status changes.
     */
    private String deniedReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Returns the boxed value, so assigning it straight to an int unboxes it and throws
     * NullPointerException when unset; apply the fallback of 2 first.
     */
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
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

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getCertificateFileUrl() {
        return certificateFileUrl;
    }

    public void setCertificateFileUrl(String certificateFileUrl) {
        this.certificateFileUrl = certificateFileUrl;
    }

    public String getPlaceOfWork() {
        return placeOfWork;
    }

    public void setPlaceOfWork(String placeOfWork) {
        this.placeOfWork = placeOfWork;
    }

    public String getWeMedia() {
        return weMedia;
    }

    public void setWeMedia(String weMedia) {
        this.weMedia = weMedia;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public List<String> getOccupations() {
        return occupations;
    }

    public void setOccupations(List<String> occupations) {
        this.occupations = occupations;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * A String code, null until set; compare it with equals against "0", "1" or "2" rather than
     * ==.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeniedReason() {
        return deniedReason;
    }

    public void setDeniedReason(String deniedReason) {
        this.deniedReason = deniedReason;
    }

    /**
     * Being static, it holds no reference to an enclosing InfoResponse, so serializing a Region
     * writes only mergeName.
     */
    public static class Region implements Serializable {
        private String mergeName;

        public String getMergeName() {
            return mergeName;
        }

        public void setMergeName(String mergeName) {
            this.mergeName = mergeName;
        }
    }
}
