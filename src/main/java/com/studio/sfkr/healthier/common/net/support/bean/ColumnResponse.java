/*
 * Holds count figures: public articles, public videos, drafts and audio items, all plain ints that
 * default to 0 until set.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class ColumnResponse extends BaseResponse {
    /**
     * 公开文章数量
     */
    int articleCount;
    /**
     * 公开视频数量
     */
    int videoCount;
    /**
     * 草稿数量
     */
    int draftCount;
    /**
     * 音频数量
     */
    int collegeAudioQty;

    /**
     * Accessor names differ from the fields. CollegeArticleQty maps to articleCount,
     * CollegeVideoQty to videoCount and DraftQty to draftCount; only the audio pair matches its
     * field name.
     */
    public int getCollegeArticleQty() {
        return articleCount;
    }

    public void setCollegeArticleQty(int collegeArticleQty) {
        this.articleCount = collegeArticleQty;
    }

    public int getCollegeVideoQty() {
        return videoCount;
    }

    public void setCollegeVideoQty(int collegeVideoQty) {
        this.videoCount = collegeVideoQty;
    }

    public int getCollegeAudioQty() {
        return collegeAudioQty;
    }

    public void setCollegeAudioQty(int collegeAudioQty) {
        this.collegeAudioQty = collegeAudioQty;
    }

    public int getDraftQty() {
        return draftCount;
    }

    public void setDraftQty(int draftQty) {
        this.draftCount = draftQty;
    }
}
