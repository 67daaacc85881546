/*
 * Holds a list of material items. Each item has author, text, time, link and QRpath strings plus a
 * list of images, and each image has its own list of watermark boxes. ImgsBean and
 * WatermarkInfosBean implement Parcelable, so an image and its watermarks can travel through an
 * Android Parcel, while ItemBean cannot. Each Parcelable pairs a write method with a reading
 * constructor that must handle the same fields in the same order. The per-image fields localPath,
 * loadBg and loadQr have setters, which lets a caller mark an image's local state after fetching.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class MaterialItemResponse extends BaseResponse {
    private List<ItemBean> result;

    public List<ItemBean> getResult() {
        return result;
    }

    /**
     * Not Parcelable, so a whole item cannot go into a Parcel; only its ImgsBean entries can.
     */
    public static class ItemBean {
        private String authorName;
        private String authorHeadImgUrl;
        private String content;
        private String creationTime;
        private String url;
        private String QRpath;
        private List<ImgsBean> imgs;

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorHeadImgUrl() {
            return authorHeadImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getUrl() {
            return url;
        }

        public String getQRpath() {
            return QRpath;
        }

        /**
         * QRpath is the only settable field of an item, so it can be filled in after the item is
         * fetched.
         */
        public void setQRpath(String QRpath) {
            this.QRpath = QRpath;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Parcels five fields in a fixed order: url, localPath, loadBg, loadQr and then the
         * watermark list.
         */
        public static class ImgsBean implements Parcelable {
            private String url;
            /**
             * localPath and the two flags have setters, unlike url and the watermark list, so they
             * can be updated per image while url stays as received.
             */
            private String localPath;
            private boolean loadBg;
            private boolean loadQr;
            private List<WatermarkInfosBean> watermarkInfos;

            public String getUrl() {
                return url;
            }

            public String getLocalPath() {
                return localPath;
            }

            public void setLocalPath(String localPath) {
                this.localPath = localPath;
            }

            public boolean isLoadBg() {
                return loadBg;
            }

            public void setLoadBg(boolean loadBg) {
                this.loadBg = loadBg;
            }

            public boolean isLoadQr() {
                return loadQr;
            }

            public void setLoadQr(boolean loadQr) {
                this.loadQr = loadQr;
            }

            public List<WatermarkInfosBean> getWatermarkInfos() {
                return watermarkInfos;
            }

            /**
             * A public no-argument constructor alongside the protected Parcel constructor, so an
             * empty instance can still be made without a Parcel.
             */
            public ImgsBean() {
            }

            /**
             * Reads back in exactly the order writeToParcel writes. Swapping two lines here
             * without swapping the matching writes would put values into the wrong fields. For
             * example, url would receive localPath.
             */
            protected ImgsBean(Parcel in) {
                this.url = in.readString();
                this.localPath = in.readString();
                // A boolean is read as a byte, and any nonzero byte means true. writeToParcel
                // writes 1 for true, so true comes back as 1 != 0, which is true.
                this.loadBg = in.readByte() != 0;
                this.loadQr = in.readByte() != 0;
                // Builds the list through WatermarkInfosBean.CREATOR. A null list written by
                // writeTypedList comes back as null, not as an empty list.
                this.watermarkInfos = in.createTypedArrayList(WatermarkInfosBean.CREATOR);
            }

            /**
             * Returns 0 because the parcel holds only strings, bytes and nested Parcelables, with
             * no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
                dest.writeString(this.localPath);
                // Parcel has no boolean write here, so each flag is written as the byte 1 or 0 and
                // decoded in the constructor.
                dest.writeByte(this.loadBg ? (byte) 1 : (byte) 0);
                dest.writeByte(this.loadQr ? (byte) 1 : (byte) 0);
                // Each element is written with its own writeToParcel, so WatermarkInfosBean's
                // field order becomes part of this parcel's layout.
                dest.writeTypedList(this.watermarkInfos);
            }

            /**
             * Used by Android to rebuild an ImgsBean from a Parcel and to size arrays of it.
             * createFromParcel simply delegates to the protected constructor.
             */
            public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
                @Override
                public ImgsBean createFromParcel(Parcel source) {
                    return new ImgsBean(source);
                }

                @Override
                public ImgsBean[] newArray(int size) {
                    return new ImgsBean[size];
                }
            };

            /**
             * Six fields are parcelled in the order watermarkType, color, x, y, width, height: one
             * int, one string, then four doubles.
             */
            public static class WatermarkInfosBean implements Parcelable {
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

                /**
                 * Needed because defining the Parcel constructor removes the implicit no-argument
                 * one.
                 */
                public WatermarkInfosBean() {
                }

                /**
                 * The read order must match writeToParcel line for line. The four doubles share
                 * one type, so swapping two of them would give no error but would put values into
                 * the wrong fields.
                 */
                protected WatermarkInfosBean(Parcel in) {
                    this.watermarkType = in.readInt();
                    this.color = in.readString();
                    this.x = in.readDouble();
                    this.y = in.readDouble();
                    this.width = in.readDouble();
                    this.height = in.readDouble();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Appends the fields in the same order the Parcel constructor reads them back.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.watermarkType);
                    dest.writeString(this.color);
                    dest.writeDouble(this.x);
                    dest.writeDouble(this.y);
                    dest.writeDouble(this.width);
                    dest.writeDouble(this.height);
                }

                /**
                 * Referenced by ImgsBean's createTypedArrayList, so it must stay public and static
                 * for nested lists to be rebuilt.
                 */
                public static final Creator<WatermarkInfosBean> CREATOR = new Creator<WatermarkInfosBean>() {
                    @Override
                    public WatermarkInfosBean createFromParcel(Parcel source) {
                        return new WatermarkInfosBean(source);
                    }

                    @Override
                    public WatermarkInfosBean[] newArray(int size) {
                        return new WatermarkInfosBean[size];
                    }
                };
            }
        }
    }
}
