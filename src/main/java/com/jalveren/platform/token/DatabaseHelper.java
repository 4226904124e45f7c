/*
 * The ORMLite open helper: register makes the one helper for an application, with the tables it
 * creates, and getInstance returns it.
 */
package com.jalveren.platform.token;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public final class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static DatabaseHelper instance;

    private final Context context;
    private final Class[] tables;

    private DatabaseHelper(Context context, String dbName, Class[] tables) {
        super(context, dbName, null, 1);
        this.context = context;
        this.tables = tables;
    }

    /** A helper already made for this application stays; another application gets its own. */
    public static synchronized void register(String dbName, Class[] tables, Context context) {
        if (instance == null || instance.context != context) {
            instance = new DatabaseHelper(context, dbName, tables);
        }
    }

    public static synchronized DatabaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class table : tables) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
