package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

/**
 * Request body for updating the studio owner's data; UrlFormater.forApplyStudioInfo serializes its
 * fields with Gson. The fields carry the server's names of the profile (those InfoResponse reads);
 * the arguments arrive in UrlFormater's order: gender, head image, email, card type, card number,
 * certificates, we-media, district, occupation, place of work, introduction, contact phone, tags,
 * occupations, full name, birthday, honour.
 */
public class ApplyStudioInfoResponse {
    private String gender;
    private String headImgUrl;
    private String emailAddress;
    private String idCardType;
    private String idCardNumber;
    private String certificateFileUrl;
    private String weMedia;
    private String addressDistrictId;
    private String occupation;
    private String placeOfWork;
    private String introduction;
    private String linkPhoneNumber;
    private List<String> tags;
    private List<String> occupations;
    private String fullName;
    private String birthDay;
    private String honor;

    public ApplyStudioInfoResponse(String gender, String headImgUrl, String emailAddress, String idCardType,
            String idCardNumber, String certificateFileUrl, String weMedia, String addressDistrictId, String occupation,
            String placeOfWork, String introduction, String linkPhoneNumber, List<String> tags, List<String> occupations,
            String fullName, String birthDay, String honor) {
        this.gender = gender;
        this.headImgUrl = headImgUrl;
        this.emailAddress = emailAddress;
        this.idCardType = idCardType;
        this.idCardNumber = idCardNumber;
        this.certificateFileUrl = certificateFileUrl;
        this.weMedia = weMedia;
        this.addressDistrictId = addressDistrictId;
        this.occupation = occupation;
        this.placeOfWork = placeOfWork;
        this.introduction = introduction;
        this.linkPhoneNumber = linkPhoneNumber;
        this.tags = tags;
        this.occupations = occupations;
        this.fullName = fullName;
        this.birthDay = birthDay;
        this.honor = honor;
    }
}
