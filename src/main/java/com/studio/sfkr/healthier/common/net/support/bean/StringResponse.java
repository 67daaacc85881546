/*
 * Reply envelope carrying a single string as its result, null until a value is filled in.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class StringResponse extends BaseResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
