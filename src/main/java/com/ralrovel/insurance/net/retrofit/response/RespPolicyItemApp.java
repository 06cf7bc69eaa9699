/*
 * Gas insurance policy returned by the query service, held as strings except the apply time. It is
 * Parcelable so one policy can be passed to another screen. The parcel carries all seventeen
 * fields in declaration order, with applyDate as the only long.
 */
package com.ralrovel.insurance.net.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 燃气险保单
 */
public class RespPolicyItemApp implements Parcelable {

    private String userName;//投保人
    private String gasUserAddress;//燃气用户地址
    private String gasUserId;//燃气用户编号
    private String insrncCode;//险种代码
    private String plan;//方案
    private String insureMoney;//保额
    private String year;//年限
    private String insrncComp;//保险公司代码
    private String beginDate;//起保日期
    private String endDate;//终保日期
    private String userTel;//电话
    private String idNo;//证件号码
    private String cardNo;//燃气卡号
    /**
     * Only non-string field, so the parcel uses writeLong and readLong for it at the fourteenth
     * position.
     */
    private long applyDate;//投保时间，毫秒
    private String remark;//备注
    private String creatorId;//工号
    private String policyNo;//保单号

    public String getUserName() {
        return userName;
    }

    public String getGasUserAddress() {
        return gasUserAddress;
    }

    public String getGasUserId() {
        return gasUserId;
    }

    public String getInsrncCode() {
        return insrncCode;
    }

    public String getPlan() {
        return plan;
    }

    public String getInsureMoney() {
        return insureMoney;
    }

    public String getYear() {
        return year;
    }

    public String getInsrncComp() {
        return insrncComp;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public long getApplyDate() {
        return applyDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the reads in RespPolicyItemApp(Parcel); there are
        // no field names in the parcel, so a mismatch shifts every later value.
        dest.writeString(this.userName);
        dest.writeString(this.gasUserAddress);
        dest.writeString(this.gasUserId);
        dest.writeString(this.insrncCode);
        dest.writeString(this.plan);
        dest.writeString(this.insureMoney);
        dest.writeString(this.year);
        dest.writeString(this.insrncComp);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeString(this.userTel);
        dest.writeString(this.idNo);
        dest.writeString(this.cardNo);
        dest.writeLong(this.applyDate);
        dest.writeString(this.remark);
        dest.writeString(this.creatorId);
        dest.writeString(this.policyNo);
    }

    public RespPolicyItemApp() {
    }

    /**
     * Reads in the same order as writeToParcel, switching to readLong only for applyDate.
     */
    protected RespPolicyItemApp(Parcel in) {
        this.userName = in.readString();
        this.gasUserAddress = in.readString();
        this.gasUserId = in.readString();
        this.insrncCode = in.readString();
        this.plan = in.readString();
        this.insureMoney = in.readString();
        this.year = in.readString();
        this.insrncComp = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.userTel = in.readString();
        this.idNo = in.readString();
        this.cardNo = in.readString();
        this.applyDate = in.readLong();
        this.remark = in.readString();
        this.creatorId = in.readString();
        this.policyNo = in.readString();
    }

    /**
     * Restores a policy through the protected parcel constructor, and newArray returns a
     * null-filled array.
     */
    public static final Parcelable.Creator<RespPolicyItemApp> CREATOR = new Parcelable.Creator<RespPolicyItemApp>() {
        @Override
        public RespPolicyItemApp createFromParcel(Parcel source) {
            return new RespPolicyItemApp(source);
        }

        @Override
        public RespPolicyItemApp[] newArray(int size) {
            return new RespPolicyItemApp[size];
        }
    };
}
