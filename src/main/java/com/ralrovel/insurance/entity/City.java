/*
 * City stored as a LitePal row through DataSupport, and Parcelable so it can travel between
 * screens. The parcel carries id then name, and the parcel constructor reads them back in that
 * same order.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 允许投保的城市
 */
public class City extends DataSupport implements Parcelable {

    private int id;

    private String name;

    public String getName() {
        return name;
    }

    public City() {
    }

    /**
     * Leaves id at 0; only the name is set.
     */
    public City(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order, id then name, must match the reads in City(Parcel).
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected City(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
