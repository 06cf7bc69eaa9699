/*
 * Holds one meter's reading and tariff record, which mixes identity and address strings, boxed
 * Double price and quantity values, and int status fields, and carries it between Android
 * components as a Parcel. Fields are set and read through plain getters and setters with no
 * checks. writeToParcel flattens them in one fixed order, and the protected Parcel constructor,
 * reached through CREATOR, restores them in that same order. Each field's write call has a
 * matching read call chosen by its type: writeInt and readInt for the five int fields, writeValue
 * and readValue for the Doubles so that null survives, and writeString and readString for the
 * rest.
 */
package com.ralrovel.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ICHMeterDetail implements Parcelable {

    /**
     * id is a primitive int, so a record that was never set reports 0 rather than null; gpart,
     * jtlevl, isReadySubmit and saveStatus behave the same way.
     */
    private int id;
    private String bp_sort;//付款顺序
    private int gpart;// 表端业务伙伴（定义人员）
    private String str_suppl1;//address1 行政区(办事处)
    private String str_suppl3;//address2 小区名称
    private String str_erg2;//address3 计量点地址2
    private String tel_number; //固定电话
    private String mob_number; //移动电话
    private String gernr;//表端用于抄表的燃气表号
    private String adatsoll;//抄表时间
    private String devloc;//安装位置
    private String vertrag;//合同
    /**
     * preisbtr and the other Double fields are boxed, so null means no value was set; a caller
     * that unboxes one into a double must check for null first or get a NullPointerException.
     */
    private Double preisbtr; //价格
    private String ableinh;//计算因子
    private String ifjtpr; //家庭人口数
    private String v_zwstand;//上次读数（抄表页面需要显示给用户看）
    private String istablart; //结算类型("2":"一大一阶")

    /**
     * qfval through resprice, plus fzval, are all boxed Doubles. Each is parcelled with writeValue
     * rather than writeDouble so that a null survives the round trip.
     */
    private Double qfval; //单表有效资费
    private Double cnval; //下一级资费
    private Double i_zahl; //下一级资费用量
    private Double lowprice; //一大有效资费
    private Double higprice; //下一级资费
    private Double i_zahl2; //下一级资费用量
    private Double morprice; //二大有效资费
    /**
     * jtlevl is the only int among the tariff fields; in the parcel it sits between morprice and
     * yljz.
     */
    private int  jtlevl;//阶梯表
    private Double yljz; //已累计量
    private Double i_zahl3; //下一阶梯档次用量
    private Double resprice; //后一阶梯档次价格
    private String yseqno; // POD序号（老系统人员编号）
    private String roomnumber; //楼号
    private Double fzval;
    private String delstate; //接口来的付费状态（1-月末补收，0-预存）
    private int isReadySubmit;//是否已另存表数据（0：未保存、1：已保存、2：已提交 默认0）
    private String ablbelnr;  //抄表号
    private String ablhinw;  //抄表备注
    /**
     * A plain int whose setter takes any value without a range check; it is 0 on a new instance
     * and is parcelled unchanged.
     */
    private int saveStatus;  //保存状态
    private String ableser; //抄表器号

    /**
     * yfhka through vtxtm are all Strings and are written last in the parcel, in the order they
     * are declared.
     */
    private String yfhka; //水表的描述
    private String yliuf1; //交费点名称
    private String tel_number1; //电话
    private String ycardnum; //卡号
    private String yname; //姓名
    private String yphone; //移动电话
    private String yaddress; //计量点地址1（合同地址）
    private String ystadat; //起始日期
    private String yenddat; //结束日期
    private String yyear; //售水有效期
    private String yintype; //用水性质（01 居民生活）
    private String yqmart;//计费标准（01 居民阶梯单一制）
    private String ypurdat; //购水日期
    private String yzzjbf; //收取污水处理费标志（01 收取，00不收）
    private String yincode;//发票开具标志（01 开，00不开)
    private String idnum; //证件号码
    private String vtxtm; //抄表员姓名

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBp_sort() {
        return bp_sort;
    }

    public void setBp_sort(String bp_sort) {
        this.bp_sort = bp_sort;
    }

    public int getGpart() {
        return gpart;
    }

    public void setGpart(int gpart) {
        this.gpart = gpart;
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

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public String getMob_number() {
        return mob_number;
    }

    public void setMob_number(String mob_number) {
        this.mob_number = mob_number;
    }

    public String getGernr() {
        return gernr;
    }

    public void setGernr(String gernr) {
        this.gernr = gernr;
    }

    public String getAdatsoll() {
        return adatsoll;
    }

    public void setAdatsoll(String adatsoll) {
        this.adatsoll = adatsoll;
    }

    public String getDevloc() {
        return devloc;
    }

    public void setDevloc(String devloc) {
        this.devloc = devloc;
    }

    public String getVertrag() {
        return vertrag;
    }

    public void setVertrag(String vertrag) {
        this.vertrag = vertrag;
    }

    public Double getPreisbtr() {
        return preisbtr;
    }

    public void setPreisbtr(Double preisbtr) {
        this.preisbtr = preisbtr;
    }

    public String getAbleinh() {
        return ableinh;
    }

    public void setAbleinh(String ableinh) {
        this.ableinh = ableinh;
    }

    public String getIfjtpr() {
        return ifjtpr;
    }

    public void setIfjtpr(String ifjtpr) {
        this.ifjtpr = ifjtpr;
    }

    public String getV_zwstand() {
        return v_zwstand;
    }

    public void setV_zwstand(String v_zwstand) {
        this.v_zwstand = v_zwstand;
    }

    public String getIstablart() {
        return istablart;
    }

    public void setIstablart(String istablart) {
        this.istablart = istablart;
    }

    public Double getQfval() {
        return qfval;
    }

    public void setQfval(Double qfval) {
        this.qfval = qfval;
    }

    public Double getCnval() {
        return cnval;
    }

    public void setCnval(Double cnval) {
        this.cnval = cnval;
    }

    public Double getI_zahl() {
        return i_zahl;
    }

    public void setI_zahl(Double i_zahl) {
        this.i_zahl = i_zahl;
    }

    public Double getLowprice() {
        return lowprice;
    }

    public void setLowprice(Double lowprice) {
        this.lowprice = lowprice;
    }

    public Double getHigprice() {
        return higprice;
    }

    public void setHigprice(Double higprice) {
        this.higprice = higprice;
    }

    public Double getI_zahl2() {
        return i_zahl2;
    }

    public void setI_zahl2(Double i_zahl2) {
        this.i_zahl2 = i_zahl2;
    }

    public Double getMorprice() {
        return morprice;
    }

    public void setMorprice(Double morprice) {
        this.morprice = morprice;
    }

    public int getJtlevl() {
        return jtlevl;
    }

    public void setJtlevl(int jtlevl) {
        this.jtlevl = jtlevl;
    }

    public Double getYljz() {
        return yljz;
    }

    public void setYljz(Double yljz) {
        this.yljz = yljz;
    }

    public Double getI_zahl3() {
        return i_zahl3;
    }

    public void setI_zahl3(Double i_zahl3) {
        this.i_zahl3 = i_zahl3;
    }

    public Double getResprice() {
        return resprice;
    }

    public void setResprice(Double resprice) {
        this.resprice = resprice;
    }

    public String getYseqno() {
        return yseqno;
    }

    public void setYseqno(String yseqno) {
        this.yseqno = yseqno;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public Double getFzval() {
        return fzval;
    }

    public void setFzval(Double fzval) {
        this.fzval = fzval;
    }

    public String getDelstate() {
        return delstate;
    }

    public void setDelstate(String delstate) {
        this.delstate = delstate;
    }

    public int getIsReadySubmit() {
        return isReadySubmit;
    }

    public void setIsReadySubmit(int isReadySubmit) {
        this.isReadySubmit = isReadySubmit;
    }

    public String getAblbelnr() {
        return ablbelnr;
    }

    public void setAblbelnr(String ablbelnr) {
        this.ablbelnr = ablbelnr;
    }

    public String getAblhinw() {
        return ablhinw;
    }

    public void setAblhinw(String ablhinw) {
        this.ablhinw = ablhinw;
    }

    public int getSaveStatus() {
        return saveStatus;
    }

    public void setSaveStatus(int saveStatus) {
        this.saveStatus = saveStatus;
    }

    public String getAbleser() {
        return ableser;
    }

    public void setAbleser(String ableser) {
        this.ableser = ableser;
    }

    public String getYfhka() {
        return yfhka;
    }

    public void setYfhka(String yfhka) {
        this.yfhka = yfhka;
    }

    public String getYliuf1() {
        return yliuf1;
    }

    public void setYliuf1(String yliuf1) {
        this.yliuf1 = yliuf1;
    }

    public String getTel_number1() {
        return tel_number1;
    }

    public void setTel_number1(String tel_number1) {
        this.tel_number1 = tel_number1;
    }

    public String getYcardnum() {
        return ycardnum;
    }

    public void setYcardnum(String ycardnum) {
        this.ycardnum = ycardnum;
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

    public String getYyear() {
        return yyear;
    }

    public void setYyear(String yyear) {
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

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getVtxtm() {
        return vtxtm;
    }

    public void setVtxtm(String vtxtm) {
        this.vtxtm = vtxtm;
    }


    /**
     * Android looks up this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<ICHMeterDetail> CREATOR = new Creator<ICHMeterDetail>() {
        @Override
        public ICHMeterDetail createFromParcel(Parcel source) {
            return new ICHMeterDetail(source);
        }

        @Override
        public ICHMeterDetail[] newArray(int size) {
            return new ICHMeterDetail[size];
        }
    };

    /**
     * Returns 0 because only ints, strings and boxed Doubles are written, so the parcel carries no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, only a sequence of values. Each line here has a twin at
        // the same position in the Parcel constructor, and adding, removing or reordering one
        // without the other shifts every later field; for example, dropping the ableinh write
        // would make the constructor read ifjtpr's string into ableinh.
        dest.writeInt(this.id);
        dest.writeString(this.bp_sort);
        dest.writeInt(this.gpart);
        dest.writeString(this.str_suppl1);
        dest.writeString(this.str_suppl3);
        dest.writeString(this.str_erg2);
        dest.writeString(this.tel_number);
        dest.writeString(this.mob_number);
        dest.writeString(this.gernr);
        dest.writeString(this.adatsoll);
        dest.writeString(this.devloc);
        dest.writeString(this.vertrag);
        // writeValue writes a type tag before the value. A null Double becomes a null tag, and
        // 12.5 becomes a double tag followed by 12.5, whereas writeDouble has no way to represent
        // null.
        dest.writeValue(this.preisbtr);
        dest.writeString(this.ableinh);
        dest.writeString(this.ifjtpr);
        dest.writeString(this.v_zwstand);
        dest.writeString(this.istablart);
        dest.writeValue(this.qfval);
        dest.writeValue(this.cnval);
        dest.writeValue(this.i_zahl);
        dest.writeValue(this.lowprice);
        dest.writeValue(this.higprice);
        dest.writeValue(this.i_zahl2);
        dest.writeValue(this.morprice);
        // jtlevl is a primitive and goes through writeInt. Switching it to writeValue would also
        // need readValue on the read side, because the tagged format takes a different number of
        // bytes and would shift everything after it.
        dest.writeInt(this.jtlevl);
        dest.writeValue(this.yljz);
        dest.writeValue(this.i_zahl3);
        dest.writeValue(this.resprice);
        dest.writeString(this.yseqno);
        dest.writeString(this.roomnumber);
        dest.writeValue(this.fzval);
        dest.writeString(this.delstate);
        dest.writeInt(this.isReadySubmit);
        dest.writeString(this.ablbelnr);
        dest.writeString(this.ablhinw);
        dest.writeInt(this.saveStatus);
        dest.writeString(this.ableser);
        dest.writeString(this.yfhka);
        dest.writeString(this.yliuf1);
        dest.writeString(this.tel_number1);
        dest.writeString(this.ycardnum);
        dest.writeString(this.yname);
        dest.writeString(this.yphone);
        dest.writeString(this.yaddress);
        dest.writeString(this.ystadat);
        dest.writeString(this.yenddat);
        dest.writeString(this.yyear);
        dest.writeString(this.yintype);
        dest.writeString(this.yqmart);
        dest.writeString(this.ypurdat);
        dest.writeString(this.yzzjbf);
        dest.writeString(this.yincode);
        dest.writeString(this.idnum);
        dest.writeString(this.vtxtm);
    }

    /**
     * Starts with every String and Double field null and every int field 0.
     */
    public ICHMeterDetail() {
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them, matching each read call's
     * type to its write call. The constructor is reached through CREATOR and starts from the
     * Parcel's current read position.
     */
    protected ICHMeterDetail(Parcel in) {
        this.id = in.readInt();
        this.bp_sort = in.readString();
        this.gpart = in.readInt();
        this.str_suppl1 = in.readString();
        this.str_suppl3 = in.readString();
        this.str_erg2 = in.readString();
        this.tel_number = in.readString();
        this.mob_number = in.readString();
        this.gernr = in.readString();
        this.adatsoll = in.readString();
        this.devloc = in.readString();
        this.vertrag = in.readString();
        // readValue reads the type tag first and returns a Double for a double tag or null for a
        // null tag, so the cast yields null rather than throwing when preisbtr was unset.
        this.preisbtr = (Double) in.readValue(Double.class.getClassLoader());
        this.ableinh = in.readString();
        this.ifjtpr = in.readString();
        this.v_zwstand = in.readString();
        this.istablart = in.readString();
        this.qfval = (Double) in.readValue(Double.class.getClassLoader());
        this.cnval = (Double) in.readValue(Double.class.getClassLoader());
        this.i_zahl = (Double) in.readValue(Double.class.getClassLoader());
        this.lowprice = (Double) in.readValue(Double.class.getClassLoader());
        this.higprice = (Double) in.readValue(Double.class.getClassLoader());
        this.i_zahl2 = (Double) in.readValue(Double.class.getClassLoader());
        this.morprice = (Double) in.readValue(Double.class.getClassLoader());
        // Uses readInt to match the writeInt for jtlevl; its position between morprice and yljz
        // must stay the same as in writeToParcel.
        this.jtlevl = in.readInt();
        this.yljz = (Double) in.readValue(Double.class.getClassLoader());
        this.i_zahl3 = (Double) in.readValue(Double.class.getClassLoader());
        this.resprice = (Double) in.readValue(Double.class.getClassLoader());
        this.yseqno = in.readString();
        this.roomnumber = in.readString();
        this.fzval = (Double) in.readValue(Double.class.getClassLoader());
        this.delstate = in.readString();
        // isReadySubmit and saveStatus come back as plain ints, so a stored value such as 2
        // round-trips unchanged.
        this.isReadySubmit = in.readInt();
        this.ablbelnr = in.readString();
        this.ablhinw = in.readString();
        this.saveStatus = in.readInt();
        this.ableser = in.readString();
        this.yfhka = in.readString();
        this.yliuf1 = in.readString();
        this.tel_number1 = in.readString();
        this.ycardnum = in.readString();
        this.yname = in.readString();
        this.yphone = in.readString();
        this.yaddress = in.readString();
        this.ystadat = in.readString();
        this.yenddat = in.readString();
        this.yyear = in.readString();
        this.yintype = in.readString();
        this.yqmart = in.readString();
        this.ypurdat = in.readString();
        this.yzzjbf = in.readString();
        this.yincode = in.readString();
        this.idnum = in.readString();
        // vtxtm is the last value written, so after this read the Parcel's position sits just past
        // this object's data, where any value parcelled after it begins.
        this.vtxtm = in.readString();
    }
}
