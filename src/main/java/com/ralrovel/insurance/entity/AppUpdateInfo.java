/*
 * Plain holder for app update details, filled only through its setters. The version, isForce and
 * URL stay raw strings and are not parsed here. successed stays false until setSuccessed(true) is
 * called, so a freshly created object reads as not successful.
 */
package com.ralrovel.insurance.entity;

/**
 * 应用升级信息，由升级 XML 填充
 */
public class AppUpdateInfo {

    private String version;
    private String updateInfo;
    private String fileUrl;
    private String versionName;
    private String isForce;
    /**
     * Defaults to false; only an explicit setSuccessed(true) marks the info as obtained.
     */
    private boolean successed;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }
}
