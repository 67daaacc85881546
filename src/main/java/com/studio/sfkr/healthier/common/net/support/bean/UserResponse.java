/*
 * Holds a UserInfo and a HealthManager, both set once in the constructor; either may be null
 * because nothing checks them. Both nested classes expose only setters, so a caller builds and
 * fills them, then passes them in, and nothing here reads them back. Gender is an int in both,
 * while the other beans in this package keep gender as a string, so values must be converted when
 * copied between them.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class UserResponse {
    private UserInfo userInfo;
    private HealthManager healthManager;

    public UserResponse(UserInfo userInfo, HealthManager healthManager) {
        this.userInfo = userInfo;
        this.healthManager = healthManager;
    }

    /**
     * Basic profile: nick name, head image URL, int gender and birthday as an unparsed string.
     * Unset ints stay 0 and unset strings stay null.
     */
    public static class UserInfo {
        private String nickName;
        private String headImgUrl;
        private int gender;
        private String birthDay;

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }
    }

    /**
     * Professional profile holding full name, int gender, birthday, an int district id,
     * certificate file URL, email and phone, identity card number with an int card type, and
     * introduction, occupation, workplace, title and media details. Each field has only a setter,
     * and any field left unset stays 0 or null.
     */
    public static class HealthManager {
        private String fullName;
        private int gender;
        private String birthDay;
        private int addressDistrictId;
        private String certificateFileUrl;
        private String emailAddress;
        private String honor;
        private String idCardNumber;
        private int idCardType;
        private String introduction;
        private String linkPhoneNumber;
        private String occupation;
        private String placeOfWork;
        private String title;
        private String weMedia;

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public void setAddressDistrictId(int addressDistrictId) {
            this.addressDistrictId = addressDistrictId;
        }

        public void setCertificateFileUrl(String certificateFileUrl) {
            this.certificateFileUrl = certificateFileUrl;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setIdCardType(int idCardType) {
            this.idCardType = idCardType;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLinkPhoneNumber(String linkPhoneNumber) {
            this.linkPhoneNumber = linkPhoneNumber;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setPlaceOfWork(String placeOfWork) {
            this.placeOfWork = placeOfWork;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeMedia(String weMedia) {
            this.weMedia = weMedia;
        }
    }
}
