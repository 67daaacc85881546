package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * All provinces, each holding its cities and their districts as children.
 */
public class AddressAllResponse extends BaseResponse {
    private List<CityResult> result;

    public List<CityResult> getResult() {
        return result;
    }

    public void setResult(List<CityResult> result) {
        this.result = result;
    }
}
