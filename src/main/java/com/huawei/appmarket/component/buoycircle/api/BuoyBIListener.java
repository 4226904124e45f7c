package com.huawei.appmarket.component.buoycircle.api;

/**
 * <pre>
 * 浮标埋点的接收方，由浮标的调用方通过 BuoyAnalyticHelper.setHandler 设置
 * </pre>
 */
public interface BuoyBIListener {
    void onBIReport(String appCode, String value);

    String getPlayerId(String unionId);
}
