/*
 * Runs one level-3 party round. It loads the player list from JSON in shared preferences and
 * custom rows from the textpl table, then builds four shuffled pools: questions and tasks for each
 * of two groups. Players then take turns choosing a question or a task. onCreate fixes the order
 * of setup: views and listeners, players, database rows, pool filling by the saved mode, fonts,
 * animations, and finally the first prompt. The button handlers share the player index, four
 * per-pool read cursors and a countdown flag. A task whose text matches certain strings locks the
 * next button until its countdown is started, and when any pool is empty the screen instead sends
 * the user to the screen for adding content.
 */
package com.game.iwant.Party;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.game.iwant.Couple_LVL_ADD;
import com.game.iwant.R;
import com.game.iwant.adapter.DBHelper2;
import com.game.iwant.adapter.Player;
import com.game.iwant.adapter.TextArr;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds all session state in instance fields and saves none of it. If the activity is recreated,
 * the pools are rebuilt and reshuffled and the turn order restarts from the first player.
 */
public class Party_Level3 extends AppCompatActivity {
    public TextView text;
    public TextView timer;
    public TextView whonext;
    public Button questions;
    public Button tasks;
    public Button next;
    public Button button3;
    public Button timer_start;
    /**
     * Read from the "woman" and "man" intent extras in addListenerOnButton; each is null when the
     * launching intent carries no such extra.
     */
    public String w;
    public String m;
    /**
     * Index into Players of the player whose turn it is. NextBut wraps it back to 0 after the last
     * player, so it stays within 0 to Players.size()-1.
     */
    public int x=0;
    /**
     * Counts the turns taken and never wraps; the toast in NextBut appears only on the turn where
     * it equals exactly 30.
     */
    public int x1 =0;
    /**
     * True while a countdown started by timerStart runs, which makes the timer button a start/stop
     * toggle. NextBut and Info reset it.
     */
    public boolean isTimerStarted = false;
    /**
     * The four pools a player draws from. A player with role 2 draws from the m lists and a player
     * with any other role from the w lists, as decided in QuestionBut and TaskBut.
     */
    public ArrayList<String> mQuest= new ArrayList<>();
    public ArrayList<String> wQuest= new ArrayList<>();
    public ArrayList<String> mTask= new ArrayList<>();
    public ArrayList<String> wTask= new ArrayList<>();
    /**
     * Read cursors for the four pools, shared by all players of a group. Each is incremented
     * before reading and reset to 0 on reaching the pool size, so the first draw from a pool shows
     * its index 1.
     */
    public int qm;
    public int tm;
    public int qw;
    public int tw;
    public Button infobut;
    public String value;
    /**
     * Static, so every instance uses the same reference; onCreate reassigns it each time.
     */
    static SharedPreferences sPref_set;
    /**
     * Holds the view id of the radio button chosen on the settings screen, or 0 when nothing was
     * saved. UserSPref compares it against R.id values to pick the content mode.
     */
    private int settings;
    public DBHelper2 dbHelper2;
    /**
     * Staging lists for shared entries. arrUser may append role-3 database rows to them, and
     * xTruth and xDare then split them between the two groups.
     */
    public ArrayList<String> xTask= new ArrayList<>();
    public ArrayList<String> xQuest= new ArrayList<>();
    /**
     * Every row of the textpl table, filled by DBstart; arrUser keeps only the level-3 rows.
     */
    public ArrayList<TextArr> textArrs;
    public Animation animIn15;
    public Animation animIn05;
    public Animation animout;
    static SharedPreferences Prefs;
    /**
     * Raw list of the Player objects built by arrJson, so every read casts to Player; its order is
     * the turn order.
     */
    public ArrayList Players = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_level3);
        // Must run first, because it assigns every view field the later steps use; moving it down
        // would make them dereference null views.
        addListenerOnButton();
        sPref_set = getSharedPreferences("Pref_set", MODE_PRIVATE);
        settings = sPref_set.getInt("Pref_set", 0);
        // Prefs has to be assigned before arrJson, which reads the player JSON from it.
        Prefs = getSharedPreferences("keyP", MODE_PRIVATE);
        arrJson();
        // DBstart must come before UserSPref, because arrUser, called from UserSPref in two modes,
        // reads the textArrs list that DBstart fills.
        DBstart();
        UserSPref();
        // Next starts locked and blank. Only a question or task choice, a timer press, Info or the
        // empty-pool prompt enables it.
        next.setEnabled(false);
        next.setText("");
        next.setBackgroundResource(R.drawable.fields3);
        // The timer button stays disabled until searchTimer finds a timed task.
        timer_start.setEnabled(false);
        AssetsGo();
        AnimOnOut();
        // Runs last because it reads the pool sizes and Players.get(x), which need UserSPref and
        // arrJson to have finished.
        startText();
    }

    /**
     * Chooses a font pair from assets by comparing the Lang string resource with a fixed value. It
     * applies the first font to the player label, the three action buttons, the timer label and
     * the back button; the prompt text view keeps its layout font.
     */
    public void AssetsGo(){
        if (getResources().getString(R.string.Lang).equals("укр")) {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
            Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/ucraine.ttf");
            whonext.setTypeface(font);
            tasks.setTypeface(font);
            questions.setTypeface(font);
            next.setTypeface(font);
            timer.setTypeface(font);
            button3.setTypeface(font);

        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
            Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/light.TTF");
            whonext.setTypeface(font);
            tasks.setTypeface(font);
            questions.setTypeface(font);
            next.setTypeface(font);
            timer.setTypeface(font);
            button3.setTypeface(font);
        }
    }
    /**
     * Deserialises the player list stored under "keyP" with Gson. The TypeToken carries the
     * generic List<Player> type past erasure, so Gson builds Player objects rather than maps.
     */
    public void arrJson(){
        Gson gson = new Gson();
        String json = Prefs.getString("keyP",null);
        Type type = new TypeToken<List<Player>>() {}.getType();
        List<Player> players = gson.fromJson(json, type);
        // Each entry is copied into Players with its id, name and role and logged, keeping the
        // stored order as the turn order.
        for(Player p : players){
            Log.i("player Data",p.id + "-"+p.name+p.role);
            Players.add(new Player(p.id, p.name,p.role));
        }
    }
    /**
     * Copies every row of textpl into textArrs as TextArr(id, text, role, tod, lvl), one object
     * per row in query order. An empty table leaves textArrs empty, which arrUser then treats as
     * no custom content.
     */
    public void DBstart(){
        dbHelper2 = new DBHelper2(this);
        textArrs= new ArrayList();
        textArrs.clear();
        // подключаемся к БД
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
                Log.d("mLog", "ID = " + c.getInt(idColIndex) +
                        ", text = " + c.getString(textColIndex)+ ", роль = " + c.getInt(roleColIndex)+ ", ToD = " + c.getInt(todColIndex)+ ", lvl = " + c.getInt(lvlColIndex));
                // переход на следующую строку
                // а если следующей нет (текущая - последняя), то false - выходим из цикла

                textArrs.add(new TextArr(c.getInt(idColIndex),c.getString(textColIndex),c.getInt(roleColIndex),c.getInt(todColIndex),c.getInt(lvlColIndex)));

            } while (c.moveToNext());
        } else
            Log.d("mLog", "0 rows");
        // With both closed here, arrUser later reads only the copied TextArr objects and never the
        // database.
        c.close();
        dbHelper2.close();

    }
    /**
     * Picks what feeds the pools from the saved settings value. The default, radioButton1add or 0,
     * uses only built-in strings. radioButton2add adds level-3 database rows to the built-in ones.
     * radioButton3add uses the database rows plus only the shared built-in strings. Any other
     * value fills nothing, so startText finds empty pools.
     */
    public void UserSPref() {

        if(settings == R.id.radioButton1add || settings== 0) {
            xTruth();
            xDare();
            // xTruth and xDare have already appended their halves to the m and w lists, so the
            // sort and shuffle in these four calls reorder built-in, database and shared entries
            // together.
            mTruth();
            wTruth();
            mDare();
            wDare();
        } else if(settings == R.id.radioButton2add){
            // arrUser must run before xTruth and xDare. It appends role-3 rows to xQuest and
            // xTask, which those methods then filter, shuffle and split; in the reverse order, the
            // shared database rows would stay in the staging lists and never reach a pool.
            arrUser();
            xTruth();
            xDare();
            mTruth();
            wTruth();
            mDare();
            wDare();
        }else if(settings == R.id.radioButton3add){
            // This mode does not call mTruth, wTruth, mDare or wDare. Each pool is therefore its
            // database rows in query order, followed by the shuffled half of the shared list; it
            // is never reshuffled as a whole, and null or empty database texts in it are not
            // removed.
            arrUser();
            xTruth();
            xDare();
        }
    }

    /**
     * Shows the opening prompt. If any of the four pools is empty, it blanks and disables both
     * choice buttons and enables next with the go-to-add label, so the only way forward is
     * NextBut, which opens Couple_LVL_ADD. Otherwise it announces the first player.
     */
    public void startText(){
        if(mQuest.size() == 0 || wQuest.size() == 0 || mTask.size()== 0 || wTask.size()==0){
            questions.setEnabled(false);
            tasks.setEnabled(false);
            nextTrue();
            questions.setBackgroundResource(R.drawable.fields3); questions.setText("");
            tasks.setBackgroundResource(R.drawable.fields3);tasks.setText("");
            whonext.setText("");
            text.setText(getResources().getString(R.string.add_null_sise));
            next.setText(getResources().getString(R.string.add_go_fragment));
        } else{
            text.setText("");
            // x is still 0 here, so this names the first player in the stored list.
            whonext.setText(((Player)Players.get(x)).getName()+getResources().getString(R.string.changetext));

        }
    }
    /**
     * Start/stop toggle for the countdown. nextTrue runs before either branch, so pressing the
     * timer button always unlocks next, even when it stops the countdown.
     */
    public void timerStart(){
        nextTrue();
        if (!isTimerStarted) {
            // The countdown is chosen by matching the label's current text against the three
            // duration strings. If the label holds none of them, the fallback starts the 60-second
            // timer.
            if (timer.getText().toString().equals(getString(R.string.timer60))) {
                TimerOne.start();
            } else if (timer.getText().toString().equals(getString(R.string.timer120))) {
                Timer120.start();
            } else if (timer.getText().toString().equals(getString(R.string.timer30))) {
                Timer30.start();
            } else {TimerOne.start();}
            isTimerStarted = true;
        } else {
            // All three are cancelled because the flag does not record which one is running;
            // cancelling one that was never started has no effect.
            TimerOne.cancel();
            Timer120.cancel();
            Timer30.cancel();
            isTimerStarted = false;
        }
    }
    /**
     * Checks the text just shown against a fixed set of task strings, using contains because the
     * text is prefixed with the player's name and ", ". On the first match it enables the timer
     * button and writes a duration string into the timer label, which timerStart later reads back.
     * It then locks next until the timer button is pressed.
     */
    public void searchTimer(){
        if(text.getText().toString().contains(getString(R.string.zt3o15))){
            timer_start.setEnabled(true);
            // zt3o15 is the only task given the 60-second label; every other matched string gets
            // the 30-second one. searchTimer never writes the timer120 string.
            timer.setText(getString(R.string.timer60));
            nextFalse();
        }else  if(text.getText().toString().contains(getString(R.string.zt3o115))){
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();
        }else  if(text.getText().toString().contains(getString(R.string.zt3o26))){
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();
        }else  if(text.getText().toString().contains(getString(R.string.zt3o42))){
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();
        }else  if(text.getText().toString().contains(getString(R.string.zt3o80))){
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();
        }else  if(text.getText().toString().contains(getString(R.string.zt3o90))){
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();
        }else if(text.getText().toString().contains(getString(R.string.zt3w1))){
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();
        }
    }
    //КВЕСТЫ МУЖСКИЕ
    public void mTruth(){
        // Adds eight built-in questions for the m group. In both modes that call this, xTruth has
        // already run, so mQuest holds the shared half (and, in radioButton2add mode, database
        // rows) before the filtering below.
        mQuest.add(getResources().getString(R.string.zq3m1));
        mQuest.add(getResources().getString(R.string.zq3m2));
        mQuest.add(getResources().getString(R.string.zq3m3));
        mQuest.add(getResources().getString(R.string.zq3m4));
        mQuest.add(getResources().getString(R.string.zq3m5));
        mQuest.add(getResources().getString(R.string.zq3m6));
        mQuest.add(getResources().getString(R.string.zq3m7));
        mQuest.add(getResources().getString(R.string.zq3m8));
        // These removals also clean entries that arrUser copied from the database into this list
        // earlier; Cursor.getString yields null for a NULL column.
        mQuest.removeAll(Collections.singleton(null));
        mQuest.removeAll(Collections.singleton(""));
        mQuest.removeAll(Collections.singleton("null"));
        // The shuffle gives the list a new random order on every onCreate, so the draw order
        // differs between sessions; the sort only fixes the order the shuffle starts from.
        Collections.sort(mQuest);
        Collections.shuffle(mQuest);
    }
    //КВЕСТЫ ЖЕНСКИЕ
    public void wTruth(){
        // Fills wQuest from the same eight zq3m resources that mTruth uses, then filters, sorts
        // and shuffles it separately. The two groups may therefore meet these questions in
        // different orders.
        wQuest.add(getResources().getString(R.string.zq3m1));
        wQuest.add(getResources().getString(R.string.zq3m2));
        wQuest.add(getResources().getString(R.string.zq3m3));
        wQuest.add(getResources().getString(R.string.zq3m4));
        wQuest.add(getResources().getString(R.string.zq3m5));
        wQuest.add(getResources().getString(R.string.zq3m6));
        wQuest.add(getResources().getString(R.string.zq3m7));
        wQuest.add(getResources().getString(R.string.zq3m8));
        wQuest.removeAll(Collections.singleton(null));
        wQuest.removeAll(Collections.singleton(""));
        wQuest.removeAll(Collections.singleton("null"));
        Collections.sort(wQuest);
        Collections.shuffle(wQuest);
    }
    //ЗАДАНИЯ МУЖСКИЕ
    public void mDare(){
        // Adds five built-in tasks for the m group to mTask, which already holds the lower half of
        // the shared tasks from xDare.
        mTask.add(getResources().getString(R.string.zt3m1));
        mTask.add(getResources().getString(R.string.zt3m2));
        mTask.add(getResources().getString(R.string.zt3m3));
        mTask.add(getResources().getString(R.string.zt3m4));
        mTask.add(getResources().getString(R.string.zt3m5));
        mTask.removeAll(Collections.singleton(null));
        mTask.removeAll(Collections.singleton(""));
        mTask.removeAll(Collections.singleton("null"));
        Collections.sort(mTask);
        Collections.shuffle(mTask);
    }
    //ЗАДАНИЯ ЖЕНСКИЕ
    public void wDare(){
        // The w group has one built-in task. The rest of wTask comes from the upper half of xTask
        // and, in the database modes, from role-2 rows.
        wTask.add(getResources().getString(R.string.zt3w1));
        wTask.removeAll(Collections.singleton(null));
        wTask.removeAll(Collections.singleton(""));
        wTask.removeAll(Collections.singleton("null"));
        Collections.sort(wTask);
        Collections.shuffle(wTask);
    }
    /**
     * Builds the shared question list from 187 built-in strings, plus role-3 database rows when
     * arrUser ran first. It then removes null and empty entries, shuffles the list and splits it
     * between the groups.
     */
    public void xTruth(){
        xQuest.add(getResources().getString(R.string.zq3o1));
        xQuest.add(getResources().getString(R.string.zq3o2));
        xQuest.add(getResources().getString(R.string.zq3o3));
        xQuest.add(getResources().getString(R.string.zq3o4));
        xQuest.add(getResources().getString(R.string.zq3o5));
        xQuest.add(getResources().getString(R.string.zq3o6));
        xQuest.add(getResources().getString(R.string.zq3o7));
        xQuest.add(getResources().getString(R.string.zq3o8));
        xQuest.add(getResources().getString(R.string.zq3o9));
        xQuest.add(getResources().getString(R.string.zq3o10));
        xQuest.add(getResources().getString(R.string.zq3o11));
        xQuest.add(getResources().getString(R.string.zq3o12));
        xQuest.add(getResources().getString(R.string.zq3o13));
        xQuest.add(getResources().getString(R.string.zq3o14));
        xQuest.add(getResources().getString(R.string.zq3o15));
        xQuest.add(getResources().getString(R.string.zq3o16));
        xQuest.add(getResources().getString(R.string.zq3o17));
        xQuest.add(getResources().getString(R.string.zq3o18));
        xQuest.add(getResources().getString(R.string.zq3o19));
        xQuest.add(getResources().getString(R.string.zq3o20));
        xQuest.add(getResources().getString(R.string.zq3o21));
        xQuest.add(getResources().getString(R.string.zq3o22));
        xQuest.add(getResources().getString(R.string.zq3o23));
        xQuest.add(getResources().getString(R.string.zq3o24));
        xQuest.add(getResources().getString(R.string.zq3o25));
        xQuest.add(getResources().getString(R.string.zq3o26));
        xQuest.add(getResources().getString(R.string.zq3o27));
        xQuest.add(getResources().getString(R.string.zq3o28));
        xQuest.add(getResources().getString(R.string.zq3o29));
        xQuest.add(getResources().getString(R.string.zq3o30));
        xQuest.add(getResources().getString(R.string.zq3o31));
        xQuest.add(getResources().getString(R.string.zq3o32));
        xQuest.add(getResources().getString(R.string.zq3o33));
        xQuest.add(getResources().getString(R.string.zq3o34));
        xQuest.add(getResources().getString(R.string.zq3o35));
        xQuest.add(getResources().getString(R.string.zq3o36));
        xQuest.add(getResources().getString(R.string.zq3o37));
        xQuest.add(getResources().getString(R.string.zq3o38));
        xQuest.add(getResources().getString(R.string.zq3o39));
        xQuest.add(getResources().getString(R.string.zq3o40));
        xQuest.add(getResources().getString(R.string.zq3o41));
        xQuest.add(getResources().getString(R.string.zq3o42));
        xQuest.add(getResources().getString(R.string.zq3o43));
        xQuest.add(getResources().getString(R.string.zq3o44));
        xQuest.add(getResources().getString(R.string.zq3o45));
        xQuest.add(getResources().getString(R.string.zq3o46));
        xQuest.add(getResources().getString(R.string.zq3o47));
        xQuest.add(getResources().getString(R.string.zq3o48));
        xQuest.add(getResources().getString(R.string.zq3o49));
        xQuest.add(getResources().getString(R.string.zq3o50));
        xQuest.add(getResources().getString(R.string.zq3o51));
        xQuest.add(getResources().getString(R.string.zq3o52));
        xQuest.add(getResources().getString(R.string.zq3o53));
        xQuest.add(getResources().getString(R.string.zq3o54));
        xQuest.add(getResources().getString(R.string.zq3o55));
        xQuest.add(getResources().getString(R.string.zq3o56));
        xQuest.add(getResources().getString(R.string.zq3o57));
        xQuest.add(getResources().getString(R.string.zq3o58));
        xQuest.add(getResources().getString(R.string.zq3o59));
        xQuest.add(getResources().getString(R.string.zq3o60));
        xQuest.add(getResources().getString(R.string.zq3o61));
        xQuest.add(getResources().getString(R.string.zq3o62));
        xQuest.add(getResources().getString(R.string.zq3o63));
        xQuest.add(getResources().getString(R.string.zq3o64));
        xQuest.add(getResources().getString(R.string.zq3o65));
        xQuest.add(getResources().getString(R.string.zq3o66));
        xQuest.add(getResources().getString(R.string.zq3o67));
        xQuest.add(getResources().getString(R.string.zq3o68));
        xQuest.add(getResources().getString(R.string.zq3o69));
        xQuest.add(getResources().getString(R.string.zq3o70));
        xQuest.add(getResources().getString(R.string.zq3o71));
        xQuest.add(getResources().getString(R.string.zq3o72));
        xQuest.add(getResources().getString(R.string.zq3o73));
        xQuest.add(getResources().getString(R.string.zq3o74));
        xQuest.add(getResources().getString(R.string.zq3o75));
        xQuest.add(getResources().getString(R.string.zq3o76));
        xQuest.add(getResources().getString(R.string.zq3o77));
        xQuest.add(getResources().getString(R.string.zq3o78));
        xQuest.add(getResources().getString(R.string.zq3o79));
        xQuest.add(getResources().getString(R.string.zq3o80));
        xQuest.add(getResources().getString(R.string.zq3o81));
        xQuest.add(getResources().getString(R.string.zq3o82));
        xQuest.add(getResources().getString(R.string.zq3o83));
        xQuest.add(getResources().getString(R.string.zq3o84));
        xQuest.add(getResources().getString(R.string.zq3o85));
        xQuest.add(getResources().getString(R.string.zq3o86));
        xQuest.add(getResources().getString(R.string.zq3o87));
        xQuest.add(getResources().getString(R.string.zq3o88));
        xQuest.add(getResources().getString(R.string.zq3o89));
        xQuest.add(getResources().getString(R.string.zq3o90));
        xQuest.add(getResources().getString(R.string.zq3o91));
        xQuest.add(getResources().getString(R.string.zq3o92));
        xQuest.add(getResources().getString(R.string.zq3o93));
        xQuest.add(getResources().getString(R.string.zq3o94));
        xQuest.add(getResources().getString(R.string.zq3o95));
        xQuest.add(getResources().getString(R.string.zq3o96));
        xQuest.add(getResources().getString(R.string.zq3o97));
        xQuest.add(getResources().getString(R.string.zq3o98));
        xQuest.add(getResources().getString(R.string.zq3o99));
        xQuest.add(getResources().getString(R.string.zq3o100));
        xQuest.add(getResources().getString(R.string.zq3o101));
        xQuest.add(getResources().getString(R.string.zq3o102));
        xQuest.add(getResources().getString(R.string.zq3o103));
        xQuest.add(getResources().getString(R.string.zq3o104));
        xQuest.add(getResources().getString(R.string.zq3o105));
        xQuest.add(getResources().getString(R.string.zq3o106));
        xQuest.add(getResources().getString(R.string.zq3o107));
        xQuest.add(getResources().getString(R.string.zq3o108));
        xQuest.add(getResources().getString(R.string.zq3o109));
        xQuest.add(getResources().getString(R.string.zq3o110));
        xQuest.add(getResources().getString(R.string.zq3o111));
        xQuest.add(getResources().getString(R.string.zq3o112));
        xQuest.add(getResources().getString(R.string.zq3o113));
        xQuest.add(getResources().getString(R.string.zq3o114));
        xQuest.add(getResources().getString(R.string.zq3o115));
        xQuest.add(getResources().getString(R.string.zq3o116));
        xQuest.add(getResources().getString(R.string.zq3o117));
        xQuest.add(getResources().getString(R.string.zq3o118));
        xQuest.add(getResources().getString(R.string.zq3o119));
        xQuest.add(getResources().getString(R.string.zq3o120));
        xQuest.add(getResources().getString(R.string.zq3o121));
        xQuest.add(getResources().getString(R.string.zq3o122));
        xQuest.add(getResources().getString(R.string.zq3o123));
        xQuest.add(getResources().getString(R.string.zq3o124));
        xQuest.add(getResources().getString(R.string.zq3o125));
        xQuest.add(getResources().getString(R.string.zq3o126));
        xQuest.add(getResources().getString(R.string.zq3o127));
        xQuest.add(getResources().getString(R.string.zq3o128));
        xQuest.add(getResources().getString(R.string.zq3o129));
        xQuest.add(getResources().getString(R.string.zq3o130));
        xQuest.add(getResources().getString(R.string.zq3o131));
        xQuest.add(getResources().getString(R.string.zq3o132));
        xQuest.add(getResources().getString(R.string.zq3o133));
        xQuest.add(getResources().getString(R.string.zq3o134));
        xQuest.add(getResources().getString(R.string.zq3o135));
        xQuest.add(getResources().getString(R.string.zq3o136));
        xQuest.add(getResources().getString(R.string.zq3o137));
        xQuest.add(getResources().getString(R.string.zq3o138));
        xQuest.add(getResources().getString(R.string.zq3o139));
        xQuest.add(getResources().getString(R.string.zq3o140));
        xQuest.add(getResources().getString(R.string.zq3o141));
        xQuest.add(getResources().getString(R.string.zq3o142));
        xQuest.add(getResources().getString(R.string.zq3o143));
        xQuest.add(getResources().getString(R.string.zq3o144));
        xQuest.add(getResources().getString(R.string.zq3o145));
        xQuest.add(getResources().getString(R.string.zq3o146));
        xQuest.add(getResources().getString(R.string.zq3o147));
        xQuest.add(getResources().getString(R.string.zq3o148));
        xQuest.add(getResources().getString(R.string.zq3o149));
        xQuest.add(getResources().getString(R.string.zq3o150));
        xQuest.add(getResources().getString(R.string.zq3o151));
        xQuest.add(getResources().getString(R.string.zq3o152));
        xQuest.add(getResources().getString(R.string.zq3o153));
        xQuest.add(getResources().getString(R.string.zq3o154));
        xQuest.add(getResources().getString(R.string.zq3o155));
        xQuest.add(getResources().getString(R.string.zq3o156));
        xQuest.add(getResources().getString(R.string.zq3o157));
        xQuest.add(getResources().getString(R.string.zq3o158));
        xQuest.add(getResources().getString(R.string.zq3o159));
        xQuest.add(getResources().getString(R.string.zq3o160));
        xQuest.add(getResources().getString(R.string.zq3o161));
        xQuest.add(getResources().getString(R.string.zq3o162));
        xQuest.add(getResources().getString(R.string.zq3o163));
        xQuest.add(getResources().getString(R.string.zq3o164));
        xQuest.add(getResources().getString(R.string.zq3o165));
        xQuest.add(getResources().getString(R.string.zq3o166));
        xQuest.add(getResources().getString(R.string.zq3o167));
        xQuest.add(getResources().getString(R.string.zq3o168));
        xQuest.add(getResources().getString(R.string.zq3o169));
        xQuest.add(getResources().getString(R.string.zq3o170));
        xQuest.add(getResources().getString(R.string.zq3o171));
        xQuest.add(getResources().getString(R.string.zq3o172));
        xQuest.add(getResources().getString(R.string.zq3o173));
        xQuest.add(getResources().getString(R.string.zq3o174));
        xQuest.add(getResources().getString(R.string.zq3o175));
        xQuest.add(getResources().getString(R.string.zq3o176));
        xQuest.add(getResources().getString(R.string.zq3o177));
        xQuest.add(getResources().getString(R.string.zq3o178));
        xQuest.add(getResources().getString(R.string.zq3o179));
        xQuest.add(getResources().getString(R.string.zq3o180));
        xQuest.add(getResources().getString(R.string.zq3o181));
        xQuest.add(getResources().getString(R.string.zq3o182));
        xQuest.add(getResources().getString(R.string.zq3o183));
        xQuest.add(getResources().getString(R.string.zq3o184));
        xQuest.add(getResources().getString(R.string.zq3o185));
        xQuest.add(getResources().getString(R.string.zq3o186));
        xQuest.add(getResources().getString(R.string.zq3o187));
        xQuest.removeAll(Collections.singleton(null));
        xQuest.removeAll(Collections.singleton(""));
        xQuest.removeAll(Collections.singleton("null"));
        Collections.sort(xQuest);
        Collections.shuffle(xQuest);
        // общие вопросы делятся пополам между мужскими и женскими
        mQuest.addAll(xQuest.subList(xQuest.size()/2,xQuest.size()));
        wQuest.addAll(xQuest.subList(0,xQuest.size()/2));
    }
    /**
     * Follows the same pattern as xTruth for 138 built-in shared tasks plus any role-3 database
     * rows: it filters, sorts, shuffles and splits them.
     */
    public void xDare(){
        xTask.add(getResources().getString(R.string.zt3o1));
        xTask.add(getResources().getString(R.string.zt3o2));
        xTask.add(getResources().getString(R.string.zt3o3));
        xTask.add(getResources().getString(R.string.zt3o4));
        xTask.add(getResources().getString(R.string.zt3o5));
        xTask.add(getResources().getString(R.string.zt3o6));
        xTask.add(getResources().getString(R.string.zt3o7));
        xTask.add(getResources().getString(R.string.zt3o8));
        xTask.add(getResources().getString(R.string.zt3o9));
        xTask.add(getResources().getString(R.string.zt3o10));
        xTask.add(getResources().getString(R.string.zt3o11));
        xTask.add(getResources().getString(R.string.zt3o12));
        xTask.add(getResources().getString(R.string.zt3o13));
        xTask.add(getResources().getString(R.string.zt3o14));
        xTask.add(getResources().getString(R.string.zt3o15));
        xTask.add(getResources().getString(R.string.zt3o16));
        xTask.add(getResources().getString(R.string.zt3o17));
        xTask.add(getResources().getString(R.string.zt3o18));
        xTask.add(getResources().getString(R.string.zt3o19));
        xTask.add(getResources().getString(R.string.zt3o20));
        xTask.add(getResources().getString(R.string.zt3o21));
        xTask.add(getResources().getString(R.string.zt3o22));
        xTask.add(getResources().getString(R.string.zt3o23));
        xTask.add(getResources().getString(R.string.zt3o24));
        xTask.add(getResources().getString(R.string.zt3o25));
        xTask.add(getResources().getString(R.string.zt3o26));
        xTask.add(getResources().getString(R.string.zt3o27));
        xTask.add(getResources().getString(R.string.zt3o28));
        xTask.add(getResources().getString(R.string.zt3o29));
        xTask.add(getResources().getString(R.string.zt3o30));
        xTask.add(getResources().getString(R.string.zt3o31));
        xTask.add(getResources().getString(R.string.zt3o32));
        xTask.add(getResources().getString(R.string.zt3o33));
        xTask.add(getResources().getString(R.string.zt3o34));
        xTask.add(getResources().getString(R.string.zt3o35));
        xTask.add(getResources().getString(R.string.zt3o36));
        xTask.add(getResources().getString(R.string.zt3o37));
        xTask.add(getResources().getString(R.string.zt3o38));
        xTask.add(getResources().getString(R.string.zt3o39));
        xTask.add(getResources().getString(R.string.zt3o40));
        xTask.add(getResources().getString(R.string.zt3o41));
        xTask.add(getResources().getString(R.string.zt3o42));
        xTask.add(getResources().getString(R.string.zt3o43));
        xTask.add(getResources().getString(R.string.zt3o44));
        xTask.add(getResources().getString(R.string.zt3o45));
        xTask.add(getResources().getString(R.string.zt3o46));
        xTask.add(getResources().getString(R.string.zt3o47));
        xTask.add(getResources().getString(R.string.zt3o48));
        xTask.add(getResources().getString(R.string.zt3o49));
        xTask.add(getResources().getString(R.string.zt3o50));
        xTask.add(getResources().getString(R.string.zt3o51));
        xTask.add(getResources().getString(R.string.zt3o52));
        xTask.add(getResources().getString(R.string.zt3o53));
        xTask.add(getResources().getString(R.string.zt3o54));
        xTask.add(getResources().getString(R.string.zt3o55));
        xTask.add(getResources().getString(R.string.zt3o56));
        xTask.add(getResources().getString(R.string.zt3o57));
        xTask.add(getResources().getString(R.string.zt3o58));
        xTask.add(getResources().getString(R.string.zt3o59));
        xTask.add(getResources().getString(R.string.zt3o60));
        xTask.add(getResources().getString(R.string.zt3o61));
        xTask.add(getResources().getString(R.string.zt3o62));
        xTask.add(getResources().getString(R.string.zt3o63));
        xTask.add(getResources().getString(R.string.zt3o64));
        xTask.add(getResources().getString(R.string.zt3o65));
        xTask.add(getResources().getString(R.string.zt3o66));
        xTask.add(getResources().getString(R.string.zt3o67));
        xTask.add(getResources().getString(R.string.zt3o68));
        xTask.add(getResources().getString(R.string.zt3o69));
        xTask.add(getResources().getString(R.string.zt3o70));
        xTask.add(getResources().getString(R.string.zt3o71));
        xTask.add(getResources().getString(R.string.zt3o72));
        xTask.add(getResources().getString(R.string.zt3o73));
        xTask.add(getResources().getString(R.string.zt3o74));
        xTask.add(getResources().getString(R.string.zt3o75));
        xTask.add(getResources().getString(R.string.zt3o76));
        xTask.add(getResources().getString(R.string.zt3o77));
        xTask.add(getResources().getString(R.string.zt3o78));
        xTask.add(getResources().getString(R.string.zt3o79));
        xTask.add(getResources().getString(R.string.zt3o80));
        xTask.add(getResources().getString(R.string.zt3o81));
        xTask.add(getResources().getString(R.string.zt3o82));
        xTask.add(getResources().getString(R.string.zt3o83));
        xTask.add(getResources().getString(R.string.zt3o84));
        xTask.add(getResources().getString(R.string.zt3o85));
        xTask.add(getResources().getString(R.string.zt3o86));
        xTask.add(getResources().getString(R.string.zt3o87));
        xTask.add(getResources().getString(R.string.zt3o88));
        xTask.add(getResources().getString(R.string.zt3o89));
        xTask.add(getResources().getString(R.string.zt3o90));
        xTask.add(getResources().getString(R.string.zt3o91));
        xTask.add(getResources().getString(R.string.zt3o92));
        xTask.add(getResources().getString(R.string.zt3o93));
        xTask.add(getResources().getString(R.string.zt3o94));
        xTask.add(getResources().getString(R.string.zt3o95));
        xTask.add(getResources().getString(R.string.zt3o96));
        xTask.add(getResources().getString(R.string.zt3o97));
        xTask.add(getResources().getString(R.string.zt3o98));
        xTask.add(getResources().getString(R.string.zt3o99));
        xTask.add(getResources().getString(R.string.zt3o100));
        xTask.add(getResources().getString(R.string.zt3o101));
        xTask.add(getResources().getString(R.string.zt3o102));
        xTask.add(getResources().getString(R.string.zt3o103));
        xTask.add(getResources().getString(R.string.zt3o104));
        xTask.add(getResources().getString(R.string.zt3o105));
        xTask.add(getResources().getString(R.string.zt3o106));
        xTask.add(getResources().getString(R.string.zt3o107));
        xTask.add(getResources().getString(R.string.zt3o108));
        xTask.add(getResources().getString(R.string.zt3o109));
        xTask.add(getResources().getString(R.string.zt3o110));
        xTask.add(getResources().getString(R.string.zt3o111));
        xTask.add(getResources().getString(R.string.zt3o112));
        xTask.add(getResources().getString(R.string.zt3o113));
        xTask.add(getResources().getString(R.string.zt3o114));
        xTask.add(getResources().getString(R.string.zt3o115));
        xTask.add(getResources().getString(R.string.zt3o116));
        xTask.add(getResources().getString(R.string.zt3o117));
        xTask.add(getResources().getString(R.string.zt3o118));
        xTask.add(getResources().getString(R.string.zt3o119));
        xTask.add(getResources().getString(R.string.zt3o120));
        xTask.add(getResources().getString(R.string.zt3o121));
        xTask.add(getResources().getString(R.string.zt3o122));
        xTask.add(getResources().getString(R.string.zt3o123));
        xTask.add(getResources().getString(R.string.zt3o124));
        xTask.add(getResources().getString(R.string.zt3o125));
        xTask.add(getResources().getString(R.string.zt3o126));
        xTask.add(getResources().getString(R.string.zt3o127));
        xTask.add(getResources().getString(R.string.zt3o128));
        xTask.add(getResources().getString(R.string.zt3o129));
        xTask.add(getResources().getString(R.string.zt3o130));
        xTask.add(getResources().getString(R.string.zt3o131));
        xTask.add(getResources().getString(R.string.zt3o132));
        xTask.add(getResources().getString(R.string.zt3o133));
        xTask.add(getResources().getString(R.string.zt3o134));
        xTask.add(getResources().getString(R.string.zt3o135));
        xTask.add(getResources().getString(R.string.zt3o136));
        xTask.add(getResources().getString(R.string.zt3o137));
        xTask.add(getResources().getString(R.string.zt3o138));

        xTask.removeAll(Collections.singleton(null));
        xTask.removeAll(Collections.singleton(""));
        xTask.removeAll(Collections.singleton("null"));
        Collections.sort(xTask);
        Collections.shuffle(xTask);
        // общие задания делятся пополам между женскими и мужскими
        wTask.addAll(xTask.subList(xTask.size()/2,xTask.size()));
        mTask.addAll(xTask.subList(0,xTask.size()/2));
    }

    /**
     * Only rows with lvl 3 are used. tod 1 means a question and any other tod value means a task.
     * Role 1 goes to the m list, role 2 to the w list and role 3 to the shared list. Rows with any
     * other role are skipped.
     */
    public void arrUser(){
        // Reads textArrs, so DBstart must have run. Rows are appended in query order; role-3 rows
        // are shuffled later by xTruth or xDare, and the m and w rows are shuffled only in
        // radioButton2add mode.
        for(int i =0; i<textArrs.size(); i++){
            if(textArrs.get(i).getLvl() == 3){
                if(textArrs.get(i).getTod() == 1){
                    if(textArrs.get(i).getRole()==1){
                        mQuest.add(textArrs.get(i).getText());
                    } else if(textArrs.get(i).getRole()==2){
                        wQuest.add(textArrs.get(i).getText());
                    } else if(textArrs.get(i).getRole()==3){
                        xQuest.add(textArrs.get(i).getText());
                    }
                } else {
                    if(textArrs.get(i).getRole()==1){
                        mTask.add(textArrs.get(i).getText());
                    } else if(textArrs.get(i).getRole()==2){
                        wTask.add(textArrs.get(i).getText());
                    } else if(textArrs.get(i).getRole()==3){
                        xTask.add(textArrs.get(i).getText());
                    }
                }
            }
        }
    }
    /**
     * Locks next with a blank label and the inactive background; nextTrue below undoes exactly
     * these three settings. Neither touches the choice buttons.
     */
    public void nextFalse(){
        next.setEnabled(false);
        next.setText("");
        next.setBackgroundResource(R.drawable.fields3);
    }
    public void nextTrue(){
        next.setEnabled(true);
        next.setText(getResources().getString(R.string.nextbut));
        next.setBackgroundResource(R.drawable.fieldsma2);
    }
    /**
     * Draws the next question for the current player, from mQuest with qm for role 2 and from
     * wQuest with qw otherwise. The cursor advances before reading and wraps to 0 at the pool
     * size; with 3 entries, successive presses show indices 1, 2, 0, 1. Both choices stay disabled
     * until NextBut, so a player gets one draw per turn. The pool must not be empty, which holds
     * because the choices are only enabled when every pool has entries.
     */
    public void QuestionBut(){
        text.startAnimation(animIn05);
        next.startAnimation(animIn15);
        tasks.setEnabled(false);
        questions.setEnabled(false);
        next.setEnabled(true);
        questions.setBackgroundResource(R.drawable.fields3); questions.setText("");
        tasks.setBackgroundResource(R.drawable.fields3);tasks.setText("");
        next.setText(getResources().getString(R.string.nextbut));
        next.setBackgroundResource(R.drawable.fieldsma2);
        whonext.setText("");
        if(((Player)Players.get(x)).getRole()==2) {
            qm++;
            // Both branches show the same text; the branch only decides whether the cursor is
            // reset to 0 first.
            if(qm>=mQuest.size()){qm=0;
                text.setText(((Player)Players.get(x)).getName()+", " +mQuest.get(qm));
            }else{
                text.setText(((Player)Players.get(x)).getName()+", "+mQuest.get(qm));}
        } else{
            qw++;
            if(qw>=wQuest.size()){qw=0;
                text.setText(((Player)Players.get(x)).getName()+", " +wQuest.get(qw));
            }else{
                text.setText(((Player)Players.get(x)).getName()+", "+wQuest.get(qw));}
        }
    }
    /**
     * Draws a task by the same rule as QuestionBut, using tm and tw over mTask and wTask. nextTrue
     * runs before searchTimer, so a timed task ends with next locked again until the timer button
     * is pressed.
     */
    public void TaskBut(){
        text.startAnimation(animIn05);
        next.startAnimation(animIn15);
        nextTrue();
        tasks.setEnabled(false);
        questions.setEnabled(false);
        tasks.setBackgroundResource(R.drawable.fields3);
        tasks.setText("");
        questions.setBackgroundResource(R.drawable.fields3);
        questions.setText("");
        whonext.setText("");
        if(((Player)Players.get(x)).getRole()==2) {
            tm++;
            if(tm>=mTask.size()){tm=0;
                text.setText(((Player)Players.get(x)).getName()+", " +mTask.get(tm));
                // searchTimer reads the text view, so it has to run after the task text is
                // written.
                searchTimer();
            }else{
                text.setText(((Player)Players.get(x)).getName()+", " +mTask.get(tm));
                searchTimer();}
        } else{            tw++;
            if(tw>=wTask.size()){tw=0;
                text.setText(((Player)Players.get(x)).getName()+", " +wTask.get(tw));
                searchTimer();
            }else{
                text.setText(((Player)Players.get(x)).getName()+", " +wTask.get(tw));
                searchTimer();}

        }
    }
    /**
     * Advances to the next turn, or leaves the screen when content is missing.
     */
    public void NextBut(){
        // Empty pools mean startText showed the add-content prompt; next then opens Couple_LVL_ADD
        // and finishes this screen.
        if(mQuest.size() == 0 || wQuest.size() == 0 || mTask.size()== 0 || wTask.size()==0){
            Intent intent = new Intent(this , Couple_LVL_ADD.class);
            startActivity(intent);
            finish();
        }
        else{
            tasks.startAnimation(animIn05);
            questions.startAnimation(animIn05);
            tasks.setEnabled(true);
            questions.setEnabled(true);
            timer_start.setEnabled(false);
            questions.setBackgroundResource(R.drawable.fieldsma2); questions.setText(getResources().getString(R.string.questbut));
            tasks.setBackgroundResource(R.drawable.fieldsma2);tasks.setText(getResources().getString(R.string.taskbut));
            nextFalse();
            text.setText("");
            timer.setText("");
            // Clears the previous turn's countdown state, so the timer button starts fresh and no
            // running countdown keeps writing to the cleared label.
            isTimerStarted = false;
            TimerOne.cancel();
            Timer120.cancel();
            Timer30.cancel();
            x++;
            x1++;
            // Wraps the turn: with 4 players and x at 3, x becomes 4 and is reset to 0, so the
            // first player goes again.
            if(x== Players.size()){
                x=0;
            } if(x1 == 30){Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.toastnext), Toast.LENGTH_LONG).show();}
            // Runs after the wrap, so the index is always valid for Players.
            whonext.setText(((Player)Players.get(x)).getName()+getResources().getString(R.string.changetext));
        }
    }
    /**
     * Shows the help text in place of the current prompt, stopping any countdown and disabling
     * both choices. Next stays enabled, and pressing it runs NextBut, which advances x, so the
     * turn passes to the following player.
     */
    public void Info(){
        text.startAnimation(animIn05);
        next.startAnimation(animIn15);
        whonext.setText("");
        timer.setText("");
        isTimerStarted = false;
        TimerOne.cancel();
        Timer120.cancel();
        Timer30.cancel();
        tasks.setEnabled(false);
        questions.setEnabled(false);
        next.setEnabled(true);
        timer_start.setBackgroundResource(R.drawable.fields3);
        tasks.setBackgroundResource(R.drawable.fields3); tasks.setText("");
        questions.setBackgroundResource(R.drawable.fields3); questions.setText("");
        next.setText(getResources().getString(R.string.nextbut));
        next.setBackgroundResource(R.drawable.fieldsma2);
        text.setText(getResources().getString(R.string.infotext_p));
    }

    /**
     * Loads the fade animations that the handlers start. onCreate calls it before any button can
     * be pressed.
     */
    public void AnimOnOut(){
        animIn05 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        animIn15 = AnimationUtils.loadAnimation(this, R.anim.fadein2);
        animout = AnimationUtils.loadAnimation(this, R.anim.fadeout);
    }
    /**
     * Binds the views and wires each button to its handler. Every other setup step in onCreate
     * touches these fields, so this must come first.
     */
    public void addListenerOnButton() {
        questions = findViewById(R.id.question);
        button3 = findViewById(R.id.button3);
        tasks = findViewById(R.id.task);
        next = findViewById(R.id.next);
        text = findViewById(R.id.TEXT);
        whonext = findViewById(R.id.whoNext);
        infobut = findViewById(R.id.infobut);
        // Lets long prompts scroll inside the text view instead of being cut off.
        text.setMovementMethod(new ScrollingMovementMethod());
        timer = findViewById(R.id.timer);
        timer_start = findViewById(R.id.timer_start);
        w= getIntent().getStringExtra("woman");
        m= getIntent().getStringExtra("man");

        timer_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerStart();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextBut();
            }
        });
        questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionBut();
            }
        });
        tasks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskBut();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for level selection and finishes, so this session's pools, cursors and
                // turn counters are discarded.
                Intent intent = new Intent(Party_Level3.this, SelectLevel_party.class);
                startActivity(intent);
                finish();
            }
        });
        infobut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Info();
            }
        });

    }
    /**
     * 60-second countdown ticking each second, with the label showing whole seconds left; for
     * example, 59400 ms remaining prints 59 followed by the seconds suffix. It is built in a field
     * initialiser, but its callbacks touch timer and animIn05 only after it is started, by which
     * time onCreate has set them.
     */
    final CountDownTimer TimerOne = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            timer.setText((millisUntilFinished/1000) +getString(R.string.second));
        }
        // On finish the label reads 0:00 and fades in; the 120- and 30-second timers only set the
        // text.
        public void onFinish() {
            timer.setText("0:00");
            timer.startAnimation(animIn05);
            }
    };
    /**
     * Two-minute variant. timerStart uses it only when the label holds the timer120 string.
     */
    final CountDownTimer Timer120 = new CountDownTimer(120000, 1000) {
        public void onTick(long millisUntilFinished) {
            timer.setText((millisUntilFinished/1000)+ getString(R.string.second));
        }
        public void onFinish() {
            timer.setText("0:00");
        }
    };
    /**
     * 30-second variant, chosen for every timed task except zt3o15.
     */
    final CountDownTimer Timer30 = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinished) {
            timer.setText((millisUntilFinished/1000)+ getString(R.string.second));
        }
        public void onFinish() {
            timer.setText("0:00");
        }
    };
    /**
     * Back opens level selection instead of returning to the previous screen. finish is called
     * before super, which also finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this , SelectLevel_party.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
    // A countdown still running ends with the screen.
    @Override
    protected void onDestroy() {
        // All three are cancelled because isTimerStarted does not record which countdown, if any,
        // is running.
        TimerOne.cancel();
        Timer120.cancel();
        Timer30.cancel();
        super.onDestroy();
    }
}
