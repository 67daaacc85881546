/*
 * A paged list of notifications: PageBean holds a total count and the items, and each item may
 * carry an Extras object. Extras pairs an action string with a JpushExtraEntity.ActionParamsBean,
 * a type reused from elsewhere. All fields are read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class MessageListResponce extends BaseResponse {
    private PageBean result;

    public PageBean getResult() {
        return result;
    }

    public static class PageBean {
        /**
         * Kept apart from the size of items, so callers paging through results should compare
         * against this value rather than the list length.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    public static class ItemsBean {
        private String id;
        private String notificationTitle;
        private String notificationDetail;
        private String imgUrl;
        private String url;
        private String creationTime;
        /**
         * May be null, so callers must check it before reading the action or its parameters.
         */
        private Extras extras;

        public String getId() {
            return id;
        }

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public String getNotificationDetail() {
            return notificationDetail;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public Extras getExtras() {
            return extras;
        }
    }

    /**
     * A top-level nested class, not inside ItemsBean, which lets other code refer to it as
     * MessageListResponce.Extras.
     */
    public static class Extras {
        private String action;
        /**
         * The parameter type is borrowed from JpushExtraEntity, not declared here, so changes to
         * that class change the shape of this field.
         */
        private JpushExtraEntity.ActionParamsBean actionParams;

        public String getAction() {
            return action;
        }

        public JpushExtraEntity.ActionParamsBean getActionParams() {
            return actionParams;
        }
    }
}
