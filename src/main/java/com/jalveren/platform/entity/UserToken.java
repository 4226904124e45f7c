/*
 * The signed-in user's SDK uid and session token, one row of the usertoken.db table.
 */
package com.jalveren.platform.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user_token")
public final class UserToken {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String uid;
    @DatabaseField
    public String token;
}
