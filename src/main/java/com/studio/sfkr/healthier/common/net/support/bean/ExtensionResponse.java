/*
 * Wraps one ExtensionResult in a BaseResponse. The result implements MemberInfoAble, so its stored
 * code and QR image URL can be passed wherever member info is expected. Only the invalid URL is
 * derived, and it is recomputed from the code on each call.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.data.bean.MemberInfoAble;

public class ExtensionResponse extends BaseResponse {

    /**
     * getName and getPhone always return null. getInvalidCode returns code, getQRCode returns
     * referralQRCodeImgURL, and getInvalidUrl builds its value from code.
     */
    public static class ExtensionResult implements MemberInfoAble {
        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getPhone() {
            return null;
        }

        @Override
        public String getInvalidCode() {
            return code;
        }

        @Override
        public String getInvalidUrl() {
            // Passes code as currently stored to JK724Utils on every call. If setCode was never
            // called, null is passed.
            return JK724Utils.getInvalidUrl(this.code);
        }

        @Override
        public String getQRCode() {
            return referralQRCodeImgURL;
        }

        private String referralQRCodeImgURL;
        private String code;

        public String getReferralQRCodeImgURL() {
            return referralQRCodeImgURL;
        }

        public void setReferralQRCodeImgURL(String referralQRCodeImgURL) {
            this.referralQRCodeImgURL = referralQRCodeImgURL;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * result is null until setResult is called, so callers must check it before use.
     */
    private ExtensionResult result;

    public ExtensionResult getResult() {
        return result;
    }

    public void setResult(ExtensionResult result) {
        this.result = result;
    }


}
