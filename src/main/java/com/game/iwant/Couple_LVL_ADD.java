/*
 * Lists the stored texts from one of two databases and lets the user switch between them with a
 * segmented control. Version chooses the source: 1 reads textpl through DBHelper and shows it with
 * ImagesAdapterADD, and any other value reads textpl through DBHelper2 and shows it with
 * ImagesAdapterADD_P. Both paths clear and refill the shared textArrs, then build a new adapter
 * over it. addPlayer opens the add screen that matches the current Version.
 */
package com.game.iwant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.iwant.Party.P_ADD_text;
import com.game.iwant.adapter.DBHelper;
import com.game.iwant.adapter.DBHelper2;
import com.game.iwant.adapter.ImagesAdapterADD;
import com.game.iwant.adapter.ImagesAdapterADD_P;
import com.game.iwant.adapter.TextArr;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class Couple_LVL_ADD extends AppCompatActivity {
    /**
     * 1 selects the DBHelper source and any other value the DBHelper2 source. It comes from the
     * "Version" extra and is changed by the radio group.
     */
    public int Version = 1;
    public DBHelper dbHelper;
    public DBHelper2 dbHelper2;
    /**
     * Shared by both read methods and both adapters; each read appends, so the list has to be
     * cleared before it.
     */
    public ArrayList textArrs;
    public ImagesAdapterADD imagesAdapter;
    public ImagesAdapterADD_P imagesAdapter_p;
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_text);
        // A missing extra keeps the DBHelper source, 1.
        Version = getIntent().getIntExtra("Version",1);
        dbHelper = new DBHelper(this);
        dbHelper2 = new DBHelper2(this);
        // The list must exist before radioVersion, which clears and fills it.
        textArrs = new ArrayList();
        textArrs.clear();
        radioVersion();
    }
    /**
     * Reads every textpl row from the DBHelper database into textArrs in query order, logging each
     * row; it appends without clearing.
     */
    public void ReadDBText(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // делаем запрос всех данных из таблицы textpl, получаем Cursor
        Cursor c = db.query("textpl", null, null, null, null, null, null);

        // ставим позицию курсора на первую строку выборки
        // если в выборке нет строк, вернется false
        if (c.moveToFirst()) {

            // определяем номера столбцов по имени в выборке
            int idColIndex = c.getColumnIndex("_id");
            int textColIndex = c.getColumnIndex("text");
            int roleColIndex = c.getColumnIndex("role");
            int todColIndex = c.getColumnIndex("tod");
            int lvlColIndex = c.getColumnIndex("lvl");


            do {
                // получаем значения по номерам столбцов и пишем все в лог
                Log.d("mLog",
                        "ID = " + c.getInt(idColIndex) +
                                ", text = " + c.getString(textColIndex) +
                                ", роль = " + c.getInt(roleColIndex)+
                                ", ToD = " + c.getInt(todColIndex) +
                                ", lvl = " + c.getInt(lvlColIndex));
                // переход на следующую строку
                // а если следующей нет (текущая - последняя), то false - выходим из цикла
                textArrs.add(new TextArr(c.getInt(idColIndex),c.getString(textColIndex),c.getInt(roleColIndex),c.getInt(todColIndex),c.getInt(lvlColIndex)));

            } while (c.moveToNext());
        } else
            Log.d("mLog", "0 rows");
        c.close();
    }
    /**
     * Same read as ReadDBText, but on the database opened by DBHelper2, using the same table and
     * column names.
     */
    public void ReadDBText2(){
        SQLiteDatabase db = dbHelper2.getWritableDatabase();
        // делаем запрос всех данных из таблицы textpl, получаем Cursor
        Cursor c = db.query("textpl", null, null, null, null, null, null);

        // ставим позицию курсора на первую строку выборки
        // если в выборке нет строк, вернется false
        if (c.moveToFirst()) {

            // определяем номера столбцов по имени в выборке
            int idColIndex = c.getColumnIndex("_id");
            int textColIndex = c.getColumnIndex("text");
            int roleColIndex = c.getColumnIndex("role");
            int todColIndex = c.getColumnIndex("tod");
            int lvlColIndex = c.getColumnIndex("lvl");


            do {
                // получаем значения по номерам столбцов и пишем все в лог
                Log.d("mLog",
                        "ID = " + c.getInt(idColIndex) +
                                ", text = " + c.getString(textColIndex) +
                                ", роль = " + c.getInt(roleColIndex)+
                                ", ToD = " + c.getInt(todColIndex) +
                                ", lvl = " + c.getInt(lvlColIndex));
                // переход на следующую строку
                // а если следующей нет (текущая - последняя), то false - выходим из цикла
                textArrs.add(new TextArr(c.getInt(idColIndex),c.getString(textColIndex),c.getInt(roleColIndex),c.getInt(todColIndex),c.getInt(lvlColIndex)));

            } while (c.moveToNext());
        } else
            Log.d("mLog", "0 rows");
        c.close();
    }
    /**
     * Sets up the list with a vertical layout and nested scrolling turned off, then a new
     * ImagesAdapterADD over textArrs. It runs after each refill, so the adapter is replaced rather
     * than reused.
     */
    @SuppressLint("WrongConstant")
    public void RecyclerADD (){
        RecyclerView rvPlayers = findViewById(R.id.rvPlayers);
        rvPlayers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPlayers.setNestedScrollingEnabled(false);
        imagesAdapter = new ImagesAdapterADD();
        rvPlayers.setAdapter(imagesAdapter);
        imagesAdapter.setList(textArrs);
    }
    /**
     * Counterpart for the DBHelper2 data, putting ImagesAdapterADD_P on the same view and the same
     * list.
     */
    @SuppressLint("WrongConstant")
    public void RecyclerADD2 (){
        RecyclerView rvPlayers = findViewById(R.id.rvPlayers);
        rvPlayers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPlayers.setNestedScrollingEnabled(false);
        imagesAdapter_p = new ImagesAdapterADD_P();
        rvPlayers.setAdapter(imagesAdapter_p);
        imagesAdapter_p.setList(textArrs);
    }
    /**
     * Opens C_ADD_text when Version is 1 and P_ADD_text otherwise, then finishes this screen. No
     * extras are passed; C_ADD_text later reopens this screen without a Version extra, which gives
     * 1 again.
     */
    public void addPlayer(View view) {
        if (Version==1) {
            Intent i = new Intent(this, C_ADD_text.class);
            startActivity(i);
            finish();
        }
        else{
            Intent i = new Intent(this, P_ADD_text.class);
            startActivity(i);
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Version.class here names a class, not the int field. finish and super.onBackPressed both
        // end this activity.
        Intent i = new Intent(this, Version.class);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
    /**
     * Applies the starting Version: it checks the matching button, clears the list, reads the
     * matching database and builds the matching adapter. This is done directly because check runs
     * before the listener is attached and so does not trigger it. After that, each change repeats
     * the same steps and records the new Version for addPlayer.
     */
    public void radioVersion() {
        RadioGroup radioGroup = findViewById(R.id.radioGroupVersion);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupVersion);
        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"), Color.parseColor("#9C72022F"));
        if (Version == 1){
            radioGroup.check(R.id.radioButtonCouple);
            textArrs.clear();
            ReadDBText();
            RecyclerADD();
        }
        else {
            radioGroup.check(R.id.radioButtonParty);
            textArrs.clear();
            ReadDBText2();
            RecyclerADD2();
        }
        radioGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1) {
                    switch (checkedId) {
                        case R.id.radioButtonCouple:
                            Version = 1;
                            textArrs.clear();
                            ReadDBText();
                            RecyclerADD();
                            break;
                        case R.id.radioButtonParty:
                            Version = 2;
                            textArrs.clear();
                            ReadDBText2();
                            RecyclerADD2();
                            break;
                    }

                }
            }
        });
    }
}
