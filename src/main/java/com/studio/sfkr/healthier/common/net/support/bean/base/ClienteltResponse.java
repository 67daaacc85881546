package com.studio.sfkr.healthier.common.net.support.bean.base;

/**
 * Request body for updating a customer (UpdateRecordActivity); UrlFormater.forClienteltResponse
 * serializes its fields with Gson, under the names the customer record uses. The head image is
 * null unless a new one was uploaded.
 */
public class ClienteltResponse {
    private String customerId;
    private boolean haveStarMark;
    private String fullName;
    private String nickName;
    private String gender;
    private String birthday;
    private String[] tags;
    private String linkPhoneNumber;
    private String emailAddress;
    private String addressDistrictId;
    private String addressDetailed;
    private String headImgUrl;

    public ClienteltResponse(String customerId, boolean haveStarMark, String fullName,
            String nickName, String gender, String birthday, String[] tags,
            String linkPhoneNumber, String emailAddress, String addressDistrictId, String addressDetailed,
            String headImgUrl) {
        this.customerId = customerId;
        this.haveStarMark = haveStarMark;
        this.fullName = fullName;
        this.nickName = nickName;
        this.gender = gender;
        this.birthday = birthday;
        this.tags = tags;
        this.linkPhoneNumber = linkPhoneNumber;
        this.emailAddress = emailAddress;
        this.addressDistrictId = addressDistrictId;
        this.addressDetailed = addressDetailed;
        this.headImgUrl = headImgUrl;
    }
}
