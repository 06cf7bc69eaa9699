/*
 * Property entry with a code and a display name, stored through LitePal and passed between screens
 * as a Parcelable. The parcel holds id, code, name in a fixed order.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 安家险楼盘
 */
public class HouseFrame extends DataSupport implements Parcelable {

    private int id;

    private String code;

    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public HouseFrame() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with HouseFrame(Parcel): id, then code, then name.
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected HouseFrame(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<HouseFrame> CREATOR = new Parcelable.Creator<HouseFrame>() {
        @Override
        public HouseFrame createFromParcel(Parcel source) {
            return new HouseFrame(source);
        }

        @Override
        public HouseFrame[] newArray(int size) {
            return new HouseFrame[size];
        }
    };
}
