package com.game.iwant.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.game.iwant.Party.P_Change_Text;

/**
 * ImagesAdapterADD for the party texts: rows of DBHelper2's "textDbc", edited in P_Change_Text.
 */
public class ImagesAdapterADD_P extends ImagesAdapterADD {

    @Override
    public SQLiteOpenHelper openHelper(Context context) {
        return new DBHelper2(context);
    }

    @Override
    public Class<?> changeScreen() {
        return P_Change_Text.class;
    }
}
