/*
 * Holds the user-centre payload: a BaseResponse whose result is a ResultBean with order counts,
 * referral and ID-card data, profile fields, flags and a nested Account. Every class here is a
 * field holder with matching getters and setters and no checks, so values pass through unchanged;
 * unset ints read 0, booleans false and references null. The flags isSheik and isVip appear both
 * on ResultBean and on Account as separate fields, and nothing here keeps the two copies in step.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * 用户中心
 */
public class UserCenterResponse extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an enclosing UserCenterResponse. Its fields have
     * no access modifier, so code in this package can read and write them directly and bypass the
     * setters.
     */
    static public class ResultBean {

        int pendingCount;//待付款
        int paidCount; //待发货
        int deliveredCount; //待收货
        /**
         * Like the three counts above, read as-is: it is 0 both when the server sends 0 and when
         * the field was never set, so the two cases cannot be told apart here.
         */
        int waitingCommentCount;
        int couponCount;
        String referralQRCodeImgURL;
        String referralCode;
        /**
         * The ID-card number and its validation state are both strings; idCardIsValidate is not a
         * boolean, so callers must compare its text rather than test it as a flag.
         */
        String idCardNumber;
        String idCardIsValidate;
        /**
         * The level is held twice, as a number here and as text in pspAccountLevelStr; nothing
         * here derives one from the other, so both must be set.
         */
        int pspAccountLevel;
        String pspAccountLevelStr;
        /**
         * For a boolean field already named isSheik the accessors are isSheik() and setSheik(),
         * which under JavaBeans naming describe a property called sheik while the field stays
         * isSheik; the same pattern holds for isVip and isFollowApp.
         */
        boolean isSheik;
        boolean isVip;
        /**
         * The user id is an int here, while healthManagerId and the ids in the invitation and
         * answer responses are strings.
         */
        int id;
        String surname;
        String name;
        String phoneNumber;
        String headImgURL;
        /**
         * The only holder of the Account details; it stays null until setAccount is called.
         */
        Account account;
        boolean isFollowApp;
        String healthManagerId;
        String partnerNavigationTitle;   //合作商标题

        String weChatQRCodeImgURL;  //微信二维码

        public String getPartnerNavigationTitle() {
            return partnerNavigationTitle;
        }

        public void setPartnerNavigationTitle(String partnerNavigationTitle) {
            this.partnerNavigationTitle = partnerNavigationTitle;
        }

        public String getWeChatQRCodeImgURL() {
            return weChatQRCodeImgURL;
        }

        public void setWeChatQRCodeImgURL(String weChatQRCodeImgURL) {
            this.weChatQRCodeImgURL = weChatQRCodeImgURL;
        }

        public int getPendingCount() {
            return pendingCount;
        }

        public void setPendingCount(int pendingCount) {
            this.pendingCount = pendingCount;
        }

        public int getPaidCount() {
            return paidCount;
        }

        public void setPaidCount(int paidCount) {
            this.paidCount = paidCount;
        }

        public int getDeliveredCount() {
            return deliveredCount;
        }

        public void setDeliveredCount(int deliveredCount) {
            this.deliveredCount = deliveredCount;
        }

        public int getWaitingCommentCount() {
            return waitingCommentCount;
        }

        public void setWaitingCommentCount(int waitingCommentCount) {
            this.waitingCommentCount = waitingCommentCount;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public String getReferralQRCodeImgURL() {
            return referralQRCodeImgURL;
        }

        public void setReferralQRCodeImgURL(String referralQRCodeImgURL) {
            this.referralQRCodeImgURL = referralQRCodeImgURL;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getIdCardIsValidate() {
            return idCardIsValidate;
        }

        public void setIdCardIsValidate(String idCardIsValidate) {
            this.idCardIsValidate = idCardIsValidate;
        }

        public int getPspAccountLevel() {
            return pspAccountLevel;
        }

        public void setPspAccountLevel(int pspAccountLevel) {
            this.pspAccountLevel = pspAccountLevel;
        }

        public String getPspAccountLevelStr() {
            return pspAccountLevelStr;
        }

        public void setPspAccountLevelStr(String pspAccountLevelStr) {
            this.pspAccountLevelStr = pspAccountLevelStr;
        }

        public boolean isSheik() {
            return isSheik;
        }

        public void setSheik(boolean sheik) {
            isSheik = sheik;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        /**
         * Returns the stored Account reference itself, so changes made through it show up in this
         * bean.
         */
        public Account getAccount() {
            return account;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        public boolean isFollowApp() {
            return isFollowApp;
        }

        public void setFollowApp(boolean followApp) {
            isFollowApp = followApp;
        }

        public String getHealthManagerId() {
            return healthManagerId;
        }

        public void setHealthManagerId(String healthManagerId) {
            this.healthManagerId = healthManagerId;
        }


        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getHeadImgURL() {
            return headImgURL;
        }

        public void setHeadImgURL(String headImgURL) {
            this.headImgURL = headImgURL;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


    }

    /**
     * Declared without an access modifier, so only code in this package can name the type, even
     * though getAccount on ResultBean is public. It is also a non-static inner class, so an
     * instance needs an enclosing UserCenterResponse.
     */
    class Account {

        int id;
        boolean isSheik;
        boolean isVip;
        /**
         * Paired with nexLevelName and nexLevelId below; all four are set independently, and
         * nothing checks any relation between the names or the ids.
         */
        String levelName;
        int levelId;
        boolean isSignedContract;
        String nexLevelName;
        int nexLevelId;
        /**
         * Plain flag with no link to levelId or isSignedContract; like every boolean here it
         * defaults to false.
         */
        boolean hasAllRights;
        /**
         * Four separate channel strings; none is derived from another, so each must be set on its
         * own.
         */
        String userChannelCode;
        String userChannel;
        String userChannelName;
        String userChannelCompany;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSheik() {
            return isSheik;
        }

        public void setSheik(boolean sheik) {
            isSheik = sheik;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public boolean isSignedContract() {
            return isSignedContract;
        }

        public void setSignedContract(boolean signedContract) {
            isSignedContract = signedContract;
        }

        public String getNexLevelName() {
            return nexLevelName;
        }

        public void setNexLevelName(String nexLevelName) {
            this.nexLevelName = nexLevelName;
        }

        public int getNexLevelId() {
            return nexLevelId;
        }

        public void setNexLevelId(int nexLevelId) {
            this.nexLevelId = nexLevelId;
        }

        /**
         * The getter takes the is prefix on top of the field name hasAllRights, so JavaBeans
         * naming gives a property called hasAllRights.
         */
        public boolean isHasAllRights() {
            return hasAllRights;
        }

        public void setHasAllRights(boolean hasAllRights) {
            this.hasAllRights = hasAllRights;
        }

        public String getUserChannel() {
            return userChannel;
        }

        public void setUserChannel(String userChannel) {
            this.userChannel = userChannel;
        }

        public String getUserChannelCompany() {
            return userChannelCompany;
        }

        public void setUserChannelCompany(String userChannelCompany) {
            this.userChannelCompany = userChannelCompany;
        }

        public String getUserChannelCode() {
            return userChannelCode;
        }

        public void setUserChannelCode(String userChannelCode) {
            this.userChannelCode = userChannelCode;
        }

        public String getUserChannelName() {
            return userChannelName;
        }

        public void setUserChannelName(String userChannelName) {
            this.userChannelName = userChannelName;
        }
    }

}
