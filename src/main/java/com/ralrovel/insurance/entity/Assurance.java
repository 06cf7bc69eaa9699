/*
 * Plain value object for one insurance record, with text fields apart from the integer year count,
 * that can be passed between Android components as a Parcelable. Unlike AssuranceCode it does not
 * extend DataSupport, so LitePal does not store it. writeToParcel and the Parcel constructor must
 * handle the thirty fields in the same order and with the same types, and CREATOR lets the
 * framework rebuild instances and arrays from a Parcel.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Assurance implements Parcelable {
    /**
     * 表ID
     */
    private String id;
    /**
     * GUID
     */
    private String insur_guid;
    /**
     * 任务编号
     */
    private String taskno;
    /**
     * 客户编号
     */
    private String werks;
    /**
     * 气表编号
     */
    private String ygasnum;
    /**
     * 燃气卡号
     */
    private String ycardnum;
    /**
     * 客户编号
     */
    private String kunnr;
    /**
     * 合同账户
     */
    private String vkont;
    /**
     * 合同
     */
    private String vertrag;
    /**
     * 姓名
     */
    private String yname;
    /**
     * 联系电话
     */
    private String yphone;
    /**
     * 地址
     */
    private String yaddress;
    /**
     * 保险期间开始日期
     */
    private String ystadat;
    /**
     * 保险期间结束日期
     */
    private String yenddat;
    /**
     * 保险期间年份
     */
    private int yyear;
    /**
     * 产品类型:1.意外险 2.包修险 3.基本险
     */
    private String yintype;
    /**
     * 保险产品:PA1.意外险PA2.包修险
     */
    private String yqmart;
    /**
     * 购气日期
     */
    private String ypurdat;
    /**
     * 燃气公司名称
     */
    private String ysaler;
    /**
     * 录入人员
     */
    private String ernam;
    /**
     * 包修保费
     */
    private String yzzjbf;
    /**
     * 保险单号
     */
    private String yincode;
    /**
     * 投保时间：第一次绑卡时间
     */
    private String yinputdat;
    /**
     * 保险人数
     */
    private String yinmun;
    /**
     * 保费金额
     */
    private String vtxtm;
    /**
     * 删除标识
     */
    private String delests;
    /**
     * 扩展字段1
     */
    private String ext1;
    /**
     * 扩展字段2
     */
    private String ext2;
    /**
     * 扩展字段3
     */
    private String ext3;
    /**
     * 被保人证件号
     */
    private String idnum;

    /**
     * The id is a String here while AssuranceCode uses an int id, so moving a value between the
     * two needs explicit conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsur_guid() {
        return insur_guid;
    }

    public void setInsur_guid(String insur_guid) {
        this.insur_guid = insur_guid;
    }

    public String getTaskno() {
        return taskno;
    }

    public void setTaskno(String taskno) {
        this.taskno = taskno;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public String getYgasnum() {
        return ygasnum;
    }

    public void setYgasnum(String ygasnum) {
        this.ygasnum = ygasnum;
    }

    public String getYcardnum() {
        return ycardnum;
    }

    public void setYcardnum(String ycardnum) {
        this.ycardnum = ycardnum;
    }

    public String getKunnr() {
        return kunnr;
    }

    public void setKunnr(String kunnr) {
        this.kunnr = kunnr;
    }

    public String getVkont() {
        return vkont;
    }

    public void setVkont(String vkont) {
        this.vkont = vkont;
    }

    public String getVertrag() {
        return vertrag;
    }

    public void setVertrag(String vertrag) {
        this.vertrag = vertrag;
    }

    public String getYname() {
        return yname;
    }

    public void setYname(String yname) {
        this.yname = yname;
    }

    public String getYphone() {
        return yphone;
    }

    public void setYphone(String yphone) {
        this.yphone = yphone;
    }

    public String getYaddress() {
        return yaddress;
    }

    public void setYaddress(String yaddress) {
        this.yaddress = yaddress;
    }

    public String getYstadat() {
        return ystadat;
    }

    public void setYstadat(String ystadat) {
        this.ystadat = ystadat;
    }

    public String getYenddat() {
        return yenddat;
    }

    public void setYenddat(String yenddat) {
        this.yenddat = yenddat;
    }

    /**
     * The only int field; every other value, including amounts and counts such as yinmun and
     * vtxtm, is held as text.
     */
    public int getYyear() {
        return yyear;
    }

    public void setYyear(int yyear) {
        this.yyear = yyear;
    }

    public String getYintype() {
        return yintype;
    }

    public void setYintype(String yintype) {
        this.yintype = yintype;
    }

    public String getYqmart() {
        return yqmart;
    }

    public void setYqmart(String yqmart) {
        this.yqmart = yqmart;
    }

    public String getYpurdat() {
        return ypurdat;
    }

    public void setYpurdat(String ypurdat) {
        this.ypurdat = ypurdat;
    }

    public String getYsaler() {
        return ysaler;
    }

    public void setYsaler(String ysaler) {
        this.ysaler = ysaler;
    }

    public String getErnam() {
        return ernam;
    }

    public void setErnam(String ernam) {
        this.ernam = ernam;
    }

    public String getYzzjbf() {
        return yzzjbf;
    }

    public void setYzzjbf(String yzzjbf) {
        this.yzzjbf = yzzjbf;
    }

    public String getYincode() {
        return yincode;
    }

    public void setYincode(String yincode) {
        this.yincode = yincode;
    }

    public String getYinputdat() {
        return yinputdat;
    }

    public void setYinputdat(String yinputdat) {
        this.yinputdat = yinputdat;
    }

    public String getYinmun() {
        return yinmun;
    }

    public void setYinmun(String yinmun) {
        this.yinmun = yinmun;
    }

    public String getVtxtm() {
        return vtxtm;
    }

    public void setVtxtm(String vtxtm) {
        this.vtxtm = vtxtm;
    }

    public String getDelests() {
        return delests;
    }

    public void setDelests(String delests) {
        this.delests = delests;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content that would
     * need a flag here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as a flat sequence of 30 values with no names or tags, 29 strings and one
     * int, so the reader must consume them in exactly this order. Adding a field means adding it
     * at the same position here and in the Parcel constructor; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip.
        dest.writeString(this.id);
        dest.writeString(this.insur_guid);
        dest.writeString(this.taskno);
        dest.writeString(this.werks);
        dest.writeString(this.ygasnum);
        dest.writeString(this.ycardnum);
        dest.writeString(this.kunnr);
        dest.writeString(this.vkont);
        dest.writeString(this.vertrag);
        dest.writeString(this.yname);
        dest.writeString(this.yphone);
        dest.writeString(this.yaddress);
        dest.writeString(this.ystadat);
        dest.writeString(this.yenddat);
        // Fifteenth value and the only int: if yyear is 3, writeInt puts 3 in slot 15 and the
        // constructor reads it back with readInt at slot 15. Reading that slot with readString
        // would misalign every later field.
        dest.writeInt(this.yyear);
        dest.writeString(this.yintype);
        dest.writeString(this.yqmart);
        dest.writeString(this.ypurdat);
        dest.writeString(this.ysaler);
        dest.writeString(this.ernam);
        dest.writeString(this.yzzjbf);
        dest.writeString(this.yincode);
        dest.writeString(this.yinputdat);
        dest.writeString(this.yinmun);
        dest.writeString(this.vtxtm);
        dest.writeString(this.delests);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeString(this.ext3);
        // Last value written; idnum must also be the last value read.
        dest.writeString(this.idnum);
    }

    /**
     * No-argument constructor for building records in code; all strings start null and yyear
     * starts at 0.
     */
    public Assurance() {
    }

    /**
     * Reads back in the writeToParcel order; each read advances the Parcel position, so swapping
     * two lines of the same type silently swaps those field values.
     */
    protected Assurance(Parcel in) {
        this.id = in.readString();
        this.insur_guid = in.readString();
        this.taskno = in.readString();
        this.werks = in.readString();
        this.ygasnum = in.readString();
        this.ycardnum = in.readString();
        this.kunnr = in.readString();
        this.vkont = in.readString();
        this.vertrag = in.readString();
        this.yname = in.readString();
        this.yphone = in.readString();
        this.yaddress = in.readString();
        this.ystadat = in.readString();
        this.yenddat = in.readString();
        // Matches the writeInt in slot 15.
        this.yyear = in.readInt();
        this.yintype = in.readString();
        this.yqmart = in.readString();
        this.ypurdat = in.readString();
        this.ysaler = in.readString();
        this.ernam = in.readString();
        this.yzzjbf = in.readString();
        this.yincode = in.readString();
        this.yinputdat = in.readString();
        this.yinmun = in.readString();
        this.vtxtm = in.readString();
        this.delests = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.ext3 = in.readString();
        this.idnum = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Assurance objects from a
     * Parcel, such as an Intent extra; without it unparcelling fails at runtime.
     */
    public static final Parcelable.Creator<Assurance> CREATOR = new Parcelable.Creator<Assurance>() {
        @Override
        public Assurance createFromParcel(Parcel source) {
            return new Assurance(source);
        }

        @Override
        public Assurance[] newArray(int size) {
            return new Assurance[size];
        }
    };
}
