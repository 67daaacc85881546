/*
 * Holds a list of message categories. Each entry has a code, name and image string, an unread
 * count and one nested newest notification, and every field is read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class MessageCenterResponce extends BaseResponse {
    private List<ItemsBean> result;

    public List<ItemsBean> getResult() {
        return result;
    }

    public static class ItemsBean {
        private String code;
        private String name;
        private String img;
        /**
         * An int count that starts at 0 when nothing sets it.
         */
        private int notReadQty;
        /**
         * A single object, not a list, so only one latest notification is held per category. It
         * may be null if none was set.
         */
        private NewestNotification newestNotification;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getNotReadQty() {
            return notReadQty;
        }

        public NewestNotification getNewestNotification() {
            return newestNotification;
        }

        public static class NewestNotification {
            private String content;
            private String dateTime;

            public String getContent() {
                return content;
            }

            public String getDateTime() {
                return dateTime;
            }
        }
    }
}
