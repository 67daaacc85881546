/*
 * A paged list of medical records: PageBean holds a total count and the current list of Medical
 * entries. Every field is read-only here.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class MedicalResponse extends BaseResponse {
    private PageBean result;

    public PageBean getResult() {
        return result;
    }

    public static class PageBean {
        /**
         * Kept separate from the size of items, so it can be larger than the entries actually
         * present. For example, the total may be 30 while the list holds only 10.
         */
        private int totalCount;
        private List<Medical> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<Medical> getItems() {
            return items;
        }
    }

    /**
     * Declared beside PageBean, not inside it, so it is named MedicalResponse.Medical wherever it
     * is used.
     */
    public static class Medical {
        private String id;
        private String record;
        private String recordDate;
        private String medication;
        private String creatorUserName;

        public String getId() {
            return id;
        }

        public String getRecord() {
            return record;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getMedication() {
            return medication;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }
    }
}
