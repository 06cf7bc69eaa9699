/*
 * Gas policy query reply: a success flag, the list of policies, and errMsg describing a failure.
 */
package com.ralrovel.insurance.net.retrofit.response;

import java.util.List;

public class GasPolicyQueryResponse {

    private boolean success;
    private List<RespPolicyItemApp> data;
    private String errMsg;

    public boolean isSuccess() {
        return success;
    }

    public List<RespPolicyItemApp> getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
