/*
 * Holds one house record as twenty String fields, some for the address and contract and some for
 * the person tied to it, and carries it between Android components as a Parcel. Every field is
 * nullable and is reached through a plain getter and setter with no checks. writeToParcel flattens
 * the fields in one fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. A field added later must go into both methods at the same
 * position, or every value after it lands in the wrong field.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseInfo implements Parcelable {

    /**
     * city1 is the first value written to the parcel and the first one read back, so it anchors
     * the positional layout that every later field follows.
     */
    private String city1;//address4
    /**
     * str_suppl1：行政区(办事处)
     * str_suppl3：小区名称
     * str_erg2：计量点地址2
     * roomnumber：楼号
     * begru：组团号
     */
    private String street;//address5
    private String str_suppl1;//address1
    private String str_suppl3;//address2
    private String str_erg2;//address3
    private String roomnumber;//房号

    private String begru;//组团


    private String vstelle;//燃气合同
    private String address;//合同地址

    private String partner;//人员编号
    private String name_last;//姓名
    private String tel_number;//人员电话
    private String swerk;//所属公司
    private String idnumber;//身份证号
    private String idype;//证件类型"01 身份证、02护照、03营业执照、04军官证、05港澳通行证、06台湾通行证"

    /**
     * gasCode is the last of the lower-case fields in the parcel; after it come VKONT, VERTRAG,
     * HAUS and BURKS.
     */
    private String gasCode;//气表


    /**
     * Reads BURKS although that field is declared further down; Java resolves fields across the
     * whole class body, so where a field is declared changes neither behaviour nor the parcel
     * layout.
     */
    public String getBURKS() {
        return BURKS;
    }

    public void setBURKS(String BURKS) {
        this.BURKS = BURKS;
    }


    /**
     * VKONT, VERTRAG, HAUS and BURKS are written last in the parcel, in the order these four are
     * declared, and read back in that same order.
     */
    private String VKONT;

    private String VERTRAG;//合同

    private String HAUS;//小区


    private String BURKS;


    public String getVKONT() {
        return VKONT;
    }

    public void setVKONT(String VKONT) {
        this.VKONT = VKONT;
    }

    public String getVERTRAG() {
        return VERTRAG;
    }

    public void setVERTRAG(String VERTRAG) {
        this.VERTRAG = VERTRAG;
    }

    public String getHAUS() {
        return HAUS;
    }

    public void setHAUS(String HAUS) {
        this.HAUS = HAUS;
    }

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStr_suppl1() {
        return str_suppl1;
    }

    public void setStr_suppl1(String str_suppl1) {
        this.str_suppl1 = str_suppl1;
    }

    public String getStr_suppl3() {
        return str_suppl3;
    }

    public void setStr_suppl3(String str_suppl3) {
        this.str_suppl3 = str_suppl3;
    }

    public String getStr_erg2() {
        return str_erg2;
    }

    public void setStr_erg2(String str_erg2) {
        this.str_erg2 = str_erg2;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getBegru() {
        return begru;
    }

    public void setBegru(String begru) {
        this.begru = begru;
    }

    public String getVstelle() {
        return vstelle;
    }

    public void setVstelle(String vstelle) {
        this.vstelle = vstelle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getName_last() {
        return name_last;
    }

    public void setName_last(String name_last) {
        this.name_last = name_last;
    }

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public String getSwerk() {
        return swerk;
    }

    public void setSwerk(String swerk) {
        this.swerk = swerk;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getIdype() {
        return idype;
    }

    public void setIdype(String idype) {
        this.idype = idype;
    }

    public String getGasCode() {
        return gasCode;
    }

    public void setGasCode(String gasCode) {
        this.gasCode = gasCode;
    }

    /**
     * Leaves all twenty fields null; such an object still parcels without error, because
     * writeString and readString carry null through as null.
     */
    public HouseInfo(){

    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling. createFromParcel
     * hands the Parcel to the protected constructor, and newArray only allocates an array of the
     * requested size, so size 3 gives three null slots.
     */
    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    /**
     * Returns 0 because only strings are written, so the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position with no field names, so each line here has a twin at
        // the same position in the Parcel constructor; swapping two lines here without swapping
        // them there silently exchanges those two values.
        dest.writeString(this.city1);
        dest.writeString(this.street);
        dest.writeString(this.str_suppl1);
        dest.writeString(this.str_suppl3);
        dest.writeString(this.str_erg2);
        dest.writeString(this.roomnumber);
        dest.writeString(this.begru);
        dest.writeString(this.vstelle);
        dest.writeString(this.address);
        dest.writeString(this.partner);
        dest.writeString(this.name_last);
        dest.writeString(this.tel_number);
        dest.writeString(this.swerk);
        dest.writeString(this.idnumber);
        dest.writeString(this.idype);
        dest.writeString(this.gasCode);
        dest.writeString(this.VKONT);
        dest.writeString(this.VERTRAG);
        dest.writeString(this.HAUS);
        dest.writeString(this.BURKS);

    }

    /**
     * Reads the twenty strings in exactly the order writeToParcel wrote them, starting from the
     * Parcel's current read position, and leaves that position just past this object's data.
     */
    protected HouseInfo(Parcel in) {
        this.city1 = in.readString();
        this.street = in.readString();
        this.str_suppl1 = in.readString();
        this.str_suppl3 = in.readString();
        this.str_erg2 = in.readString();
        this.roomnumber = in.readString();
        this.begru = in.readString();
        this.vstelle = in.readString();
        this.address = in.readString();
        this.partner = in.readString();
        this.name_last = in.readString();
        this.tel_number = in.readString();
        this.swerk = in.readString();
        this.idnumber = in.readString();
        this.idype = in.readString();
        this.gasCode = in.readString();
        this.VKONT = in.readString();
        this.VERTRAG = in.readString();
        this.HAUS = in.readString();
        this.BURKS = in.readString();
    }
}
