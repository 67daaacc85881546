// Stand-in for the Aliyun short-video upload SDK (com.alibaba.sdk.android.vod.upload, not served by Maven Central):
// the title, description and category of a video being uploaded.
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {
    private String title;
    private String desc;
    private Integer cateId;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public Integer getCateId() {
        return cateId;
    }
}
