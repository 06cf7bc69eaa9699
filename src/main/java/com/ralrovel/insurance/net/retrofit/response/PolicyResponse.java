/*
 * Holds the reply to a home-insurance submission, including the order number and payment URL, and
 * is `Parcelable` so it can be passed between Android components. All six strings are written and
 * read in the same fixed order.
 */
package com.ralrovel.insurance.net.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyResponse implements Parcelable {

    //错误信息
    private String errorMessage;
    /**
     * 请求来源类型，0：IOS端 1：Android端
     */
    private String fromID;
    //北京城市的的返回编码
    private String gasCode;

    /**
     * Order number the backend returns for the submitted policy.
     */
    private String orderNo;

    /**
     * Payment address sent back with the order.
     */
    private String payUrl;

    /**
     * Backend result code for the submission.
     */
    private String responseCode;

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

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the `Parcel` constructor; each string may be null, and
     * `writeString` keeps that null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorMessage);
        dest.writeString(this.fromID);
        dest.writeString(this.gasCode);
        dest.writeString(this.orderNo);
        dest.writeString(this.payUrl);
        dest.writeString(this.responseCode);
    }

    public PolicyResponse() {
    }

    /**
     * Reads the strings in the same order `writeToParcel` wrote them.
     */
    protected PolicyResponse(Parcel in) {
        this.errorMessage = in.readString();
        this.fromID = in.readString();
        this.gasCode = in.readString();
        this.orderNo = in.readString();
        this.payUrl = in.readString();
        this.responseCode = in.readString();
    }

    /**
     * Android finds this static `CREATOR` when rebuilding a `PolicyResponse` from a `Parcel`.
     */
    public static final Parcelable.Creator<PolicyResponse> CREATOR = new Parcelable.Creator<PolicyResponse>() {
        @Override
        public PolicyResponse createFromParcel(Parcel source) {
            return new PolicyResponse(source);
        }

        @Override
        public PolicyResponse[] newArray(int size) {
            return new PolicyResponse[size];
        }
    };
}
