/*
 * Base for SDK adapters: it inherits the login-report helpers, registers the UserToken table under
 * the usertoken.db helper, and gives empty login and logout hooks to override.
 */
package com.jalveren.platform;

import android.app.Activity;
import android.content.Context;

import com.jalveren.platform.entity.UserToken;
import com.jalveren.platform.token.DatabaseHelper;

public abstract class BaseSdk extends LoginReporter {
    public static void registerTables(Context context) {
        DatabaseHelper.register("usertoken.db", new Class[]{UserToken.class}, context.getApplicationContext());
    }

    public void onLogin(Activity activity, String str) {
    }

    public void onLogout(Activity activity, String str) {
    }
}
