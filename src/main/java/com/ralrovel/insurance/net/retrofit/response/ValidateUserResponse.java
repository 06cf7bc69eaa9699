/*
 * Holds the reply from `validateUser`: a success flag, the user info and a message.
 */
package com.ralrovel.insurance.net.retrofit.response;

import com.ralrovel.insurance.entity.IcomeUser;

public class ValidateUserResponse {
    /**
     * False when the key is absent, so a reply missing this field is treated as a failure.
     */
    private boolean success;
    private IcomeUser userInfo;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public IcomeUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(IcomeUser userInfo) {
        this.userInfo = userInfo;
    }
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Puts all three fields in one string; `userInfo` appears through its own `toString`.
     */
    @Override
    public String toString() {
        return "ValidateUserResponse{" +
                "success=" + success +
                ", userInfo=" + userInfo +
                ", msg='" + msg + '\'' +
                '}';
    }
}
