/*
 * Extends BaseResponse with one level string, which is package-private, so classes in this package
 * can read it directly.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class LevelResponce extends BaseResponse {
    String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
