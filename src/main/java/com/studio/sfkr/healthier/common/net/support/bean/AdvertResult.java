/*
 * Carries one advert as plain fields with getters and setters and no logic of its own, so every
 * field stays null until a setter or deserialization fills it and a reader must check before use.
 * The picture has two separate fields, imageUrl and img, and a tap's target has two as well, url
 * and linkCode with its parameters.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.Map;

/**
 * One advert of an advert slot: its picture, text and where a tap leads.
 */
public class AdvertResult {
    private String title;
    private String description;
    private String imageUrl;
    private String img;
    private String url;
    private String linkCode;
    /**
     * The values are typed Object, so a reader must cast each one to the type it expects.
     */
    private Map<String, Object> linkParameters;
    /**
     * Further parameters of the advert, kept as one object rather than in the map above; null when
     * absent.
     */
    private EXparameters exParameters;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public Map<String, Object> getLinkParameters() {
        return linkParameters;
    }

    public void setLinkParameters(Map<String, Object> linkParameters) {
        this.linkParameters = linkParameters;
    }

    public EXparameters getExParameters() {
        return exParameters;
    }

    public void setExParameters(EXparameters exParameters) {
        this.exParameters = exParameters;
    }
}
