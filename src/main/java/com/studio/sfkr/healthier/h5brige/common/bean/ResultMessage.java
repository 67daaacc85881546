/*
 * Holds a login session's token fields and user info for the page. The class has setters only;
 * nothing here reads the fields back.
 */
package com.studio.sfkr.healthier.h5brige.common.bean;

import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;

/**
 * The login session handed to the page for getUserInfo. A user who is not logged in gets one with
 * every field null (expiresIn 0).
 */
public class ResultMessage {
    private String accessToken;
    private String identityToken;
    private String scope;
    private String issuedTokenType;
    /**
     * A primitive, so it cannot be null; a session that never calls setExpiresIn keeps 0.
     */
    private long expiresIn;
    private String referralCode;
    private String providerKey;
    private String tokenIssued;
    private String refreshToken;
    private String tokenType;
    private String errorDescription;
    /**
     * Typed as the login response's nested user bean, used directly rather than as its own class.
     */
    private LoginResponse.ResultBean.UserInfoBean userInfo;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setIssuedTokenType(String issuedTokenType) {
        this.issuedTokenType = issuedTokenType;
    }

    /**
     * The absolute expiry time in milliseconds, as the session stores it.
     */
    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setProviderKey(String providerKey) {
        this.providerKey = providerKey;
    }

    public void setTokenIssued(String tokenIssued) {
        this.tokenIssued = tokenIssued;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setUserInfo(LoginResponse.ResultBean.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
