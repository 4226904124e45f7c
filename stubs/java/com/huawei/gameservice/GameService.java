/*
 * Stand-in for Huawei's game service, which no registry serves: no server and no store account.
 * It signs in a local player with a fresh session token, signs out, lets a caller raise an
 * account switch as the service's floating menu would, and its billing always answers unpaid.
 */
package com.huawei.gameservice;

import android.app.Activity;

import java.util.UUID;

public final class GameService {
    public static final int OK = 0;
    public static final int NOT_CONNECTED = 7001;
    public static final int UNPAID = 30000;

    public interface AccountSwitchListener {
        void onAccountSwitched();
    }

    public static final class Player {
        public final String playerId;
        public final String displayName;
        public final String sessionToken;

        Player(String playerId, String displayName, String sessionToken) {
            this.playerId = playerId;
            this.displayName = displayName;
            this.sessionToken = sessionToken;
        }
    }

    private static Activity connected;
    private static AccountSwitchListener switchListener;
    private static String localPlayerId = "local_player";
    private static Player player;
    private static boolean paid = false;

    public static int connect(Activity activity, AccountSwitchListener listener) {
        connected = activity;
        switchListener = listener;
        return OK;
    }

    /** Signs in the local player; without a connection it answers NOT_CONNECTED. */
    public static int signIn() {
        if (connected == null) {
            return NOT_CONNECTED;
        }
        player = new Player(localPlayerId, "Player " + localPlayerId, UUID.randomUUID().toString());
        return OK;
    }

    public static Player getPlayer() {
        return player;
    }

    public static void signOut() {
        player = null;
    }

    /** What the floating menu does when the user picks another account. */
    public static void switchAccount(String playerId) {
        localPlayerId = playerId;
        player = null;
        if (switchListener != null) {
            switchListener.onAccountSwitched();
        }
    }

    public static int pay(String orderId, String amount) {
        return paid ? OK : UNPAID;
    }
}
