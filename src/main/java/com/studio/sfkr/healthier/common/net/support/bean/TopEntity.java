/*
 * Wraps one isTop flag set at construction; its accessors are named isIsTop and setIsTop, built on
 * the whole field name.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class TopEntity {
    private boolean isTop;

    public TopEntity(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }
}
