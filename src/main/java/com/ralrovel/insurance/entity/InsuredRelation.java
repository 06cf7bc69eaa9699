/*
 * Relationship entry linking insured person and policy holder, kept as a code plus a display name.
 * It is stored through LitePal and passed as a Parcelable, with id, code and name written in a
 * fixed order.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 安家险被保人和投保人关系
 */
public class InsuredRelation extends DataSupport implements Parcelable {

    private int id;

    private String code;

    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public InsuredRelation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // IDType-style layout: id, code, name; InsuredRelation(Parcel) reads them back in this
        // order.
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected InsuredRelation(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<InsuredRelation> CREATOR = new Parcelable.Creator<InsuredRelation>() {
        @Override
        public InsuredRelation createFromParcel(Parcel source) {
            return new InsuredRelation(source);
        }

        @Override
        public InsuredRelation[] newArray(int size) {
            return new InsuredRelation[size];
        }
    };
}
