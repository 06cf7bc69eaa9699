/*
 * LitePal entity for one coverage row that can also travel in a Parcel.
 * BasicLocalDataSource.saveOrUpdate fills its table from the server response, replacing all rows,
 * and PenatesLocalDataSource.getAssuranceCode reads them back. The Parcel writer and reader must
 * keep the same six-value order.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 保额存储实体类
 */
public class AssuranceCode extends DataSupport implements Parcelable {
    /**
     * LitePal treats a field named id as the primary key and assigns it when the row is saved.
     */
    private int id;

    private String werks;

    private String yintype;

    private String yincode;

    private int yyear;

    private String yzzjbf;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public String getYintype() {
        return yintype;
    }

    public void setYintype(String yintype) {
        this.yintype = yintype;
    }

    public String getYincode() {
        return yincode;
    }

    public void setYincode(String yincode) {
        this.yincode = yincode;
    }

    public int getYyear() {
        return yyear;
    }

    public void setYyear(int yyear) {
        this.yyear = yyear;
    }

    public String getYzzjbf() {
        return yzzjbf;
    }

    public void setYzzjbf(String yzzjbf) {
        this.yzzjbf = yzzjbf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, werks, yintype, yincode, yyear, yzzjbf, with ints in slots 1 and 5; the Parcel
     * constructor reads in the same order, so a field added here must be added at the same
     * position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.werks);
        dest.writeString(this.yintype);
        dest.writeString(this.yincode);
        dest.writeInt(this.yyear);
        dest.writeString(this.yzzjbf);
    }

    public AssuranceCode() {
    }

    protected AssuranceCode(Parcel in) {
        this.id = in.readInt();
        this.werks = in.readString();
        this.yintype = in.readString();
        this.yincode = in.readString();
        this.yyear = in.readInt();
        this.yzzjbf = in.readString();
    }

    /**
     * Rebuilds an AssuranceCode from a Parcel through the protected constructor; newArray returns
     * an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<AssuranceCode> CREATOR = new Parcelable.Creator<AssuranceCode>() {
        @Override
        public AssuranceCode createFromParcel(Parcel source) {
            return new AssuranceCode(source);
        }

        @Override
        public AssuranceCode[] newArray(int size) {
            return new AssuranceCode[size];
        }
    };
}
