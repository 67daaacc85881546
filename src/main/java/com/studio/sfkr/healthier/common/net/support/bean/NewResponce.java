/*
 * Holds a list of news entries, each with an id, title, cover image url, creation time string and
 * read count, all read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.ArrayList;

public class NewResponce extends BaseResponse {
    /**
     * Typed as a concrete ArrayList rather than List, so callers get ArrayList-specific methods
     * without a cast.
     */
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String newsId;
        private String title;
        private String coverImageUrl;
        private String createTime;
        /**
         * An int that starts at 0 when unset.
         */
        private int readCount;

        public String getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReadCount() {
            return readCount;
        }
    }
}
