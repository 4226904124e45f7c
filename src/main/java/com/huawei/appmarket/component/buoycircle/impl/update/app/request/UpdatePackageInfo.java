/*
 * Immutable description of one downloadable update: package, version code, URL, size, and the
 * SHA-256 hex that BuoyUpdateController compares the downloaded file against.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.app.request;

/**
 * <pre>
 * 可下载的更新包
 * </pre>
 */
public final class UpdatePackageInfo {
    public final String packageName;

    public final int versionCode;

    public final String downloadUrl;

    public final int size;

    public final String sha256;

    public UpdatePackageInfo(String packageName, int versionCode, String downloadUrl, int size, String sha256) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.downloadUrl = downloadUrl;
        this.size = size;
        this.sha256 = sha256;
    }
}
