/*
 * Holds a home-insurance query reply: a list of `PenatesInfo` plus many identifying strings, and
 * is `Parcelable` for passing between Android components. The write and read sides handle the
 * twelve strings first and the list last.
 */
package com.ralrovel.insurance.net.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrovel.insurance.entity.PenatesInfo;

import java.util.List;

public class QueryPenatesResponse implements Parcelable {

    /**
     * Written last in the parcel, after all twelve strings, and read last as well.
     */
    private List<PenatesInfo> datas;
    //错误信息
    private String errorMessage;
    /**
     * 请求来源类型，0：IOS端 1：Android端
     */
    private String fromID;
    //北京城市的的返回编码
    private String gasCode;

    /**
     * Order number assigned by the backend.
     */
    private String orderNo;

    /**
     * Serial number carried alongside the order number.
     */
    private String othSerialNo;

    private String payUrl;
    //商户在发起投保时自动生成的保单信息标识
    private String proposalNo;

    /**
     * Kept as a string exactly as sent; no check is made on its value.
     */
    private String requestType;

    private String responseCode;

    /**
     * Sales plan code, stored as a string.
     */
    private String salesPlanCode;

    /**
     * Send time, stored as text and not parsed into a date.
     */
    private String sendTime;

    private String uuid;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFromID() {
        return fromID;
    }

    public void setFromID(String fromID) {
        this.fromID = fromID;
    }

    public String getGasCode() {
        return gasCode;
    }

    public void setGasCode(String gasCode) {
        this.gasCode = gasCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOthSerialNo() {
        return othSerialNo;
    }

    public void setOthSerialNo(String othSerialNo) {
        this.othSerialNo = othSerialNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getProposalNo() {
        return proposalNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = proposalNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getSalesPlanCode() {
        return salesPlanCode;
    }

    public void setSalesPlanCode(String salesPlanCode) {
        this.salesPlanCode = salesPlanCode;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<PenatesInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PenatesInfo> datas) {
        this.datas = datas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorMessage);
        dest.writeString(this.fromID);
        dest.writeString(this.gasCode);
        dest.writeString(this.orderNo);
        dest.writeString(this.othSerialNo);
        dest.writeString(this.payUrl);
        dest.writeString(this.proposalNo);
        dest.writeString(this.requestType);
        dest.writeString(this.responseCode);
        dest.writeString(this.salesPlanCode);
        dest.writeString(this.sendTime);
        dest.writeString(this.uuid);
        // `writeTypedList` requires `PenatesInfo` to be `Parcelable`. A null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(this.datas);
    }

    public QueryPenatesResponse() {
    }

    /**
     * Reads in write order: strings one to twelve, then the list. Any mismatch corrupts every
     * later field.
     */
    protected QueryPenatesResponse(Parcel in) {
        this.errorMessage = in.readString();
        this.fromID = in.readString();
        this.gasCode = in.readString();
        this.orderNo = in.readString();
        this.othSerialNo = in.readString();
        this.payUrl = in.readString();
        this.proposalNo = in.readString();
        this.requestType = in.readString();
        this.responseCode = in.readString();
        this.salesPlanCode = in.readString();
        this.sendTime = in.readString();
        this.uuid = in.readString();
        // Uses `PenatesInfo.CREATOR` to rebuild each element.
        this.datas = in.createTypedArrayList(PenatesInfo.CREATOR);
    }

    /**
     * Android looks up this static `CREATOR` when unparcelling.
     */
    public static final Parcelable.Creator<QueryPenatesResponse> CREATOR = new Parcelable.Creator<QueryPenatesResponse>() {
        @Override
        public QueryPenatesResponse createFromParcel(Parcel source) {
            return new QueryPenatesResponse(source);
        }

        @Override
        public QueryPenatesResponse[] newArray(int size) {
            return new QueryPenatesResponse[size];
        }
    };
}
