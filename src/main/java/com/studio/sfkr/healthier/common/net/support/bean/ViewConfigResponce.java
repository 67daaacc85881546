/*
 * Reply envelope whose result lists named entries, each with an isNative flag read through
 * isIsNative; the list is null when absent.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class ViewConfigResponce extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private boolean isNative;

        public String getName() {
            return name;
        }

        public boolean isIsNative() {
            return isNative;
        }
    }
}
