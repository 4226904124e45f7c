/*
 * Returns the first stored user token, or null when the table is empty, by loading every row
 * through a new UserTokenDao.
 */
package com.jalveren.platform.token;

import com.jalveren.platform.entity.UserToken;

import java.util.List;

public final class UserTokenLookup {
    public static UserToken findFirst() {
        List<UserToken> tokens = new UserTokenDao().queryAll();
        if (tokens.size() == 0) {
            return null;
        }
        return tokens.get(0);
    }
}
