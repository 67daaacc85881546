/*
 * Models a page of comments in layers. The response wraps a GoodsCommentResult, whose items are
 * top-level GoodsComment entries, and each entry holds its replies as Comments in two lists.
 * Comments and replies share the Author type, and a reply may also name the author it answers.
 * Deleted and allowDelete flags sit on both levels, so a comment and each of its replies carry
 * their own. Values are stored by reference as set, with null lists and false flags when unset.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * One page of comments on a topic, each with its replies.
 */
public class GoodsCommentQueryResponse extends BaseResponse {
    /**
     * Null until set; the items list is one level further down, in GoodsCommentResult.
     */
    private GoodsCommentResult result;

    public GoodsCommentResult getResult() {
        return result;
    }

    public void setResult(GoodsCommentResult result) {
        this.result = result;
    }

    public static class GoodsCommentResult {
        /**
         * Null, not empty, until set, so a caller must check it before counting or looping.
         */
        private List<GoodsComment> items;

        public List<GoodsComment> getItems() {
            return items;
        }

        public void setItems(List<GoodsComment> items) {
            this.items = items;
        }
    }

    public static class GoodsComment {
        private String id;
        private Author author;
        private String content;
        private String creationTime;
        /**
         * Image URLs as plain strings, null until set.
         */
        private List<String> imgUrlList;
        /**
         * The getters for these two flags use the get prefix rather than is, so code that expects
         * isDeleted will not find them.
         */
        private boolean deleted;
        private boolean allowDelete;
        /**
         * Both reply lists use the Comments type, and nothing here merges them or orders one
         * before the other.
         */
        private List<Comments> comments;
        /**
         * A second reply list, kept apart from comments; either list may be null or empty on its
         * own.
         */
        private List<Comments> goodsServiceReplyList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Author getAuthor() {
            return author;
        }

        public void setAuthor(Author author) {
            this.author = author;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public void setImgUrlList(List<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
        }

        public boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public boolean getAllowDelete() {
            return allowDelete;
        }

        public void setAllowDelete(boolean allowDelete) {
            this.allowDelete = allowDelete;
        }

        public List<Comments> getComments() {
            return comments;
        }

        public void setComments(List<Comments> comments) {
            this.comments = comments;
        }

        public List<Comments> getGoodsServiceReplyList() {
            return goodsServiceReplyList;
        }

        public void setGoodsServiceReplyList(List<Comments> goodsServiceReplyList) {
            this.goodsServiceReplyList = goodsServiceReplyList;
        }
    }

    /**
     * One reply, with its own id, text, time and delete flags, so a reply can be marked deleted
     * apart from its parent comment.
     */
    public static class Comments {
        private String id;
        private Author author;
        /**
         * Null for a reply to the comment itself.
         */
        private Author replyToAuthor;
        private String content;
        private String creationTime;
        private boolean deleted;
        private boolean allowDelete;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Author getAuthor() {
            return author;
        }

        public void setAuthor(Author author) {
            this.author = author;
        }

        public Author getReplyToAuthor() {
            return replyToAuthor;
        }

        public void setReplyToAuthor(Author replyToAuthor) {
            this.replyToAuthor = replyToAuthor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public boolean getAllowDelete() {
            return allowDelete;
        }

        public void setAllowDelete(boolean allowDelete) {
            this.allowDelete = allowDelete;
        }
    }

    /**
     * One Author type serves comment writers, reply writers and the users being replied to. Its id
     * is a String customerId.
     */
    public static class Author {
        private String name;
        private String headImgUrl;
        private String customerId;
        /**
         * False until set. It is read through isExclusiveCustomer, unlike the get-style flag
         * getters above.
         */
        private boolean exclusiveCustomer;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public boolean isExclusiveCustomer() {
            return exclusiveCustomer;
        }

        public void setExclusiveCustomer(boolean exclusiveCustomer) {
            this.exclusiveCustomer = exclusiveCustomer;
        }
    }
}
