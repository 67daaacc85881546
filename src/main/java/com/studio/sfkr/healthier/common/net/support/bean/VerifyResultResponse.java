/*
 * Reply envelope with a verification result at the top level: the isVerify flag plus name and
 * identity card number as strings, all read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class VerifyResultResponse extends BaseResponse {
    private boolean isVerify;
    private String name;
    private String identityCardNo;

    public boolean isIsVerify() {
        return isVerify;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }
}
