/*
 * Premium plan stored as a LitePal row and passed between screens as a Parcelable. It holds
 * product code, product name, fee and date, all as strings, so no amount or date is parsed here.
 * The class has no setters; within it, only the parcel constructor assigns the fields.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 保费方案
 */
public class EnsurePlan extends DataSupport implements Parcelable {

    private int id;

    private String productCode;

    private String productName;

    private String ensureFee;

    private String ensureDate;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getEnsureFee() {
        return ensureFee;
    }

    public String getEnsureDate() {
        return ensureDate;
    }

    public EnsurePlan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, productCode, productName, ensureFee, ensureDate; EnsurePlan(Parcel)
        // reads in the same order, so adding a field means changing both places together.
        dest.writeInt(this.id);
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.ensureFee);
        dest.writeString(this.ensureDate);
    }

    protected EnsurePlan(Parcel in) {
        this.id = in.readInt();
        this.productCode = in.readString();
        this.productName = in.readString();
        this.ensureFee = in.readString();
        this.ensureDate = in.readString();
    }

    public static final Parcelable.Creator<EnsurePlan> CREATOR = new Parcelable.Creator<EnsurePlan>() {
        @Override
        public EnsurePlan createFromParcel(Parcel source) {
            return new EnsurePlan(source);
        }

        @Override
        public EnsurePlan[] newArray(int size) {
            return new EnsurePlan[size];
        }
    };
}
