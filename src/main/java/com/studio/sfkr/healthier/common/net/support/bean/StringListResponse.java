/*
 * Reply envelope carrying a list of strings as its result, null until a value is filled in.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class StringListResponse extends BaseResponse {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
