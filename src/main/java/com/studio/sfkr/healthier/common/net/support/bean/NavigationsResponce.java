/*
 * Holds a list of navigation buttons. Each BtnsBean has code, name, logo, url and cornerType
 * strings, a notAvailable flag and an EXparameters object, all read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class NavigationsResponce extends BaseResponse {
    private List<BtnsBean> result;

    public List<BtnsBean> getResult() {
        return result;
    }

    public static class BtnsBean {
        private String code;
        private String name;
        private String logo;
        private String url;
        private String cornerType;
        /**
         * A boolean that starts as false, so a button is treated as available unless the flag is
         * set to true.
         */
        private boolean notAvailable;
        /**
         * An EXparameters object that may be null, so callers must check it before use.
         */
        private EXparameters exParameters;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }

        public String getCornerType() {
            return cornerType;
        }

        public boolean isNotAvailable() {
            return notAvailable;
        }

        public EXparameters getExParameters() {
            return exParameters;
        }
    }
}
