/*
 * ID-document type with a code and a display name, stored through LitePal and sent between screens
 * as a Parcelable. Fields go into the parcel in the order id, code, name.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 安家险证件类型
 */
public class IDType extends DataSupport implements Parcelable {

    private int id;

    private String code;

    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public IDType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in IDType(Parcel) must match: id, code, name.
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected IDType(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<IDType> CREATOR = new Parcelable.Creator<IDType>() {
        @Override
        public IDType createFromParcel(Parcel source) {
            return new IDType(source);
        }

        @Override
        public IDType[] newArray(int size) {
            return new IDType[size];
        }
    };
}
