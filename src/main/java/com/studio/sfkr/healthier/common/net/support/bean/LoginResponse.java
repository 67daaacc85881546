/*
 * Carries a login result: the outer LoginResponse holds one ResultBean, which groups the token
 * strings, an expiry number and a nested UserInfoBean. Both the outer class and ResultBean extend
 * BaseResponse, so a result object carries the base fields a second time, inside the outer ones.
 * Most values are read-only here. userInfo and the user's id and name are the only fields with
 * setters, so callers can patch the user part without touching the tokens.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class LoginResponse extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Because it also extends BaseResponse, ResultBean inherits the same base members as the
     * enclosing LoginResponse, and the two sets are separate.
     */
    public static class ResultBean extends BaseResponse {
        private String authToken;
        private String accessToken;
        private String tokenType;
        private String refreshToken;
        /**
         * Held as a long, unlike the string token fields, and it stays 0 unless filled in from
         * outside.
         */
        private long expiredIn;
        private String identityToken;
        private String scope;
        private String issuedTokenType;
        /**
         * ResultBean has its own referralCode, separate from UserInfoBean's field of the same
         * name, and nothing here keeps the two in step.
         */
        private String referralCode;
        private String providerKey;
        private String tokenIssued;
        private String errorDescription;
        private UserInfoBean userInfo;

        public String getAuthToken() {
            return authToken;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public long getExpiredIn() {
            return expiredIn;
        }

        public String getIdentityToken() {
            return identityToken;
        }

        public String getScope() {
            return scope;
        }

        public String getIssuedTokenType() {
            return issuedTokenType;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getProviderKey() {
            return providerKey;
        }

        public String getTokenIssued() {
            return tokenIssued;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Replaces the whole nested user object, not just its fields. Passing null clears it, and
         * getUserInfo then returns null.
         */
        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * userId and name have setters, but referralCode is read-only, so a caller can rename the
         * user but cannot change the code through this type.
         */
        public static class UserInfoBean {
            private String userId;
            private String name;
            private String referralCode;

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

            public String getReferralCode() {
                return referralCode;
            }
        }
    }
}
