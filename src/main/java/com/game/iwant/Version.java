/*
 * Start menu with three buttons that open Start_couple, Start_party and Couple_LVL_ADD, plus a
 * three-way segmented setting saved in SharedPreferences. onCreate may first hand off to
 * Start_couple, depending on the Lang string resource. It then sets the fonts and click handlers,
 * and finally restores the setting and starts watching it. The setting is stored as the checked
 * RadioButton's view id under the key "Pref_set", in the preferences file of the same name.
 */
package com.game.iwant;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.iwant.Party.Start_party;

import info.hoang8f.android.segmented.SegmentedGroup;

public class Version extends AppCompatActivity {
public Button Couple;
public Button Redactor;
public TextView textView;
public Button Party;
RadioButton rb1;
RadioButton rb2;
RadioButton rb3;
/**
 * Holds the stored view id, or 0 when nothing has been saved yet.
 */
private  int settings;
/**
 * Static, so this reference is shared by every Version instance and is replaced each time
 * RadioSettings runs.
 */
static SharedPreferences sPref_set;
private SharedPreferences.Editor sE_set;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ChainVersion();
        addListenerOnButton();
        RadioSettings();
    }

    public void ChainVersion(){
        // When the Lang resource for the current locale equals "Chinese", Start_couple opens in
        // place of this menu. finish does not stop this method, so the rest of onCreate still
        // runs.
        if (getResources().getString(R.string.Lang).equals("Chinese")){
            Intent intent = new Intent(this, Start_couple.class);
            startActivity(intent);
            finish();
        }
    }
    public void addListenerOnButton() {
        textView = findViewById(R.id.textView3);
        Couple = findViewById(R.id.Couple_but);
        Party =  findViewById(R.id.Party_but);
        Redactor = findViewById(R.id.Redactor_but);

        // The font follows the same Lang resource: the value "укр" gets fonts/ucraine.b.ttf and
        // any other value gets fonts/bom.ttf, applied to the title and all three buttons.
        if (getResources().getString(R.string.Lang).equals("укр")){
            Typeface typeface = Typeface.createFromAsset(getAssets(),  "fonts/ucraine.b.ttf");
            textView.setTypeface(typeface);
            Couple.setTypeface(typeface);
            Party.setTypeface(typeface);
            Redactor.setTypeface(typeface);
        } else{
            Typeface typeface = Typeface.createFromAsset(getAssets(),  "fonts/bom.ttf");
            textView.setTypeface(typeface);
            Couple.setTypeface(typeface);
            Party.setTypeface(typeface);
            Redactor.setTypeface(typeface);
        }
        // These three buttons do not call finish, so pressing back on the opened screen returns to
        // this menu.
        Couple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // идет запуск другой Activity, в которой вы теперь и работаете
                Intent intent = new Intent(Version.this, Start_couple.class);
                startActivity(intent);
            }
        });
        Party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // идет запуск другой Activity, в которой вы теперь и работаете
                Intent intent = new Intent(Version.this, Start_party.class);
                startActivity(intent);
            }
        });
        Redactor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // идет запуск другой Activity, в которой вы теперь и работаете
                Intent intent = new Intent(Version.this, Couple_LVL_ADD.class);
                startActivity(intent);
            }
        });
    }
    public void RadioSettings(){

        RadioGroup rg= findViewById(R.id.radioGroupSET);
        rb1= findViewById(R.id.radioButton1add);
        rb2= findViewById(R.id.radioButton2add);
        rb3= findViewById(R.id.radioButton3add);
        SegmentedGroup segmented2 = findViewById(R.id.radioGroupSET);


        segmented2.setTintColor(Color.parseColor("#FFFFFF"),Color.parseColor("#9C72022F"));


        //Хранилище настроечек
        sPref_set = getSharedPreferences("Pref_set", MODE_PRIVATE);
        sE_set = sPref_set.edit();
        // A stored id that matches none of the three buttons, including the default 0, leaves the
        // buttons as the layout set them.
        settings = sPref_set.getInt("Pref_set",0);

        // The buttons are restored before the listener below is attached, so restoring does not
        // write the preference again.
        if (settings==R.id.radioButton1add){
            rb1.setChecked(true);
        }else if(settings==R.id.radioButton2add){
            rb2.setChecked(true);
        }else if(settings==R.id.radioButton3add){
            rb3.setChecked(true);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                switch (id){
                    case R.id.radioButton1add:{
                        // clear removes every key in the Pref_set file before the new id is put,
                        // so the file holds only this one value; apply writes it asynchronously.
                        sE_set.clear();
                        sE_set.putInt("Pref_set",id);
                        sE_set.apply();
                    }
                    break;
                    case R.id.radioButton2add:{
                        sE_set.clear();
                        sE_set.putInt("Pref_set",id);
                        sE_set.apply();
                    }
                    break;
                    case R.id.radioButton3add:{
                        sE_set.clear();
                        sE_set.putInt("Pref_set",id);
                        sE_set.apply();
                    }
                    break;
                }
            }
        });
    }
}
