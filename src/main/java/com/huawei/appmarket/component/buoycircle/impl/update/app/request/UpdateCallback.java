package com.huawei.appmarket.component.buoycircle.impl.update.app.request;

/**
 * <pre>
 * 更新检查结果：1000 有更新（附包信息），1201 检查失败，1202 无更新，1203 版本比本地旧
 * </pre>
 */
public interface UpdateCallback {
    void onCheckResult(int code, UpdatePackageInfo info);
}
