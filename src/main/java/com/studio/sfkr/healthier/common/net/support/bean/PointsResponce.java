/*
 * Plain holder for one points entry: an id, name, image link, subtitle, button text, points, a
 * daily points cap, an introduction, a page link and code, and a dietitian-only flag. It does not
 * extend BaseResponse, so it has none of that class's members.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class PointsResponce {
    private int id;
    private String name;
    private String imgUrl;
    /**
     * The field is spelled subtile, and so are its getSubtile and setSubtile accessors.
     */
    private String subtile;
    private String buttonString;
    private int points;
    /**
     * A separate figure from points. The class stores both and never checks that points stays
     * within dayMaxPoints.
     */
    private int dayMaxPoints;
    private String briefIntroduction;
    private String pageLinkUrl;
    private String pageCode;
    /**
     * Its accessors follow the boolean is-prefix convention: isJustForDietitian and
     * setJustForDietitian. Tools that derive property names from accessors therefore see
     * justForDietitian, not the field name isJustForDietitian.
     */
    private boolean isJustForDietitian;

    public boolean isJustForDietitian() {
        return isJustForDietitian;
    }

    public void setJustForDietitian(boolean justForDietitian) {
        isJustForDietitian = justForDietitian;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubtile() {
        return subtile;
    }

    public void setSubtile(String subtile) {
        this.subtile = subtile;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getDayMaxPoints() {
        return dayMaxPoints;
    }

    public void setDayMaxPoints(int dayMaxPoints) {
        this.dayMaxPoints = dayMaxPoints;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getPageLinkUrl() {
        return pageLinkUrl;
    }

    public void setPageLinkUrl(String pageLinkUrl) {
        this.pageLinkUrl = pageLinkUrl;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getButtonString() {
        return buttonString;
    }

    public void setButtonString(String buttonString) {
        this.buttonString = buttonString;
    }
}
