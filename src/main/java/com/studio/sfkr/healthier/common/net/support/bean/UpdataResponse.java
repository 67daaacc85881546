/*
 * Reply envelope whose result holds one image URL. getResult returns null when no result object
 * was filled in, so check it before calling getImgUrl.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class UpdataResponse extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
