/*
 * Wraps an ORMLite Dao for UserToken rows, taken from the DatabaseHelper singleton. Every
 * operation catches SQLException, prints it and returns normally, so callers never see database
 * errors.
 */
package com.jalveren.platform.token;

import com.j256.ormlite.dao.Dao;
import com.jalveren.platform.entity.UserToken;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class UserTokenDao {
    private Dao<UserToken, Integer> dao;
    private DatabaseHelper helper;

    /**
     * When getDao throws, the exception is only printed and dao keeps its null value.
     */
    public UserTokenDao() {
        try {
            this.helper = DatabaseHelper.getInstance();
            this.dao = this.helper.getDao(UserToken.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public final void insert(UserToken userToken) {
        try {
            this.dao.create(userToken);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public final void deleteById(int id) {
        try {
            this.dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public final void update(UserToken userToken) {
        try {
            this.dao.update(userToken);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a SQLException this returns an empty list rather than null, so callers such as
     * UserTokenLookup can test size() directly.
     */
    public final List<UserToken> queryAll() {
        try {
            return this.dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
