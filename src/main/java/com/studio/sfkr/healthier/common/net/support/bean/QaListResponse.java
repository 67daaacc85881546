/*
 * Extends BaseResponse with a list of QaResult items, each Parcelable so it can travel between
 * Android components in an Intent or Bundle. writeToParcel writes a QaResult, and CREATOR rebuilds
 * it through the protected Parcel constructor. Both must use the same field order (isChk, name,
 * introduction, imgUrl, answerUserQty, id) because a Parcel is read back strictly in sequence.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import java.util.List;

public class QaListResponse extends BaseResponse {

    private List<QaResult> result;

    public List<QaResult> getResult() {
        return result;
    }

    public void setResult(List<QaResult> result) {
        this.result = result;
    }

    public static class QaResult implements Parcelable {
        private String id;
        private String name;
        private String introduction;
        private String imgUrl;
        private int answerUserQty;
        /**
         * A selection flag that starts false; it is written to and read from the Parcel along with
         * the other fields.
         */
        private boolean isChk = false;

        /**
         * Declaring this constructor removes the implicit no-argument one, so new QaResult() does
         * not compile. Reads must follow writeToParcel's order exactly; adding or moving a field
         * on only one side shifts every later read.
         */
        protected QaResult(Parcel in) {
            // The boolean travels as a byte, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            isChk = in.readByte() != 0;
            name = in.readString();
            introduction = in.readString();
            imgUrl = in.readString();
            answerUserQty = in.readInt();
            id = in.readString();
        }

        public boolean isChk() {
            return isChk;
        }

        public void setChk(boolean chk) {
            isChk = chk;
        }

        /**
         * Android looks up this static field named CREATOR to rebuild QaResult objects, and
         * newArray supplies typed arrays of a given size.
         */
        public static final Creator<QaResult> CREATOR = new Creator<QaResult>() {
            @Override
            public QaResult createFromParcel(Parcel in) {
                return new QaResult(in);
            }

            @Override
            public QaResult[] newArray(int size) {
                return new QaResult[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getAnswerUserQty() {
            return answerUserQty;
        }

        public void setAnswerUserQty(int answerUserQty) {
            this.answerUserQty = answerUserQty;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored. id is written last, matching the last read in the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isChk ? 1 : 0));
            dest.writeString(name);
            dest.writeString(introduction);
            dest.writeString(imgUrl);
            dest.writeInt(answerUserQty);
            dest.writeString(id);
        }
    }
}
