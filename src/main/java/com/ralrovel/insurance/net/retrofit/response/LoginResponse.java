/*
 * Holds a login or user-info reply: a status bean plus the user record.
 */
package com.ralrovel.insurance.net.retrofit.response;

import com.ralrovel.insurance.entity.User;

public class LoginResponse  {

    private PdaRetBaseBean pdaRetBaseBean;
    /**
     * Null when the server omits it, for example after a failed login.
     */
    private User user;

    public PdaRetBaseBean getPdaRetBaseBean() {
        return pdaRetBaseBean;
    }

    public void setPdaRetBaseBean(PdaRetBaseBean pdaRetBaseBean) {
        this.pdaRetBaseBean = pdaRetBaseBean;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
