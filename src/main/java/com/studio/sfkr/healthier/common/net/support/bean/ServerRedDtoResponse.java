/*
 * Extends BaseResponse with a single showRedDto flag, which reads false until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class ServerRedDtoResponse extends BaseResponse {


    private boolean showRedDto;

    public boolean isShowRedDto() {
        return showRedDto;
    }

    public void setShowRedDto(boolean showRedDto) {
        this.showRedDto = showRedDto;
    }
}
