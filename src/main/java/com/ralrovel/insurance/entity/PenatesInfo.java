/*
 * Policy record of forty string fields, covering seller, gas meter, plan, dates, policy holder,
 * insured person, property address and the order or policy numbers returned afterwards. It is
 * Parcelable so a whole policy can be handed from one screen to the next. Only part of the fields
 * have getters, but every field, including salesplancode, yyears, fee, cuky, age, nature,
 * postcode, bnature, bpostcode, city, orderno, othserialno, gid, uuid, message and isoutflag, is
 * written to and read from the parcel. No field is parsed or checked here; dates, fee and age stay
 * as strings.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 安家险（家财险）保单，字段名与投保表单 gscPolicyVo[0].* 一致
 */
public class PenatesInfo implements Parcelable {

    private String salesplancode;//销售人员工号
    private String bukrs;//公司代码
    private String kunnr;//客户编号：公司代码+工号
    private String gasnum;//燃气表号
    private String ypcode;//保费方案代码
    private String pcontent;//保费方案名称
    private String yyears;//保险年限
    private String fee;//保费
    private String cuky;//币种
    private String sdatum;//投保日期 yyyy-MM-dd HH:mm:ss
    private String suzeit;//投保时间 yyyy-MM-dd HH:mm:ss
    private String ystadat;//保险起期
    private String yenddat;//保险止期
    private String housestru;//房屋结构代码
    private String name;//投保人姓名
    private String idype;//投保人证件类型代码
    private String idnumber;//投保人证件号码
    private String mobile;//投保人手机
    private String birthday;//投保人生日
    private String age;//投保人年龄
    private String email;//投保人邮箱
    private String nature;//投保人性质
    private String address;//投保人地址
    private String postcode;//投保人邮编
    private String relation;//与被保人关系代码
    private String bname;//被保人姓名
    private String bidype;//被保人证件类型代码
    private String bidnumber;//被保人证件号码
    private String bnature;//被保人性质
    private String baddress;//被保人地址
    private String bpostcode;//被保人邮编
    private String yaddress;//保险标的地址
    private String city;//城市
    private String orderno;//订单号
    private String policyno;//保单号
    private String othserialno;//第三方流水号
    private String gid;
    private String uuid;
    private String message;
    private String isoutflag;

    /**
     * The getters cover a subset of the fields; the rest can only be reached through the parcel.
     */
    public String getBukrs() {
        return bukrs;
    }

    public String getKunnr() {
        return kunnr;
    }

    public String getGasnum() {
        return gasnum;
    }

    public String getYpcode() {
        return ypcode;
    }

    public String getPcontent() {
        return pcontent;
    }

    public String getSdatum() {
        return sdatum;
    }

    public String getSuzeit() {
        return suzeit;
    }

    public String getYstadat() {
        return ystadat;
    }

    public String getYenddat() {
        return yenddat;
    }

    public String getHousestru() {
        return housestru;
    }

    public String getName() {
        return name;
    }

    public String getIdype() {
        return idype;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getRelation() {
        return relation;
    }

    public String getBname() {
        return bname;
    }

    public String getBidype() {
        return bidype;
    }

    public String getBidnumber() {
        return bidnumber;
    }

    public String getBaddress() {
        return baddress;
    }

    public String getYaddress() {
        return yaddress;
    }

    public String getPolicyno() {
        return policyno;
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Forty writeString calls in field declaration order. PenatesInfo(Parcel) must read the
        // same fields in exactly the same order, because the parcel holds no field names. A field
        // added or moved in only one of the two places shifts every value after it.
        dest.writeString(this.salesplancode);
        dest.writeString(this.bukrs);
        dest.writeString(this.kunnr);
        dest.writeString(this.gasnum);
        dest.writeString(this.ypcode);
        dest.writeString(this.pcontent);
        dest.writeString(this.yyears);
        dest.writeString(this.fee);
        dest.writeString(this.cuky);
        dest.writeString(this.sdatum);
        dest.writeString(this.suzeit);
        dest.writeString(this.ystadat);
        dest.writeString(this.yenddat);
        dest.writeString(this.housestru);
        dest.writeString(this.name);
        dest.writeString(this.idype);
        dest.writeString(this.idnumber);
        dest.writeString(this.mobile);
        dest.writeString(this.birthday);
        dest.writeString(this.age);
        dest.writeString(this.email);
        dest.writeString(this.nature);
        dest.writeString(this.address);
        dest.writeString(this.postcode);
        dest.writeString(this.relation);
        dest.writeString(this.bname);
        dest.writeString(this.bidype);
        dest.writeString(this.bidnumber);
        dest.writeString(this.bnature);
        dest.writeString(this.baddress);
        dest.writeString(this.bpostcode);
        dest.writeString(this.yaddress);
        dest.writeString(this.city);
        dest.writeString(this.orderno);
        dest.writeString(this.policyno);
        dest.writeString(this.othserialno);
        dest.writeString(this.gid);
        dest.writeString(this.uuid);
        dest.writeString(this.message);
        dest.writeString(this.isoutflag);
    }

    /**
     * Leaves every field null.
     */
    public PenatesInfo() {
    }

    protected PenatesInfo(Parcel in) {
        // Mirrors writeToParcel one for one; the twentieth read fills age and the fortieth fills
        // isoutflag, matching the write positions.
        this.salesplancode = in.readString();
        this.bukrs = in.readString();
        this.kunnr = in.readString();
        this.gasnum = in.readString();
        this.ypcode = in.readString();
        this.pcontent = in.readString();
        this.yyears = in.readString();
        this.fee = in.readString();
        this.cuky = in.readString();
        this.sdatum = in.readString();
        this.suzeit = in.readString();
        this.ystadat = in.readString();
        this.yenddat = in.readString();
        this.housestru = in.readString();
        this.name = in.readString();
        this.idype = in.readString();
        this.idnumber = in.readString();
        this.mobile = in.readString();
        this.birthday = in.readString();
        this.age = in.readString();
        this.email = in.readString();
        this.nature = in.readString();
        this.address = in.readString();
        this.postcode = in.readString();
        this.relation = in.readString();
        this.bname = in.readString();
        this.bidype = in.readString();
        this.bidnumber = in.readString();
        this.bnature = in.readString();
        this.baddress = in.readString();
        this.bpostcode = in.readString();
        this.yaddress = in.readString();
        this.city = in.readString();
        this.orderno = in.readString();
        this.policyno = in.readString();
        this.othserialno = in.readString();
        this.gid = in.readString();
        this.uuid = in.readString();
        this.message = in.readString();
        this.isoutflag = in.readString();
    }

    /**
     * Rebuilds a policy through the protected parcel constructor, and newArray gives a null-filled
     * array of the requested size.
     */
    public static final Creator<PenatesInfo> CREATOR = new Creator<PenatesInfo>() {
        @Override
        public PenatesInfo createFromParcel(Parcel source) {
            return new PenatesInfo(source);
        }

        @Override
        public PenatesInfo[] newArray(int size) {
            return new PenatesInfo[size];
        }
    };
}
