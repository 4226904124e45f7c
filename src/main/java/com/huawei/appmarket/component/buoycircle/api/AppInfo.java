/*
 * Immutable record of the app that hosts the floating menu: its package name, union id and trigger
 * API string, set once by the constructor and only read back through the getters.
 */
package com.huawei.appmarket.component.buoycircle.api;

/**
 * <pre>
 * 浮标所在应用的信息
 * </pre>
 */
public final class AppInfo {
    private final String packageName;

    private final String unionId;

    private final String triggerApi;

    public AppInfo(String packageName, String unionId, String triggerApi) {
        this.packageName = packageName;
        this.unionId = unionId;
        this.triggerApi = triggerApi;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getTriggerApi() {
        return triggerApi;
    }
}
