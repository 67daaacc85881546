package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * Reply envelope with a paged list at the top level, totalCount beside items, rather than under a
 * result field. Each item carries a read-only id, title, cover image URL and publish time string,
 * int values for audit status, reads and comments, and an Author that holds only an author id.
 */
public class WorksEntity extends BaseResponse {
    private int totalCount;
    private List<Item> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private String id;
        private String title;
        private String coverImageUrl;
        private String publishTime;
        private int auditStatus;
        private int readCount;
        private int commentCount;
        private Author author;
        /**
         * The only writable field of an item; it is local state changed through setCheck and
         * starts false.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public Author getAuthor() {
            return author;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * A different type from VideoDetailsResponce.Author; it holds only the author id.
         */
        public static class Author {
            private String authorId;

            public String getAuthorId() {
                return authorId;
            }
        }
    }
}
