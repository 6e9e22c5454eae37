/*
 * Edits or deletes one existing row of the "textpl" table, chosen by the "id" extra. onCreate
 * loads every row into textArrs, finds the entry with that id and stores its index in i. The three
 * radio methods then preselect their groups from that entry and keep role, ToD and lvl current.
 * AddDBText writes the edited text and fields back by _id and DelBut removes that row. Both, like
 * the next button and back, open Couple_LVL_ADD with Players as the "players" JSON extra.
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

import androidx.appcompat.app.AppCompatActivity;

import com.game.iwant.adapter.DBHelper;
import com.game.iwant.adapter.TextArr;
import com.google.gson.Gson;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class C_Change_Text  extends  AppCompatActivity {
    /**
     * Unlike the add screen these start at 0 and only get real values in the radio methods, copied
     * from the edited entry.
     */
    public int role;
    public int ToD;
    public int lvl;
    public EditText sometext;
    public Button btnAdd;
    public Button del;
    /**
     * Every textpl row as a TextArr, loaded once in onCreate; afterwards only the entry at index i
     * is used.
     */
    public ArrayList textArrs;
    public DBHelper dbHelper;
    /**
     * Serialized to JSON for the "players" extra whenever this screen opens Couple_LVL_ADD.
     */
    public ArrayList Players = new ArrayList();
    public ImageButton next;
    /**
     * Index of the edited row in textArrs. It is set once in onCreate and then read by every radio
     * method, AddDBText and DelBut.
     */
    public int i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_change_text);
        dbHelper = new DBHelper(this);
        sometext = findViewById (R.id.editText);
        btnAdd = findViewById(R.id.butAdd);
        del = findViewById(R.id.buttonDel);
        next = findViewById(R.id.next);
        textArrs = new ArrayList();
        // Rows must be loaded before the search below, which indexes into textArrs.
        ReadDBText();
        // A missing extra yields 0 as the id to look for.
        int r = getIntent().getIntExtra("id", 0);
        // ищем с конца запись с переданным id
        i = textArrs.size();
        do{
            i--;
        }while(((TextArr) textArrs.get(i)).getId()!=r);

        // The edit box starts with the stored text, so saving without typing writes the same text
        // back.
        sometext.setText(((TextArr) textArrs.get(i)).getText());

        // These must run after i is found, since each one reads textArrs.get(i).
        radioGender();
        radioToD();
        radioLVL();
        addListenerOnButton();



    }
    /**
     * Preselects the gender button from the entry's role and copies that value into role. check
     * runs before the listener is attached, so the listener does not fire for it and the field has
     * to be set here. A stored role other than 1 or 2 shows the All button and is saved as 3.
     */
    public void radioGender() {
        RadioGroup radioGroup = findViewById(R.id.radioGroupGender);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupGender);
        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"), Color.parseColor("#9C72022F"));
        if (((TextArr) textArrs.get(i)).getRole()==1){
            radioGroup.check(R.id.radioButtonM);
            role=1;
        }
        else if (((TextArr) textArrs.get(i)).getRole()==2){
            radioGroup.check(R.id.radioButtonW);
            role=2;
        }
        else{
            radioGroup.check(R.id.radioButtonAll);
            role=3;
        }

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
     * Same pattern for tod: 1 selects the T button, and any other value selects D and sets ToD to
     * 2, so a stored 0 would be saved as 2.
     */
    public void radioToD() {
        RadioGroup radioGroup = findViewById(R.id.radioGroupTOD);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupTOD);
        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"), Color.parseColor("#9C72022F"));
        if (((TextArr) textArrs.get(i)).getTod()==1){
            radioGroup.check(R.id.radioButtonT);
            ToD=1;
        }
        else{
            radioGroup.check(R.id.radioButtonD);
            ToD=2;
        }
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
     * Same pattern for lvl with four buttons. Values 1 to 3 map directly; anything else, such as
     * 7, selects level 4 and is saved as 4.
     */
    public void radioLVL() {
        RadioGroup radioGroup = findViewById(R.id.radioGroupLVL);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupLVL);
        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"), Color.parseColor("#9C72022F"));
        if (((TextArr) textArrs.get(i)).getLvl()==1){
            radioGroup.check(R.id.radioButtonlvl1);
            lvl=1;
        }
        else if (((TextArr) textArrs.get(i)).getLvl()==2){
            radioGroup.check(R.id.radioButtonlvl2);
            lvl=2;
        }
        else if (((TextArr) textArrs.get(i)).getLvl()==3){
            radioGroup.check(R.id.radioButtonlvl3);
            lvl=3;
        }
        else{
            radioGroup.check(R.id.radioButtonlvl4);
            lvl=4;
        }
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
     * Three buttons: next leaves without saving, btnAdd saves via AddDBText and del removes via
     * DelBut, and each of them ends on Couple_LVL_ADD.
     */
    public void addListenerOnButton (){
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String json = new Gson().toJson(Players);
                Intent intent = new Intent(C_Change_Text.this, Couple_LVL_ADD.class);
                intent.putExtra("players",json);
                startActivity(intent);
                finish();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDBText();
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelBut();
            }
        });
    }
    /**
     * Updates the row whose _id equals the edited entry's id, passing the id as a bound argument,
     * with the current text and the role, ToD and lvl fields. Unlike the add screen there is no
     * emptiness check, so an empty box stores empty text. If the row no longer exists, update
     * changes nothing and the screen still navigates away.
     */
    public void AddDBText(){

            String text = sometext.getText().toString();
            String id =String.valueOf(((TextArr) textArrs.get(i)).getId());
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("text", text);
            cv.put("role", role);// 1 муж, 2 жен, 3 все
            cv.put("tod", ToD); // 1 правда, 2 действие
            cv.put("lvl", lvl);
            db.update("textpl",cv, "_id= ?", new String[] {id});
            String json = new Gson().toJson(Players);
            Intent intent = new Intent(this, Couple_LVL_ADD.class);
            intent.putExtra("players",json);
            startActivity(intent);
            finish();


    }

    /**
     * Appends every textpl row as a TextArr in query order. An empty table leaves textArrs empty,
     * which sends the search in onCreate straight to index -1.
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
     * Deletes rows whose _id equals the edited entry's id. The int id is turned into text and
     * concatenated, so the where clause reads, for example, _id=9. The logged count is 0 if
     * nothing matched.
     */
    public void DelBut(){
        String id =String.valueOf(((TextArr) textArrs.get(i)).getId());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // удаляем по условию
        int delCount = db.delete("textpl", "_id" + "="+ id , null);
        Log.d("mLog", "deleted rows count = " + delCount);
        String json = new Gson().toJson(Players);
        Intent intent = new Intent(this, Couple_LVL_ADD.class);
        intent.putExtra("players",json);
        startActivity(intent);
        finish();
    }


    /**
     * Opens Couple_LVL_ADD first; super.onBackPressed then finishes this activity without saving
     * any edits.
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
