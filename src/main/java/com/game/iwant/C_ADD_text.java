/*
 * Collects one new text and its gender, truth/dare and level choices, then inserts it as a row of
 * the "textpl" table through DBHelper. onCreate wires the views and the three radio methods attach
 * listeners that keep the role, ToD and lvl fields in step with the segmented groups. AddDBText
 * reads those fields only at click time. The next button, a successful add and the back key each
 * start Couple_LVL_ADD, passing Players as JSON under the "players" extra.
 */
package com.game.iwant;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.game.iwant.adapter.DBHelper;
import com.game.iwant.adapter.TextArr;
import com.google.gson.Gson;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class C_ADD_text  extends AppCompatActivity {
    //Переключалка вопрос правда/действие
    //радио переключатель
    public  int role =1;
    /**
     * Truth-or-dare kind written to the tod column, 1 or 2 as set in radioToD; it starts at 1.
     */
    public  int ToD =1;
    /**
     * Level 1 to 4 written to the lvl column by AddDBText and set in radioLVL; it starts at 1.
     */
    public  int lvl =1;
    public EditText sometext;
    public Button btnAdd;
    /**
     * Raw list filled by ReadDBText with one TextArr per stored row, so readers must cast its
     * entries.
     */
    public ArrayList textArrs;
    public DBHelper dbHelper;
    /**
     * Serialized to JSON and handed on under the "players" extra each time this screen opens
     * Couple_LVL_ADD.
     */
    public ArrayList Players = new ArrayList();
    public ImageButton next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_add_text);
        sometext = findViewById (R.id.editText);
        btnAdd = findViewById(R.id.butAdd);
        next = findViewById(R.id.next);
        textArrs = new ArrayList();

        // The helper must exist before ReadDBText runs below and before any click reaches
        // AddDBText, since both open its database.
        dbHelper = new DBHelper(this);
        radioGender();
        radioToD();
        addListenerOnButton();
        ReadDBText();

        radioLVL();


    }
    /**
     * Hooks the gender group so each selection rewrites role; the log line fires only for the male
     * button. An id of -1, meaning the selection was cleared, is ignored, and any unlisted id
     * leaves role unchanged.
     */
    public void radioGender() {
        RadioGroup radioGroup = findViewById(R.id.radioGroupGender);
        // Same view as radioGroup, fetched as a SegmentedGroup only to set its tint colours from
        // ARGB hex strings.
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupGender);
        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"), Color.parseColor("#9C72022F"));
        radioGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1) {
                    switch (checkedId) {
                        case R.id.radioButtonM:
                            Log.d ("mLog", "Выбран муж пол ");
                            role = 1;
                            break;
                        case R.id.radioButtonW:
                            role = 2;
                            break;
                        case R.id.radioButtonAll:
                            role = 3;
                            break;
                    }

                }
            }
        });
    }
    /**
     * Maps the truth/dare group onto ToD: the T button gives 1, the D button gives 2, and any
     * other id keeps the previous value.
     */
    public void radioToD() {
        RadioGroup radioGroup = findViewById(R.id.radioGroupTOD);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupTOD);
        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"), Color.parseColor("#9C72022F"));
        radioGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1) {
                    switch (checkedId) {
                        case R.id.radioButtonT:
                            ToD = 1;
                            break;
                        case R.id.radioButtonD:
                            ToD = 2;
                            break;
                    }

                }
            }
        });
    }


    /**
     * Maps the four level buttons onto lvl 1 to 4; for example, choosing radioButtonlvl3 makes the
     * next insert store 3.
     */
    public void radioLVL() {
        RadioGroup radioGroup = findViewById(R.id.radioGroupLVL);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupLVL);
        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"), Color.parseColor("#9C72022F"));
        radioGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1) {
                    switch (checkedId) {
                        case R.id.radioButtonlvl1:
                            lvl = 1;
                            break;
                        case R.id.radioButtonlvl2:
                            lvl = 2;
                            break;
                        case R.id.radioButtonlvl3:
                            lvl = 3;
                            break;
                        case R.id.radioButtonlvl4:
                            lvl = 4;
                            break;

                    }

                }
            }
        });
    }
    /**
     * Wires two buttons: next leaves without saving, while btnAdd defers to AddDBText, which
     * either inserts and leaves or stays and shows a toast.
     */
    public void addListenerOnButton() {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String json = new Gson().toJson(Players);
                    Intent intent = new Intent(C_ADD_text.this, Couple_LVL_ADD.class);
                    intent.putExtra("players", json);
                    startActivity(intent);
                    // finish removes this screen, so returning from Couple_LVL_ADD does not land
                    // back here.
                    finish();
                }
            });
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddDBText();
                }
            });
        }
    /**
     * Inserts one textpl row from the edit box and the current role, ToD and lvl values, then
     * navigates the same way as next. Empty input inserts nothing, shows the take_text string as a
     * long toast and keeps the user here. Only the length is tested, so whitespace-only text
     * counts as non-empty.
     */
    public void AddDBText(){
        if (sometext.getText().toString().length()!=0) {
            String text = sometext.getText().toString();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("text", text);
            cv.put("role", role);// 1 муж, 2 жен, 3 все
            cv.put("tod", ToD); // 1 правда, 2 действие
            cv.put("lvl", lvl);
            db.insert("textpl", null, cv);
            String json = new Gson().toJson(Players);
            Intent intent = new Intent(this, Couple_LVL_ADD.class);
            intent.putExtra("players", json);
            startActivity(intent);
            finish();
        }
        else{
            Toast toast = Toast.makeText(this, getResources().getString(R.string.take_text),Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Loads every row of "textpl" into textArrs in query order and logs each one. An empty table
     * leaves the list empty.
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
        // Closing after the if/else releases the cursor on both the empty and the non-empty path.
        c.close();
    }


    /**
     * Opens Couple_LVL_ADD before the default back handling, which then finishes this activity, so
     * back lands on a fresh list screen.
     */
    @Override
    public void onBackPressed() {
        String json = new Gson().toJson(Players);
        Intent intent = new Intent(this, Couple_LVL_ADD.class);
        intent.putExtra("players",json);
        startActivity(intent);
        super.onBackPressed();
    }

}
