package com.studio.sfkr.healthier.common.net.support.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag of id, name and int type that can cross a Parcel. writeToParcel and the Parcel constructor
 * must keep the same order: string id, string name, int type. A new field has to go at the same
 * place in both, or every later read shifts onto the wrong value.
 */
public class Tags implements Parcelable {
    private String id;
    private String name;
    private int type;

    public Tags(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    protected Tags(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
    }

    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel source) {
            return new Tags(source);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };
}
