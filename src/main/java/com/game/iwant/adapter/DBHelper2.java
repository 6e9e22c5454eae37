/*
 * Uses the same textpl schema as DBHelper (_id, text, role, tod and lvl) but in a separate
 * database file, textDbc. The two helpers therefore keep independent rows under the same table and
 * column names.
 */
package com.game.iwant.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper2 extends SQLiteOpenHelper { public static final String DATABASE_NAME = "textDbc";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_CONTACTS = "textpl";
    public static final String KEY_ID = "_id";
    public static final String KEY_TEXT = "text";
    public static final String KEY_ROLE = "role";
    public static final String KEY_TOD = "tod";
    public static final String KEY_LVL = "lvl";


    public DBHelper2(Context context) {
        // конструктор суперкласса
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // создаем таблицу с полями
        db.execSQL("create table " + TABLE_CONTACTS + "(" + KEY_ID
                + " integer primary key," + KEY_TEXT + " text, " + KEY_ROLE + " integer, " + KEY_TOD + " integer, " + KEY_LVL + " integer" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating discards every row whenever DATABASE_VERSION is raised above the
        // version stored on the device.
        db.execSQL("drop table if exists " + TABLE_CONTACTS);

        onCreate(db);
    }
}
