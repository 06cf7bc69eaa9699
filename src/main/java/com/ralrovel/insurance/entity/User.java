/*
 * Read-only login user holding staff code, company code and email; the class provides no setters.
 */
package com.ralrovel.insurance.entity;

/**
 * 登录用户
 */
public class User {

    private String userCode;//工号
    private String companyCode;//公司代码
    private String email;

    public String getUserCode() {
        return userCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getEmail() {
        return email;
    }
}
