/*
 * Describes one privilege with a name, icon url, brief text and full text, all read-only.
 * LevelAndPrivilegesResponce holds a list of these.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class PrivilegesResponce {
    private String privilegeName;
    private String iconImgUrl;
    private String briefIntroduction;
    private String introduction;

    public String getPrivilegeName() {
        return privilegeName;
    }

    public String getIconImgUrl() {
        return iconImgUrl;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public String getIntroduction() {
        return introduction;
    }
}
