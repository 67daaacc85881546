/*
 * Holds dated score entries. Each has a date string, a float score and an upOrDown string, all
 * read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class RecordDatesResponse extends BaseResponse {
    /**
     * Named items, not result as in the sibling responses, so callers read it through getItems.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String date;
        /**
         * A float that starts at 0 when unset.
         */
        private float score;
        private String upOrDown;

        public String getDate() {
            return date;
        }

        public float getScore() {
            return score;
        }

        public String getUpOrDown() {
            return upOrDown;
        }
    }
}
