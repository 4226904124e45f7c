/*
 * Stand-in for the Huawei update SDK's description of a published package, which no registry
 * serves.
 */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public final class ApkUpgradeInfo implements Serializable {
    private final String package_;
    private final int versionCode_;
    private final String downurl_;
    private final int size_;
    private final String sha256_;

    public ApkUpgradeInfo(String packageName, int versionCode, String downurl, int size, String sha256) {
        package_ = packageName;
        versionCode_ = versionCode;
        downurl_ = downurl;
        size_ = size;
        sha256_ = sha256;
    }

    public String getPackage_() {
        return package_;
    }

    public int getVersionCode_() {
        return versionCode_;
    }

    public String getDownurl_() {
        return downurl_;
    }

    public int getSize_() {
        return size_;
    }

    public String getSha256_() {
        return sha256_;
    }
}
