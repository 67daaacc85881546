/*
 * A named tab with a selection flag; the flag can be set but has no getter here.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class TabHostResponce {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
