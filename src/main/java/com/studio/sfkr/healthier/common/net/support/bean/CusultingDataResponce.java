/*
 * Adds only the conversation's id to BaseResponse; the id stays null until setId is called.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * The conversation opened with a user.
 */
public class CusultingDataResponce extends BaseResponse {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
