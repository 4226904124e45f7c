/*
 * Mutable holder for third-party SDK login data. Public fields carry identity, location and
 * session values, and getParamMap exposes the live HashMap that LoginReporter fills with extra
 * entries. toString prints every field and the map.
 */
package com.jalveren.platform.entity;

import java.util.HashMap;
import java.util.Map;

public final class ThirdSdkLoginParam {
    public String city;
    public String imei;
    public String locX;
    public String locY;
    public String province;
    public String realParamStr;
    public String sdkNickname;
    public String sdkSession;
    public String sdkUid;
    public int userId;
    public String userSdkUrl;
    public int version = 0;
    public int sourceId = 1;
    public String flag = "";
    public boolean switchAccount = false;
    /**
     * getParamMap returns this same map, so callers' puts change this object's state; the field is
     * final but its contents are not.
     */
    private final Map<String, String> paramMap = new HashMap<>();

    /**
     * Strings default to empty and the coordinates to "0", while sdkUid, sdkSession and
     * sdkNickname stay null until they are set.
     */
    public ThirdSdkLoginParam() {
        this.userSdkUrl = "";
        this.realParamStr = "";
        this.locX = "0";
        this.locY = "0";
        this.city = "";
        this.province = "";
        this.imei = "";
    }

    public final Map<String, String> getParamMap() {
        return this.paramMap;
    }

    @Override
    public final String toString() {
        return "ThirdSDKLoginParam{userSdkUrl='" + this.userSdkUrl + "', realParamStr='" + this.realParamStr + "', userID=" + this.userId + ", locX='" + this.locX + "', locY='" + this.locY + "', city='" + this.city + "', province='" + this.province + "', imei='" + this.imei + "', sourceid=" + this.sourceId + ", flag='" + this.flag + "', version=" + this.version + ", isSwitchAccount=" + this.switchAccount + ", sdk_uid='" + this.sdkUid + "', sdk_session='" + this.sdkSession + "', sdk_nickname='" + this.sdkNickname + "', paramMap=" + this.paramMap + '}';
    }
}
