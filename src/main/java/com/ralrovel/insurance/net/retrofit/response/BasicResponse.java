/*
 * Holds the basic reference data downloaded for a user (housing estates, relations, ID types,
 * premium plans, province and city codes, allowed cities and plan codes) and implements
 * `Parcelable` so it can travel between Android components. `writeToParcel` and the `Parcel`
 * constructor must handle the fields in exactly the same order.
 */
package com.ralrovel.insurance.net.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;

import java.util.ArrayList;
import java.util.List;

public class BasicResponse implements Parcelable {
    /**
     * 安家险楼盘
     */
    private List<HouseFrame> gscHouseFrame;
    /**
     * 安家险被保人和投保人关系（中文名）
     */
    private List<InsuredRelation> gscBearing;
    /**
     * 安家险证件类型
     */
    private List<IDType> gscCertificateStyle;
    /**
     * 保费方案
     */
    private List<EnsurePlan> gscEnsurePlan;
    /**
     * 安家险省市对照
     */
    private List<ProvinceCityRelation> gscProvinceCityCode;

    /**
     * 允许投保的城市
     */
    private List<String> citys;

    /**
     * 安心馨险种方案
     */
    private List<AssuranceCode> assuranceCode;

    /**
     * 通用返回参数
     */
    private String code;
    /**
     * Paired with `code`, it describes a failed request; the lists may be null when the server
     * omits them.
     */
    private String errorMessage;

    public List<HouseFrame> getGscHouseFrame() {
        return gscHouseFrame;
    }

    public void setGscHouseFrame(List<HouseFrame> gscHouseFrame) {
        this.gscHouseFrame = gscHouseFrame;
    }

    public List<InsuredRelation> getGscBearing() {
        return gscBearing;
    }

    public void setGscBearing(List<InsuredRelation> gscBearing) {
        this.gscBearing = gscBearing;
    }

    public List<IDType> getGscCertificateStyle() {
        return gscCertificateStyle;
    }

    public void setGscCertificateStyle(List<IDType> gscCertificateStyle) {
        this.gscCertificateStyle = gscCertificateStyle;
    }

    public List<EnsurePlan> getGscEnsurePlan() {
        return gscEnsurePlan;
    }

    public void setGscEnsurePlan(List<EnsurePlan> gscEnsurePlan) {
        this.gscEnsurePlan = gscEnsurePlan;
    }

    public List<ProvinceCityRelation> getGscProvinceCityCode() {
        return gscProvinceCityCode;
    }

    public void setGscProvinceCityCode(List<ProvinceCityRelation> gscProvinceCityCode) {
        this.gscProvinceCityCode = gscProvinceCityCode;
    }

    public List<String> getCitys() {
        return citys;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    public List<AssuranceCode> getAssuranceCode() {
        return assuranceCode;
    }

    public void setAssuranceCode(List<AssuranceCode> assuranceCode) {
        this.assuranceCode = assuranceCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in a fixed order that the `Parcel` constructor reads back. Adding,
     * removing or reordering a field on only one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.gscHouseFrame);
        dest.writeList(this.gscBearing);
        dest.writeList(this.gscCertificateStyle);
        dest.writeList(this.gscEnsurePlan);
        dest.writeList(this.gscProvinceCityCode);
        // `writeTypedList` needs `AssuranceCode` to be `Parcelable`. `writeList` writes the
        // element class name for each item, so its elements only need to be types a `Parcel` can
        // store.
        dest.writeStringList(this.citys);
        dest.writeTypedList(this.assuranceCode);
        dest.writeString(this.code);
        dest.writeString(this.errorMessage);
    }

    public BasicResponse() {
    }

    /**
     * Rebuilds the object in the write order. The first five lists are created empty and then
     * filled, so a null written by `writeList` comes back as an empty list. `citys` and
     * `assuranceCode` come back null when they were written as null.
     */
    protected BasicResponse(Parcel in) {
        this.gscHouseFrame = new ArrayList<HouseFrame>();
        // Each list is read with its element type's class loader so that custom entity classes can
        // be found when they are rebuilt.
        in.readList(this.gscHouseFrame, HouseFrame.class.getClassLoader());
        this.gscBearing = new ArrayList<InsuredRelation>();
        in.readList(this.gscBearing, InsuredRelation.class.getClassLoader());
        this.gscCertificateStyle = new ArrayList<IDType>();
        in.readList(this.gscCertificateStyle, IDType.class.getClassLoader());
        this.gscEnsurePlan = new ArrayList<EnsurePlan>();
        in.readList(this.gscEnsurePlan, EnsurePlan.class.getClassLoader());
        this.gscProvinceCityCode = new ArrayList<ProvinceCityRelation>();
        in.readList(this.gscProvinceCityCode, ProvinceCityRelation.class.getClassLoader());
        this.citys = in.createStringArrayList();
        this.assuranceCode = in.createTypedArrayList(AssuranceCode.CREATOR);
        this.code = in.readString();
        this.errorMessage = in.readString();
    }

    /**
     * Android looks up this static `CREATOR` to rebuild instances. It must stay public and static
     * under this name.
     */
    public static final Creator<BasicResponse> CREATOR = new Creator<BasicResponse>() {
        @Override
        public BasicResponse createFromParcel(Parcel source) {
            return new BasicResponse(source);
        }

        @Override
        public BasicResponse[] newArray(int size) {
            return new BasicResponse[size];
        }
    };
}
