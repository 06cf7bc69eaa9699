/*
 * Status block shared by list replies; callers compare status with "1" or "0" as strings.
 */
package com.ralrovel.insurance.net.retrofit.response;

/**
 * 通用返回状态：status "1" 成功，"0" 失败；statusStr 为说明文字
 */
public class PdaRetBaseBean {

    private String status;
    private String statusStr;

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
