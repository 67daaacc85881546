/*
 * Carries parameters for opening a mini app: whether to link, an id, a numeric type and a page, on
 * top of the BaseResponse fields. Values are stored and returned unchanged, with no validation.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class EXparameters extends BaseResponse {

    /**
     * linkToMinApp is a boxed Boolean, so it is null when unset rather than false. Unboxing a null
     * value, for example in an if condition, throws NullPointerException.
     */
    private Boolean linkToMinApp;
    private String originalId;
    /**
     * minAppType is a primitive int and defaults to 0 when unset.
     */
    private int minAppType;
    private String page;

    public Boolean getLinkToMinApp() {
        return linkToMinApp;
    }

    public void setLinkToMinApp(Boolean linkToMinApp) {
        this.linkToMinApp = linkToMinApp;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public int getMinAppType() {
        return minAppType;
    }

    public void setMinAppType(int minAppType) {
        this.minAppType = minAppType;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
