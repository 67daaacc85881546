/*
 * Reply envelope whose result is a list of items. Each item has an id, a title, the poster's name
 * and head image URL, a publish time kept as a string, and the anyAnswer flag. The list is null
 * when absent, and every item field is read-only here.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class UnanswerResponce extends BaseResponse {
    private List<ItemsBean> result;

    public List<ItemsBean> getResult() {
        return result;
    }

    public static class ItemsBean {
        private String id;
        private String title;
        private String userName;
        private String userHeadImgUrl;
        private String publishDateTime;
        private boolean anyAnswer;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImgUrl() {
            return userHeadImgUrl;
        }

        public String getPublishDateTime() {
            return publishDateTime;
        }

        public boolean isAnyAnswer() {
            return anyAnswer;
        }
    }
}
