/*
 * Response whose result is one plain string, with no setter.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class PayParamsResponse extends BaseResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
