/*
 * Wraps a user-info record in a BaseResponse, reusing LoginResponse.ResultBean.UserInfoBean as its
 * result type, so any change to that class changes this response's shape too.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * 获取用户信息
 */
public class UserInfoResponse extends BaseResponse {
    private LoginResponse.ResultBean.UserInfoBean result;

    public LoginResponse.ResultBean.UserInfoBean getResult() {
        return result;
    }

    public void setResult(LoginResponse.ResultBean.UserInfoBean result) {
        this.result = result;
    }
}
