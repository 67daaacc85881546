/*
 * Holds a list of poster materials. Each ResultBean has content, url, material url and QRpath
 * strings plus a list of images, and each image has a list of watermark boxes. It mirrors
 * MaterialItemResponse's nesting but declares its own classes.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class PosterMaterialResponce extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String content;
        private String url;
        private String posterMaterialURL;
        /**
         * QRpath is the only settable field of a material entry, so it can be filled in after the
         * entry is fetched.
         */
        private String QRpath;
        private List<ImgsBean> imgs;

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getPosterMaterialURL() {
            return posterMaterialURL;
        }

        public String getQRpath() {
            return QRpath;
        }

        public void setQRpath(String QRpath) {
            this.QRpath = QRpath;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Has only url and watermarkInfos, none of the local path or load flags found in
         * MaterialItemResponse's ImgsBean. It is also not Parcelable, so it cannot be passed
         * through a Parcel.
         */
        public static class ImgsBean {
            private String url;
            private List<WatermarkInfosBean> watermarkInfos;

            public String getUrl() {
                return url;
            }

            public List<WatermarkInfosBean> getWatermarkInfos() {
                return watermarkInfos;
            }

            /**
             * Same six fields as MaterialItemResponse's WatermarkInfosBean, but a distinct type:
             * instances of one cannot be used where the other is expected without copying each
             * field.
             */
            public static class WatermarkInfosBean {
                private int watermarkType;
                private String color;
                private double x;
                private double y;
                private double width;
                private double height;

                public int getWatermarkType() {
                    return watermarkType;
                }

                public String getColor() {
                    return color;
                }

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }

                public double getWidth() {
                    return width;
                }

                public double getHeight() {
                    return height;
                }
            }
        }
    }
}
