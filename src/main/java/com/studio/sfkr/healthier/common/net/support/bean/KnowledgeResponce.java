/*
 * Holds a page of knowledge items with their total count at the top level, each item with its
 * cover, counts and an author. Every class here has getters but no setters, so values can arrive
 * only through reflection on the fields; otherwise numbers stay 0 and references null.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class KnowledgeResponce extends BaseResponse {
    private int totalCount;
    private List<ResultBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getItems() {
        return items;
    }

    public static class ResultBean {
        private String itemId;
        private String itemName;
        private String itemCover;
        /**
         * An int with no meaning defined here; 0 when unset.
         */
        private int kind;
        private int readCount;
        private int likeCount;
        /**
         * Null until filled, so check it before reading the author's name or head image.
         */
        private Author author;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemCover() {
            return itemCover;
        }

        public int getKind() {
            return kind;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public Author getAuthor() {
            return author;
        }

        public static class Author {
            private String authorId;
            private String name;
            private String headImageUrl;

            public String getAuthorId() {
                return authorId;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
