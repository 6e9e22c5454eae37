/*
 * Edits or deletes one row of the textpl table, chosen by the int extra "id" in the intent that
 * started it. onCreate loads every row into textArrs, finds the index i of the row with that _id,
 * and fills the text field and the three radio groups from that row. Each radio method seeds role,
 * ToD or lvl from the row before it attaches its listener, and later taps update the same fields.
 * Save writes the text and the three fields back to that row by _id, and delete removes the row.
 * Every exit (next, save, delete, back) opens Couple_LVL_ADD with "Version" 2 and finishes this
 * activity.
 */
package com.game.iwant.Party;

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

import com.game.iwant.Couple_LVL_ADD;
import com.game.iwant.R;
import com.game.iwant.adapter.DBHelper2;
import com.game.iwant.adapter.TextArr;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class P_Change_Text extends AppCompatActivity {
    public DBHelper2 dbHelper2;
    public EditText sometext;
    public Button btnAdd, del;
    /**
     * i is the position in textArrs of the row being edited. role, ToD and lvl are filled from
     * that row by the radio methods.
     */
    public int role, ToD, lvl, i;
    public ArrayList Players = new ArrayList();
    public ImageButton next;


    public ArrayList textArrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_change_text);

        dbHelper2= new DBHelper2(this);
        sometext=findViewById(R.id.editText);
        btnAdd=findViewById(R.id.butAdd);
        del=findViewById(R.id.buttonDel);
        next=findViewById(R.id.next);
        textArrs= new ArrayList<>();

        // Must run before the search below, which walks textArrs.
        ReadDBText();
        Intent intent = getIntent();
        // A missing extra gives 0. The search below needs an id that is present in textArrs.
        int id = intent.getIntExtra("id",0);
        // Example: with three rows whose _id values are 4, 7 and 9 and an id of 7, i starts at 3,
        // becomes 2 (9 is not 7), then 1 (7 matches), so i ends at 1. Because the scan runs from
        // the end, the last matching entry in the list is the one chosen.
        i=textArrs.size();
        // ищем запись с переданным id с конца списка
        do {
            i-=1;
        }while (!(((TextArr)textArrs.get(i)).getId()==id));
        // The field starts with the stored text, so saving without edits writes the same text
        // back.
        sometext.setText(((TextArr)textArrs.get(i)).getText());

        // These three read textArrs.get(i), so they must come after i is found.
        radioGender();
        radioToD();
        radioLVL();
        addListenerOnButton();
    }

    public void radioGender(){

        RadioGroup radioGroupGender= findViewById(R.id.radioGroupGender);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupGender);


        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"),Color.parseColor("#9C72022F"));

        // None of this code's listeners is attached yet when check runs, so role is assigned here
        // as well. A stored role other than 1 or 2, such as 0 or 3, selects All and becomes 3.
        if (((TextArr)textArrs.get(i)).getRole()==1){
            radioGroupGender.check(R.id.radioButtonM);
            role=1;
        } else if (((TextArr)textArrs.get(i)).getRole()==2){
            radioGroupGender.check(R.id.radioButtonW);
            role=2;
        } else{
            radioGroupGender.check(R.id.radioButtonAll);
            role=3;
        }

        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonM:
                        Log.d("mLog", "Выбран муж пол ");
                        role = 1;
                        break;
                    case R.id.radioButtonW:
                        role = 2;
                        break;
                    case R.id.radioButtonAll:
                        role = 3;
                        break;
                    default:
                        break;
                }
            }

        });
    }

    public void radioToD(){

        RadioGroup radioGroupToD= findViewById(R.id.radioGroupTOD);
        SegmentedGroup segmented3 = findViewById(R.id.radioGroupTOD);
        segmented3.setTintColor(Color.parseColor("#FFFFFFFF"),Color.parseColor("#9C72022F"));

        // Any stored tod other than 1 is shown as radioButtonD and set to 2, so a stored 0 becomes
        // 2 on the next save.
        if (((TextArr)textArrs.get(i)).getTod()==1){
            radioGroupToD.check(R.id.radioButtonT);
            ToD=1;
        } else {
            radioGroupToD.check(R.id.radioButtonD);
            ToD=2;
        }

        radioGroupToD.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonT:
                        ToD = 1;
                        break;
                    case R.id.radioButtonD:
                        ToD = 2;
                        break;
                    default:
                        break;
                }
            }

        });
    }

    public void radioLVL(){
        RadioGroup radioGroupLVL= findViewById(R.id.radioGroupLVL);
        SegmentedGroup segmentedLVL = findViewById(R.id.radioGroupLVL);
        segmentedLVL.setTintColor(Color.parseColor("#FFFFFFFF"),Color.parseColor("#9C72022F"));

        // Levels 1 to 3 map straight across. Any other value, such as 0 or 5, shows
        // radioButtonlvl4 and sets lvl to 4.
        if (((TextArr)textArrs.get(i)).getLvl()==1){
            radioGroupLVL.check(R.id.radioButtonlvl1);
            lvl=1;
        } else if (((TextArr)textArrs.get(i)).getLvl()==2) {
            radioGroupLVL.check(R.id.radioButtonlvl2);
            lvl = 2;
        } else if (((TextArr)textArrs.get(i)).getLvl()==3) {
            radioGroupLVL.check(R.id.radioButtonlvl3);
            lvl = 3;
        } else{
            radioGroupLVL.check(R.id.radioButtonlvl4);
            lvl=4;
        }

        radioGroupLVL.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                    default:
                        break;
                }
            }

        });

    }
    public void addListenerOnButton(){
       // Next leaves without saving changes to the text or to the radio choices.
       next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // идет запуск другой Activity, в которой вы теперь и работаете
                Intent intent = new Intent(P_Change_Text.this, Couple_LVL_ADD.class);
                intent.putExtra("Version", 2);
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
            public void onClick(View view) {
                DelBut();
            }
        });
    }

    public void AddDBText() {

        // получаем данные из полей ввода
        String text = sometext.getText().toString();
        // The _id of the row found in onCreate is bound to the ? in the where clause, so only rows
        // with that _id are updated.
        String id = String.valueOf(((TextArr) textArrs.get(i)).getId());
        SQLiteDatabase database = dbHelper2.getWritableDatabase();
        // подготовим данные для обновления в виде пар: наименование столбца - значение
        ContentValues cv = new ContentValues();
        cv.put("text", text);
        cv.put("role", role);
        cv.put("tod", ToD);
        cv.put("lvl", lvl);
        database.update("textpl", cv,"_id= ?", new String[]{id});
        Intent intent = new Intent(this, Couple_LVL_ADD.class);
        intent.putExtra("Version", 2);
        startActivity(intent);
        finish();
    }

    public void ReadDBText() {

        SQLiteDatabase  database = dbHelper2.getWritableDatabase();
        // textArrs is created fresh just before this call, so it holds only this query's rows, in
        // cursor order, and i indexes into them.
        Cursor cursor = database.query("textpl", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            int idColIndex = cursor.getColumnIndex("_id");
            int textColIndex = cursor.getColumnIndex("text");
            int roleColIndex = cursor.getColumnIndex("role");
            int todColIndex = cursor.getColumnIndex("tod");
            int lvlColIndex = cursor.getColumnIndex("lvl");


            do {

                Log.d("mLog",
                        "ID = " + cursor.getInt(idColIndex) +
                                ", text = " + cursor.getString(textColIndex) +
                                ", роль = " + cursor.getInt(roleColIndex)+
                                ", ToD = " + cursor.getInt(todColIndex)+
                                ", lvl = " + cursor.getInt(lvlColIndex));
                // The order of rows in textArrs is the cursor order, and the search for i in
                // onCreate depends on that order.
                textArrs.add (new TextArr (  cursor.getInt(idColIndex),
                        cursor.getString(textColIndex),
                        cursor.getInt(roleColIndex),
                        cursor.getInt(todColIndex),
                        cursor.getInt(lvlColIndex)));

            } while (cursor.moveToNext());
        }
        else
            Log.d("mLog","0 rows");
        cursor.close();
    }


    public void DelBut (){
        // id is the decimal form of an int _id, so the clause reads like "_id=12" for id 12.
        String id = String.valueOf(((TextArr) textArrs.get(i)).getId());
// подключаемся к БД
        SQLiteDatabase database = dbHelper2.getWritableDatabase();
// удаляем по id
        int delCount = database.delete("textpl", "_id" + "=" + id, null);
        Log.d("mLog", "deleted rows count = " + delCount);
        Intent intent = new Intent(P_Change_Text.this, Couple_LVL_ADD.class);
        intent.putExtra("Version", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Back leaves without saving edits and without deleting anything.
        Intent intent = new Intent(P_Change_Text.this, Couple_LVL_ADD.class);
        intent.putExtra("Version",2 );
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
