/*
 * Holds a list of payment channels, each with a name, display name and icon string plus a select
 * flag.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class PayChannelResponse extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String clientUniqueName;
        private String displayName;
        private String icon;
        /**
         * The only mutable field, so selection state can be toggled on fetched entries. Nothing
         * here keeps exactly one entry selected across the list.
         */
        private boolean select;

        public String getClientUniqueName() {
            return clientUniqueName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
