/*
 * Describes one tab: a title plus two int image values, one for the selected state and one for the
 * deselected state. All three are set once in the constructor and never change, since there are no
 * setters.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class MainTabBean {
    private String title;
    private int selectImg;
    private int deselectImg;

    public MainTabBean(String title, int selectImg, int deselectImg) {
        this.title = title;
        this.selectImg = selectImg;
        this.deselectImg = deselectImg;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getDeselectImg() {
        return deselectImg;
    }
}
