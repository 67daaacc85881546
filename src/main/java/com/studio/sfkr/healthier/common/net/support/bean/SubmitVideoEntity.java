/*
 * Outgoing body for saving a content item: id, title, content, introduction, cover image URL, two
 * int codes (materialKind, publishStatus), a list of Tags and a list of product ids. It has
 * setters only, so it is filled and handed on, never read here. Unset ints stay 0, unset
 * references stay null, and both lists are kept by reference.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

public class SubmitVideoEntity {
    private String id;
    private String title;
    private String content;
    private String introduction;
    private String coverImageUrl;
    private int materialKind;
    private int publishStatus;
    private List<Tags> tags;
    private List<String> productIds;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setMaterialKind(int materialKind) {
        this.materialKind = materialKind;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
