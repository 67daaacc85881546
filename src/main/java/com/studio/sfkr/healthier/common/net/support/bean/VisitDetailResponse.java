/*
 * Reply envelope whose result is one VisitCustomerResponse.ResultBean, sharing its fields with
 * that list reply.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class VisitDetailResponse extends BaseResponse {
    private VisitCustomerResponse.ResultBean result;

    public VisitCustomerResponse.ResultBean getResult() {
        return result;
    }
}
