/*
 * Two plain strings, content and userCommentId, each null until set, with getter and setter pairs
 * so the body can be filled and read back.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

/**
 * Request body of a reply to a user's comment.
 */
public class CommentReplyEntity {
    private String content;
    private String userCommentId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserCommentId() {
        return userCommentId;
    }

    public void setUserCommentId(String userCommentId) {
        this.userCommentId = userCommentId;
    }
}
