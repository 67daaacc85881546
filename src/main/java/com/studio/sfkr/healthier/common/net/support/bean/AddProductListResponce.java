/*
 * Models the paged product list returned by the server, on top of BaseResponse. getResult gives a
 * ResultBean with totalCount and a list of ItemsBean, and each item carries its spec entries as
 * GoodsSpecRelationshipsBean. Only ItemsBean and GoodsSpecRelationshipsBean implement Parcelable,
 * so single items and their specs can pass through an Android Parcel, while the response and
 * ResultBean cannot. Each Parcelable class writes its fields in writeToParcel and reads them back
 * in its Parcel constructor. Those two must use exactly the same order, and nothing else ties them
 * together.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AddProductListResponce extends BaseResponse {

    /**
     * Stays null until setResult is called; getResult hands back this same object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Nothing here ties totalCount to items.size(); the two are set independently.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One product row. Its Parcel layout is: isChk as a byte, code, name, priceInYuan as a
         * nullable value, imgs, productBrandName, availableInventory as an int, id, description,
         * then the spec list.
         */
        public static class ItemsBean implements Parcelable{

            /**
             * Starts false on every new instance, and travels through a Parcel as the first byte
             * written.
             */
            private boolean isChk=false;
            private String code;
            private String name;
            /**
             * A boxed Double rather than double, so a missing price can be null; writeValue and
             * readValue keep that null across a Parcel.
             */
            private Double priceInYuan;
            private String imgs;
            private String productBrandName;
            private int availableInventory;
            private String id;
            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isChk() {
                return isChk;
            }

            public void setChk(boolean chk) {
                isChk = chk;
            }

            /**
             * Declared after the accessors above, but parceled last, after description.
             */
            private List<GoodsSpecRelationshipsBean> goodsSpecRelationships;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Double getPriceInYuan() {
                return priceInYuan;
            }

            public void setPriceInYuan(Double priceInYuan) {
                this.priceInYuan = priceInYuan;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getProductBrandName() {
                return productBrandName;
            }

            public void setProductBrandName(String productBrandName) {
                this.productBrandName = productBrandName;
            }

            public int getAvailableInventory() {
                return availableInventory;
            }

            public void setAvailableInventory(int availableInventory) {
                this.availableInventory = availableInventory;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<GoodsSpecRelationshipsBean> getGoodsSpecRelationships() {
                return goodsSpecRelationships;
            }

            public void setGoodsSpecRelationships(List<GoodsSpecRelationshipsBean> goodsSpecRelationships) {
                this.goodsSpecRelationships = goodsSpecRelationships;
            }

            /**
             * One spec entry of an item, parceled as goodsId, productSpeclId, productSpeclName,
             * productSpecValue, id. Its id is an int, while ItemsBean.id is a String.
             */
            public static class GoodsSpecRelationshipsBean  implements Parcelable{

                private String goodsId;
                private int productSpeclId;
                private String productSpeclName;
                private String productSpecValue;
                private int id;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public int getProductSpeclId() {
                    return productSpeclId;
                }

                public void setProductSpeclId(int productSpeclId) {
                    this.productSpeclId = productSpeclId;
                }

                public String getProductSpeclName() {
                    return productSpeclName;
                }

                public void setProductSpeclName(String productSpeclName) {
                    this.productSpeclName = productSpeclName;
                }

                public String getProductSpecValue() {
                    return productSpecValue;
                }

                public void setProductSpecValue(String productSpecValue) {
                    this.productSpecValue = productSpecValue;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Returning 0 declares that the parceled contents hold no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Write order must match the Parcel constructor below field for field. Swapping
                 * two int writes, say productSpeclId and id, would silently swap their values on
                 * read.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.goodsId);
                    dest.writeInt(this.productSpeclId);
                    dest.writeString(this.productSpeclName);
                    dest.writeString(this.productSpecValue);
                    dest.writeInt(this.id);
                }

                /**
                 * Needed because declaring the Parcel constructor removes Java's implicit
                 * no-argument constructor.
                 */
                public GoodsSpecRelationshipsBean() {
                }

                /**
                 * Reads in the same order writeToParcel wrote; the CREATOR below calls it.
                 */
                protected GoodsSpecRelationshipsBean(Parcel in) {
                    this.goodsId = in.readString();
                    this.productSpeclId = in.readInt();
                    this.productSpeclName = in.readString();
                    this.productSpecValue = in.readString();
                    this.id = in.readInt();
                }

                /**
                 * Android looks up this static CREATOR field by name when unparceling, including
                 * for each element in ItemsBean's readList. newArray builds typed arrays of the
                 * requested size.
                 */
                public static final Creator<GoodsSpecRelationshipsBean> CREATOR = new Creator<GoodsSpecRelationshipsBean>() {
                    @Override
                    public GoodsSpecRelationshipsBean createFromParcel(Parcel source) {
                        return new GoodsSpecRelationshipsBean(source);
                    }

                    @Override
                    public GoodsSpecRelationshipsBean[] newArray(int size) {
                        return new GoodsSpecRelationshipsBean[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Mirrors ItemsBean(Parcel) step for step. The boolean becomes byte 1 or 0, and
             * writeList stores each spec entry, which is why GoodsSpecRelationshipsBean must be
             * Parcelable too.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte(this.isChk ? (byte) 1 : (byte) 0);
                dest.writeString(this.code);
                dest.writeString(this.name);
                dest.writeValue(this.priceInYuan);
                dest.writeString(this.imgs);
                dest.writeString(this.productBrandName);
                dest.writeInt(this.availableInventory);
                dest.writeString(this.id);
                dest.writeString(this.description);
                dest.writeList(this.goodsSpecRelationships);
            }

            /**
             * Kept because declaring ItemsBean(Parcel) removes the implicit no-argument
             * constructor.
             */
            public ItemsBean() {
            }

            protected ItemsBean(Parcel in) {
                // Any nonzero byte reads as true, so the 1 written for true maps back to true and
                // 0 to false.
                this.isChk = in.readByte() != 0;
                this.code = in.readString();
                this.name = in.readString();
                // The class loader argument lets readValue rebuild the Double; a null written by
                // writeValue comes back as null.
                this.priceInYuan = (Double) in.readValue(Double.class.getClassLoader());
                this.imgs = in.readString();
                this.productBrandName = in.readString();
                this.availableInventory = in.readInt();
                this.id = in.readString();
                this.description = in.readString();
                // A fresh ArrayList is created first because readList fills the list it is given
                // rather than returning one. As a result, the field is never null after
                // unparceling.
                this.goodsSpecRelationships = new ArrayList<GoodsSpecRelationshipsBean>();
                // The GoodsSpecRelationshipsBean class loader lets the Parcel find that class's
                // CREATOR for each element.
                in.readList(this.goodsSpecRelationships, GoodsSpecRelationshipsBean.class.getClassLoader());
            }

            /**
             * Same role as the nested CREATOR: createFromParcel delegates to the protected Parcel
             * constructor.
             */
            public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }
}
