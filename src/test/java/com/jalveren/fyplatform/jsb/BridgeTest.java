package com.jalveren.fyplatform.jsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.huawei.gameservice.GameService;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.Script;
import com.jalveren.platform.entity.UserToken;
import com.jalveren.platform.token.UserTokenLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Test
    public void jsCallAnswersEveryTagThroughCallJs() {
        Script.launch();
        for (String tag : new String[]{"login", "logout", "exit", "getcode", "getcode2", "bindphone", "changepwd", "tracking"}) {
            assertEquals("", HTBridge.jsCall(tag, "{}"));
        }
        assertEquals("NO_TAG_MATCH", HTBridge.jsCall("share", "{}"));
        assertTrue(Script.await("callJs('login'").matches("\\(FYEngine\\.htbridge\\.callJs\\('login','\\{\"result\":0,\"userid\":\"\\w+\"\\}'\\)\\);"));
        assertEquals("(FYEngine.htbridge.callJs('logout','{\"result\":0}'));", Script.await("callJs('logout'"));
        assertEquals("(FYEngine.htbridge.callJs('exit','{\"result\":0}'));", Script.await("callJs('exit'"));
        for (String tag : new String[]{"getcode", "getcode2", "bindphone", "changepwd", "tracking"}) {
            assertTrue(Script.await("callJs('" + tag + "'").contains("\"the huawei channel does not support " + tag + "\""));
        }
    }

    @Test
    public void loginStoresTheTokenInPlaceOfThePreviousOneAndLogoutClearsIt() {
        Script.launch();
        HTBridge.jsCall("login", "{}");
        Script.idle();
        UserToken first = UserTokenLookup.findFirst();
        assertEquals(GameService.getPlayer().sessionToken, first.token);
        JavascriptJavaBridge.handleWXLogin("{}");
        assertEquals("wx_login", ShadowLog.getLogsForTag("thr_jsb").get(ShadowLog.getLogsForTag("thr_jsb").size() - 1).msg);
        UserToken second = UserTokenLookup.findFirst();
        assertEquals(first.id, second.id);
        assertNotEquals(first.token, second.token);

        assertTrue(JavascriptJavaBridge.handleWXLogout());
        assertNull(UserTokenLookup.findFirst());
        assertNull(GameService.getPlayer());
    }

    @Test
    public void payAnswersWithTheResultAndTheOrderId() throws Exception {
        Script.launch();
        HTBridge.jsCall("pay", "{\"orderId\":\"o7\",\"amount\":\"6\"}");
        assertEquals("(FYEngine.htbridge.callJs('pay','{\"result\":30000,\"orderId\":\"o7\"}'));", Script.await("callJs('pay'"));

        Field paid = GameService.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            HTBridge.jsCall("pay", "{\"orderId\":\"o8\",\"amount\":\"6\"}");
            assertEquals("(FYEngine.htbridge.callJs('pay','{\"result\":0,\"orderId\":\"o8\"}'));", Script.await("\"o8\""));
            HTBridge.jsCall("pay", "");
            assertTrue(Script.await("needs").contains("\"result\":-1"));
        } finally {
            paid.set(null, false);
        }
    }

    @Test
    public void thirdSdkEntryPoints() {
        Script.launch();
        assertTrue(JavascriptJavaBridge.is3rdSdkLogin());
        assertTrue(JavascriptJavaBridge.is3rdSdkLogout());
        JavascriptJavaBridge.handle3rdSdkLogin("{}");
        assertTrue(Script.await("thirdSdkLoginCallback(").startsWith("thirdSdkLoginCallback({\"result\":0,\"userid\":"));
        JavascriptJavaBridge.toJSCmdLogin("{\"a\": 1}");
        assertEquals("thirdSdkLoginCallback({\"a\":1})", Script.await("({\"a\":1})"));
        JavascriptJavaBridge.toJSCmdLogout("{\"b\": 2}");
        assertEquals("thirdSdkLogoutCallback({\"b\":2})", Script.await("thirdSdkLogoutCallback("));

        JavascriptJavaBridge.handle3rdSdkLogout();
        assertEquals("cc.director.end()", Script.await("cc.director"));
        assertNull(UserTokenLookup.findFirst());
    }

    @Test
    public void exitGameEndsTheDirector() {
        Script.launch();
        JavascriptJavaBridge.exitGame();
        assertEquals("cc.director.end()", Script.await("cc.director"));
    }

    @Test
    public void helpers() throws Exception {
        AppActivity activity = Script.launch();
        String encoded = JavascriptJavaBridge.simpleXor("ABC", "B");
        assertEquals("\u0003\u0000\u0001", encoded);
        assertEquals("ABC", JavascriptJavaBridge.simpleXor(encoded, "B"));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(wifi);
        assertEquals("192.168.1.23", JavascriptJavaBridge.getLocalIp());

        JavascriptJavaBridge.getUA();
        assertTrue(Script.await("dspapi486Callback").matches("dspapi486Callback\\('.+'\\)"));
    }
}
