// Stand-in for the Aliyun VOD player's AliyunVidSts (com.aliyun.vodplayer.media, not served by
// Maven Central): a video source given by its id and temporary (STS) credentials.
package com.aliyun.vodplayer.media;

public class AliyunVidSts {
    private String vid;
    private String acId;
    private String akSceret;
    private String securityToken;
    private String title;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setAcId(String acId) {
        this.acId = acId;
    }

    public void setAkSceret(String akSceret) {
        this.akSceret = akSceret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
