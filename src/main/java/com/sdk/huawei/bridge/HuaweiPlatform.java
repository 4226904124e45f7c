/*
 * The Huawei channel adapter: the script side's login, payment, logout and exit go through
 * Huawei's game service, and an account switch in its floating menu signs in again and answers
 * the change-count callback. The signed-in token is kept in the platform's token table. Phone
 * binding, codes, password change and tracking are not Huawei features: they answer that this
 * channel does not support them.
 */
package com.sdk.huawei.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.gameservice.GameService;
import com.jalveren.platform.BaseSdk;
import com.jalveren.platform.LoginCallback;
import com.jalveren.platform.entity.ThirdSdkLoginParam;
import com.jalveren.platform.entity.UserToken;
import com.jalveren.platform.token.UserTokenDao;
import com.jalveren.platform.token.UserTokenLookup;

/**
 * Lazily created singleton; AppActivity sets the change-count callback before the first init, and
 * init records the activity that the account-switch listener uses.
 */
public final class HuaweiPlatform extends BaseSdk {
    private static final String TAG = "HuaweiPlatform";
    private static HuaweiPlatform instance;

    /**
     * Replaced on every init, including the one AppActivity runs in onRestart.
     */
    private Activity activity;
    /**
     * Must be set before an account switch happens, because the switch listener passes it straight
     * to gameLogin as the callback.
     */
    private LoginCallback changeCountCallback;

    public static synchronized HuaweiPlatform getInstance() {
        if (instance == null) {
            instance = new HuaweiPlatform();
        }
        return instance;
    }

    public void init(Activity activity, LoginCallback callback) {
        this.activity = activity;
        registerTables(activity);
        // The listener reads this.activity when the switch happens, not when it is registered, so
        // it uses the activity from the most recent init.
        int code = GameService.connect(activity, new GameService.AccountSwitchListener() {
            @Override
            public void onAccountSwitched() {
                gameLogin(HuaweiPlatform.this.activity, "", changeCountCallback);
            }
        });
        // The connect code is answered as is; for example, code 7 gives {"result":7}.
        callback.onResult(result(code));
    }

    /** Who hears the new login after an account switch. */
    public void setChangeCountCallback(LoginCallback callback) {
        changeCountCallback = callback;
    }

    public void gameLogin(Activity activity, String data, LoginCallback callback) {
        // A failed sign-in answers with its code and leaves the token table untouched.
        int code = GameService.signIn();
        if (code != GameService.OK) {
            callback.onResult(result(code));
            return;
        }
        GameService.Player player = GameService.getPlayer();
        ThirdSdkLoginParam param = new ThirdSdkLoginParam();
        param.sdkUid = player.playerId;
        param.sdkSession = player.sessionToken;
        param.sdkNickname = player.displayName;
        param.realParamStr = data;

        // A single stored row is reused. The first login finds none and inserts a new token whose
        // id is still 0, and ORMLite then generates the id; later logins find that row and update
        // it.
        UserToken token = UserTokenLookup.findFirst();
        UserTokenDao dao = new UserTokenDao();
        if (token == null) {
            token = new UserToken();
        }
        token.uid = player.playerId;
        token.token = player.sessionToken;
        if (token.id == 0) {
            dao.insert(token);
        } else {
            dao.update(token);
        }
        reportLoginSuccess(param, callback);
    }

    /** order is the script's JSON with orderId and amount; without them billing is not asked. */
    public void pay(String order, LoginCallback callback) {
        JSONObject answer = new JSONObject();
        JSONObject request;
        try {
            // Malformed text throws and is caught here; both a parse failure and a null result
            // leave request null, so both fields read as missing.
            request = JSON.parseObject(order);
        } catch (JSONException e) {
            request = null;
        }
        String orderId = request == null ? null : request.getString("orderId");
        // getString also converts a numeric amount, so both 6 and "6" pass the check.
        String amount = request == null ? null : request.getString("amount");
        // Echoed even when it is null; fastjson then leaves the key out of the JSON text.
        answer.put("orderId", orderId);
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(amount)) {
            answer.put("result", -1);
            answer.put("msg", "order needs an orderId and an amount");
        } else {
            // The payment call's return value is answered directly as result, with no msg.
            answer.put("result", GameService.pay(orderId, amount));
        }
        callback.onResult(answer.toJSONString());
    }

    public void logout(Activity activity, String data, LoginCallback callback) {
        GameService.signOut();
        UserTokenDao dao = new UserTokenDao();
        // Deletes every stored row by id, so the next login starts with no row and inserts again.
        for (UserToken token : dao.queryAll()) {
            dao.deleteById(token.id);
        }
        // Answers OK whatever signOut did.
        callback.onResult(result(GameService.OK));
    }

    /** The channel has no exit dialog. */
    public void exit(Activity activity, String data, LoginCallback callback) {
        callback.onResult(result(GameService.OK));
    }

    public void bindPhone(Activity activity, String data, LoginCallback callback) {
        unsupported("bindphone", callback);
    }

    public void getCode(Activity activity, String data, LoginCallback callback) {
        unsupported("getcode", callback);
    }

    public void getCode2(Activity activity, String data, LoginCallback callback) {
        unsupported("getcode2", callback);
    }

    public void changePwd(Activity activity, String data, LoginCallback callback) {
        unsupported("changepwd", callback);
    }

    public void tracking(Activity activity, String data, LoginCallback callback) {
        unsupported("tracking", callback);
    }

    /**
     * Hand-built JSON text; for example, code 0 gives {"result":0}.
     */
    private static String result(int code) {
        return "{\"result\":" + code + "}";
    }

    /**
     * Answers with result -1, the same code pay uses when the order is incomplete, plus a message
     * naming the feature.
     */
    private static void unsupported(String feature, LoginCallback callback) {
        Log.w(TAG, feature + " is not supported by the huawei channel");
        JSONObject answer = new JSONObject();
        answer.put("result", -1);
        answer.put("msg", "the huawei channel does not support " + feature);
        callback.onResult(answer.toJSONString());
    }
}
