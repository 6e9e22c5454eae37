/*
 * Lets the player write a new text, tag it with three choices picked on segmented radio groups,
 * and store it as one row of the textpl table through DBHelper2. onCreate first wires the three
 * groups, whose listeners keep role, ToD and lvl current, and then the buttons. Pressing add reads
 * those fields at that moment and inserts the row. Every way out of the screen (the next button, a
 * successful add, back) starts Couple_LVL_ADD with the int extra "Version" set to 2 and finishes
 * this activity.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.game.iwant.Couple_LVL_ADD;
import com.game.iwant.R;
import com.game.iwant.adapter.DBHelper2;
import com.game.iwant.adapter.TextArr;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class P_ADD_text extends AppCompatActivity {
    public EditText sometext;
    public Button btnAdd;
    /**
     * role, ToD and lvl start at 1 and change only when a radio listener fires, so a group the
     * player never touches is saved as 1. The codes are role 1, 2, 3 for radioButtonM, W and All,
     * ToD 1, 2 for T and D, and lvl 1 to 4 for the four level buttons.
     */
    public int role=1;
    public int ToD=1;
    public int lvl=1;
    public DBHelper2 dbHelper2;
    /**
     * Only Players gets a list here; textArrs stays null until onCreate assigns it, which has to
     * happen before ReadDBText adds to it.
     */
    public ArrayList textArrs, Players = new ArrayList();
    public ImageButton next;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_add_text);



        sometext=findViewById(R.id.editText);
        btnAdd=findViewById(R.id.butAdd);
        next=findViewById(R.id.next);
        textArrs= new ArrayList<>();
        dbHelper2= new DBHelper2(this);

        radioGender();
        radioToD();
        addListenerOnButton();
        // Loads every textpl row into textArrs and logs it.
        ReadDBText();
        radioLVL();
    }
    public void radioGender(){

        RadioGroup radioGroupGender= findViewById(R.id.radioGroupGender);
        // The same view is looked up twice, as a RadioGroup for the listener and as a
        // SegmentedGroup for the tint, so radioGroupGender in the layout must be a SegmentedGroup
        // or this assignment fails with a cast error.
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupGender);



        segmented2.setTintColor(Color.parseColor("#FFFFFFFF"),Color.parseColor("#9C72022F"));

        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId outside the three buttons, such as -1 when the group is cleared,
                // falls to default and leaves role as it was.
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

        radioGroupToD.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves ToD unchanged.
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

        radioGroupLVL.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: tapping radioButtonlvl3 sets lvl to 3, which AddDBText later writes to
                // the lvl column.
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
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // идет запуск другой Activity, в которой вы теперь и работаете
                Intent intent = new Intent(P_ADD_text.this, Couple_LVL_ADD.class);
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
    }

    public void AddDBText() {
        // Only the length is checked, so a text made of spaces counts as non-empty and is saved.
        // An empty field shows the take_text toast, writes nothing and keeps this screen open.
        if (!(sometext.getText().toString().length()==0)) {
            // получаем данные из полей ввода
            String text = sometext.getText().toString();
            SQLiteDatabase database = dbHelper2.getWritableDatabase();

            // подготовим данные для вставки в виде пар: наименование столбца - значение
            ContentValues cv = new ContentValues();
            // The keys must match the textpl column names, the same ones ReadDBText reads back.
            cv.put("text", text);
            cv.put("role", role);
            cv.put("tod", ToD);
            cv.put("lvl", lvl);
            // Example: text "Sing" with role 2, ToD 1 and lvl 3 becomes one new row holding those
            // four values.
            database.insert("textpl", null, cv);
            Intent intent = new Intent(P_ADD_text.this, Couple_LVL_ADD.class);
            intent.putExtra("Version", 2);
            startActivity(intent);
            finish();
        } else{
            Toast toast = Toast.makeText(P_ADD_text.this, getResources().getString(R.string.take_text),
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void ReadDBText() {

        // The database is opened writable here although it is only read; it comes from the same
        // helper AddDBText writes through.
        SQLiteDatabase  database = dbHelper2.getWritableDatabase();
        // All columns and all rows, with no ordering, so textArrs follows whatever order SQLite
        // returns.
        Cursor cursor = database.query("textpl", null, null, null, null, null, null);
        // On an empty table moveToFirst is false, only "0 rows" is logged, and textArrs stays
        // empty.
        if (cursor.moveToFirst()) {
            // Column positions are looked up once, before the loop, because they are the same for
            // every row of the cursor.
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
                // Each row becomes a TextArr built from _id, text, role, tod and lvl, in that
                // argument order.
                textArrs.add (new TextArr (  cursor.getInt(idColIndex),
                        cursor.getString(textColIndex),
                        cursor.getInt(roleColIndex),
                        cursor.getInt(todColIndex),
                        cursor.getInt(lvlColIndex)));

            } while (cursor.moveToNext());
        }
        else
            Log.d("mLog","0 rows");
        // The cursor is closed after either branch, so it is released whether or not there were
        // rows.
        cursor.close();
    }

    @Override
    public void onBackPressed() {

        // Back leads to the same screen as the next button and does not save the text field.
        Intent intent = new Intent(P_ADD_text.this, Couple_LVL_ADD.class);
        intent.putExtra("Version", 2);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
