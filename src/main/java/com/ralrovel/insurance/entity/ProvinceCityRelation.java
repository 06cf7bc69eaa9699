/*
 * City name used for province-to-city matching, stored through LitePal and passed as a Parcelable.
 * The parcel holds id then gscCityName.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 安家险省市对照
 */
public class ProvinceCityRelation extends DataSupport implements Parcelable {

    private int id;

    private String gscCityName;

    public String getGscCityName() {
        return gscCityName;
    }

    public ProvinceCityRelation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ProvinceCityRelation(Parcel) reads id then gscCityName in this same order.
        dest.writeInt(this.id);
        dest.writeString(this.gscCityName);
    }

    protected ProvinceCityRelation(Parcel in) {
        this.id = in.readInt();
        this.gscCityName = in.readString();
    }

    public static final Parcelable.Creator<ProvinceCityRelation> CREATOR = new Parcelable.Creator<ProvinceCityRelation>() {
        @Override
        public ProvinceCityRelation createFromParcel(Parcel source) {
            return new ProvinceCityRelation(source);
        }

        @Override
        public ProvinceCityRelation[] newArray(int size) {
            return new ProvinceCityRelation[size];
        }
    };
}
