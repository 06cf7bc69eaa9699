/*
 * Count reply from the gas service: a success flag plus the number of policies in data.
 */
package com.ralrovel.insurance.net.retrofit.response;

public class GasCountResponse {

    private boolean success;
    //保单数量
    private int data;

    public boolean isSuccess() {
        return success;
    }

    public int getData() {
        return data;
    }
}
