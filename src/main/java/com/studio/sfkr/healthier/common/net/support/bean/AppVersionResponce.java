/*
 * Reports the newest version under result, which holds forceToUpgrade beside an AppVersionBean
 * with the download url, a remark and isMust. The two flags are separate fields and nothing here
 * ties one to the other, so a caller deciding whether an upgrade is required must pick which one
 * it reads.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * The newest app version and whether the installed one must be upgraded.
 */
public class AppVersionResponce extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A missing value reads as false.
         */
        private boolean forceToUpgrade;
        private AppVersionBean appVersion;

        public boolean isForceToUpgrade() {
            return forceToUpgrade;
        }

        public void setForceToUpgrade(boolean forceToUpgrade) {
            this.forceToUpgrade = forceToUpgrade;
        }

        public AppVersionBean getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(AppVersionBean appVersion) {
            this.appVersion = appVersion;
        }

        public static class AppVersionBean {
            private String url;
            private String remark;
            /**
             * Its accessors are named isIsMust and setIsMust, so a deserializer that binds by
             * property name must see it as isMust.
             */
            private boolean isMust;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isIsMust() {
                return isMust;
            }

            public void setIsMust(boolean isMust) {
                this.isMust = isMust;
            }
        }
    }
}
