/*
 * Runs a turn-based game screen in which players loaded from shared preferences take turns, and on
 * each turn the current player picks either a question or a task drawn from shuffled text lists.
 * onCreate has to bind the views first. It then loads the players (arrJson) and the database rows
 * (DBstart) before UserSPref fills mQuest, wQuest, mTask and wTask from string resources, database
 * rows or both, according to a saved setting. The button handlers QuestionBut, TaskBut, NextBut
 * and Info share those lists, the turn index x and the per-list cursors. They switch the enabled
 * state, text and background of the question, task and next buttons so that only the intended step
 * can be taken. Some tasks are recognised by their text and unlock one of three countdown timers,
 * which the timer button starts or stops.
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
 * Everything lives in plain fields that onCreate fills. If the activity is created again, the
 * lists are rebuilt and shuffled again and the turn index, cursors and turn counter start over
 * from their initial values.
 */
public class Party_Level1 extends AppCompatActivity {
    public Button button3, timer_start;
    public Button questions, tasks, next, infobut;
    /**
     * text shows the drawn question or task, prefixed with the player's name. whonext shows whose
     * turn it is. timer shows the countdown, and its label is also the value timerStart reads to
     * decide which countdown to start.
     */
    public TextView text, timer, whonext;
    public String m, w;
    /**
     * Read cursors into mQuest, wQuest, mTask and wTask. Each is pre-incremented on a draw and
     * wraps to 0 once it reaches the list size. They are shared by all players who draw from the
     * same list, not kept per player.
     */
    public int qm, qw, tm, tw;
    public Animation animIn05, animIn15, animout;

    public DBHelper2 dbHelper2;
    /**
     * Raw list of TextArr rows copied from the database table by DBstart. arrUser is the only
     * reader, so each element is cast back to TextArr there.
     */
    public ArrayList textArrs;

    /**
     * Lists actually shown to players. A player whose role is 2 draws from mQuest and mTask, and a
     * player with any other role draws from wQuest and wTask. If any one of the four is empty,
     * startText and NextBut take the empty-state path instead of playing.
     */
    public ArrayList<String> mQuest = new ArrayList<>();
    public ArrayList<String> wQuest = new ArrayList<>();
    public ArrayList<String> mTask = new ArrayList<>();
    public ArrayList<String> wTask = new ArrayList<>();

    /**
     * x is the index in Players of the player whose turn it is, wrapped by NextBut. x1 counts the
     * turns advanced by NextBut and is used only to decide when the one-off toast appears.
     */
    public int x = 0, x1 = 0;
    /**
     * Toggle state for the timer button. timerStart flips it, and NextBut and Info set it back to
     * false when they cancel the timers.
     */
    public boolean isTimerStarted = false;


    /**
     * Shared pools whose contents are split by position into the m and w lists at the end of
     * xTruth and xDare. Database rows with role 3 are added here by arrUser before that split.
     */
    public ArrayList<String> xTask = new ArrayList<>();
    public ArrayList<String> xQuest = new ArrayList<>();

    /**
     * Raw list of Player objects built by arrJson. Turn order is the list order, and every access
     * casts back to Player.
     */
    public ArrayList Players = new ArrayList<>();
    public String value;

    /**
     * Prefs holds the serialised player list under "keyP". sPref_set holds the chosen content
     * setting under "Pref_set".
     */
    static SharedPreferences Prefs, sPref_set;
    /**
     * Holds the view id of the radio button saved under "Pref_set", or 0 when nothing was saved.
     * UserSPref compares it with R.id values.
     */
    private int settings;


    /**
     * A 60-second countdown that ticks once per second. timerStart also uses it when the timer
     * label matches none of the three known labels. Of the three timers, only this one plays the
     * fade-in animation when it finishes.
     */
    final CountDownTimer TimerOne = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            // The remaining time is shown in whole seconds by integer division. For example,
            // 45,300 ms left shows 45 followed by the seconds suffix string.
            timer.setText(millisUntilFinished / 1000 + getString(R.string.second));
        }

        public void onFinish() {
            // The label is set to "0:00", which matches none of the three timer labels.
            // isTimerStarted stays true, so the next press of the timer button only cancels and
            // clears the flag.
            timer.setText("0:00");

            timer.startAnimation(animIn05);

        }
    };

    /**
     * A 120-second countdown, started when the timer label equals the timer120 string set by
     * searchTimer.
     */
    final CountDownTimer Timer120 = new CountDownTimer(120000, 1000) {

        public void onTick(long millisUntilFinished) {
            timer.setText(millisUntilFinished / 1000 + getString(R.string.second));
        }

        public void onFinish() {
            timer.setText("0:00");
        }
    };

    /**
     * A 30-second countdown, started when the timer label equals the timer30 string set by
     * searchTimer.
     */
    final CountDownTimer Timer30 = new CountDownTimer(30000, 1000) {

        public void onTick(long millisUntilFinished) {
            timer.setText(millisUntilFinished / 1000 + getString(R.string.second));
        }

        public void onFinish() {
            timer.setText("0:00");

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before addListenerOnButton looks up views by id. Every
        // later step in onCreate touches those views, so the binding has to come first.
        setContentView(R.layout.party_level1);
        addListenerOnButton();

        sPref_set = getSharedPreferences("Pref_set", MODE_PRIVATE);
        // The setting is read before UserSPref, which picks its branch from this value.
        settings = sPref_set.getInt("Pref_set", 0);

        // Prefs has to be assigned before arrJson, which reads the player list from it.
        Prefs = getSharedPreferences("keyP", MODE_PRIVATE);
        arrJson();
        // DBstart has to run before UserSPref, because arrUser in the database branches reads the
        // textArrs list that DBstart fills.
        DBstart();
        UserSPref();


        // The next and timer buttons start disabled, so the first action is choosing a question or
        // a task. startText may turn next back on in the empty case.
        nextFalse();
        timer_start.setEnabled(false);

        // Fonts and animations are set up before startText. The animations must be loaded before
        // any button handler starts them.
        AssetsGo();
        AnimOnOut();
        // startText runs last because it checks the filled lists and reads the first player's
        // name.
        startText();


    }

    /**
     * Picks a bold typeface from the assets according to the language string resource and applies
     * it to the same six views in both branches. Only the bold face (nex) is applied to views
     * here.
     */
    public void AssetsGo() {
        // Compares the localized language resource with a literal. Any value other than this one
        // takes the else branch.
        if (getResources().getString(R.string.Lang).equals("укр")) {

            Typeface nex = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
            Typeface tlargs = Typeface.createFromAsset(getAssets(), "fonts/ucraine.ttf");

            whonext.setTypeface(nex);

            tasks.setTypeface(nex);
            questions.setTypeface(nex);

            next.setTypeface(nex);

            timer.setTypeface(nex);
            button3.setTypeface(nex);


        } else {


            Typeface nex = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
            Typeface tlargs = Typeface.createFromAsset(getAssets(), "fonts/light.TTF");

            whonext.setTypeface(nex);
            tasks.setTypeface(nex);
            questions.setTypeface(nex);
            next.setTypeface(nex);
            timer.setTypeface(nex);
            button3.setTypeface(nex);


        }

    }

    /**
     * Rebuilds the player list from JSON stored in preferences. Each deserialized Player is copied
     * into Players through the three-argument constructor, keeping the id, name and role and
     * logging each one.
     */
    public void arrJson() {
        Gson gson = new Gson();
        // The JSON is read from the preferences file "keyP" under the key "keyP". The default is
        // null if nothing was stored.
        String json = Prefs.getString("keyP", null);
        // An anonymous TypeToken subclass keeps the generic type List<Player> at runtime, which
        // Gson needs in order to build Player objects rather than untyped maps.
        Type type = new TypeToken<List<Player>>() {
        }.getType();
        List<Player> people = gson.fromJson(json, type);
        for (Player person : people) {
            Log.i("player Data", person.id + "-" + person.name + person.role);
            Players.add(new Player(person.id, person.name, person.role));
        }
    }

    /**
     * Loads every row of the "textpl" table into textArrs as TextArr objects built from the _id,
     * text, role, tod and lvl columns, logging each row. It then closes the cursor and the helper.
     */
    public void DBstart() {
        dbHelper2 = new DBHelper2(this);
        textArrs = new ArrayList<TextArr>();
        textArrs.clear();
        // подключаемся к БД
        SQLiteDatabase db = dbHelper2.getWritableDatabase();
        // With every selection, grouping and ordering argument null, the query returns all columns
        // of all rows in the database's default order.
        Cursor c = db.query("textpl", null, null, null, null, null, null);
        // ставимся на 1 позицию
        if (c.moveToFirst()) {

            // определяем номера столбцов по имени в выборке
            int idColIndex = c.getColumnIndex("_id");
            // Column indices are looked up once by name so the loop can read each row by index.
            int textColIndex = c.getColumnIndex("text");
            int roleColIndex = c.getColumnIndex("role");
            int todColIndex = c.getColumnIndex("tod");
            int lvlColIndex = c.getColumnIndex("lvl");

            do {
                // получаем значения по номерам столбцов и пишем все в лог
                Log.d("mLog",
                        "ID = " + c.getInt(idColIndex) +
                                ", text = " + c.getString(textColIndex) +
                                ", роль = " + c.getInt(roleColIndex) +
                                ", ToD = " + c.getInt(todColIndex) +
                                ", lvl = " + c.getInt(lvlColIndex));
                // добавляем значения в массив
                textArrs.add(new TextArr(c.getInt(idColIndex),
                        c.getString(textColIndex), c.getInt(roleColIndex), c.getInt(todColIndex), c.getInt(lvlColIndex)));

                // переход на следующую строку
                // а если следующей нет (текущая - последняя), то false - выходим из цикла
            } while (c.moveToNext());
        } else
            Log.d("mLog", "0 rows");
        // The cursor and the helper are closed once all rows have been copied into textArrs.
        c.close();
        dbHelper2.close();
    }

    /**
     * Chooses where the four lists get their content, based on the saved radio button id. Within
     * each branch the shared pools are split into the m and w lists first, then the per-role
     * methods add their own entries and reshuffle. Any other stored value fills nothing, so
     * startText shows the empty state.
     */
    public void UserSPref() {
        {
            // Database rows and built-in resources together. arrUser comes first so that database
            // rows with role 3 are already in xQuest and xTask when xTruth and xDare split them.
            if (settings == R.id.radioButton2add) {
                arrUser();
                xTruth();
                xDare();

                mTruth();
                wTruth();
                mDare();
                wDare();
            } else if (settings == R.id.radioButton3add) {
                arrUser();
                xTruth();
                xDare();
            } else if (settings == R.id.radioButton1add || settings == 0) {
                xTruth();
                xDare();

                mTruth();
                wTruth();
                mDare();
                wDare();
            }

        }
    }

    /**
     * Shows either the first player's prompt or, if any of the four lists is empty, a message that
     * leaves next as the only enabled button.
     */
    public void startText() {
        // One empty list is enough. For example, in the database-plus-shared branch, no usable
        // shared entries and no role-1 questions would leave mQuest empty.
        if (mQuest.size() == 0 || wQuest.size() == 0 || mTask.size() == 0 || wTask.size() == 0) {
            questions.setEnabled(false);
            tasks.setEnabled(false);
            // next is enabled with the go-to text, and NextBut sees the same empty-list condition
            // and opens Couple_LVL_ADD instead of advancing the turn.
            nextTrue();
            questions.setBackgroundResource(R.drawable.fields3);
            questions.setText("");
            tasks.setBackgroundResource(R.drawable.fields3);
            tasks.setText("");
            whonext.setText("");
            text.setText(getResources().getString(R.string.add_null_sise));
            next.setText(getResources().getString(R.string.add_go_fragment));

        } else {
            text.setText("");
            // x is still 0 here, so the first player in Players gets the first turn.
            whonext.setText(((Player) Players.get(x)).getName() + getResources().getString(R.string.changetext));
        }
    }

    /**
     * Toggles the countdown. The first press starts the timer whose label searchTimer put in the
     * timer view, and the next press cancels all three. next is re-enabled on every press, because
     * searchTimer disabled it when it unlocked the timer.
     */
    public void timerStart() {
        nextTrue();

        if (!isTimerStarted) {
            // The choice compares the label with the same strings searchTimer writes, so the two
            // methods have to keep using the same resources. An unmatched label, such as "0:00"
            // after a finish, falls back to the 60-second timer.
            if (timer.getText().toString().equals(getString(R.string.timer60))) {
                TimerOne.start();
            } else if (timer.getText().toString().equals(getString(R.string.timer120))) {
                Timer120.start();
            } else if (timer.getText().toString().equals(getString(R.string.timer30))) {
                Timer30.start();
            } else {
                TimerOne.start();

            }
            isTimerStarted = true;
        } else {
            // All three are cancelled because the flag does not record which one was started.
            // Cancelling a CountDownTimer that is not running has no visible effect.
            TimerOne.cancel();
            Timer120.cancel();
            Timer30.cancel();
            isTimerStarted = false;
        }
    }


    /**
     * Looks at the task just shown and, if it contains one of the listed task strings, writes the
     * matching 30, 60 or 120 second label, enables the timer button and disables next. Tasks that
     * match none leave the timer button disabled and next enabled.
     */
    public void searchTimer() {
        // contains is used rather than equals because the shown text starts with the player's name
        // and a comma. The branches are tested in order and the first match wins.
        if (text.getText().toString().contains(getString(R.string.zt1o1))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            // next stays off until the timer button is pressed, since timerStart is the only call
            // here that turns it back on. A timed task therefore can't be skipped without touching
            // the timer.
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o145))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o175))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o26))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o29))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o93))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer30));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o121))) {
            timer_start.setEnabled(true);
            // From this branch on, matching tasks get the 60-second label.
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o168))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o176))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o18))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o195))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o23))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o32))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o58))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o6))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer60));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o105))) {
            timer_start.setEnabled(true);
            // From this branch on, matching tasks get the 120-second label.
            timer.setText(getString(R.string.timer120));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o17))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer120));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o190))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer120));
            nextFalse();

        } else if (text.getText().toString().contains(getString(R.string.zt1o3))) {
            timer_start.setEnabled(true);
            timer.setText(getString(R.string.timer120));
            nextFalse();

        }

    }

    /**
     * Adds the built-in question for the m group to mQuest, then cleans and reshuffles the whole
     * list. In the branches that call it after xTruth, this also mixes in the half of the shared
     * questions that is already there.
     */
    public void mTruth() {
        mQuest.add(getResources().getString(R.string.zq1m1));

        // Each removeAll drops every occurrence of its value. Null, empty or literal "null"
        // entries, from blank resources or database text, therefore never get displayed.
        mQuest.removeAll(Collections.singleton(null));
        mQuest.removeAll(Collections.singleton(""));
        mQuest.removeAll(Collections.singleton("null"));
        // The shuffle alone decides the final order. The sort only puts the list in a fixed order
        // before it.
        Collections.sort(mQuest);
        Collections.shuffle(mQuest);
    }

    /**
     * Same steps as mTruth, for the w group's questions: add the resource, drop null, empty and
     * "null" entries, then sort and shuffle all of wQuest.
     */
    public void wTruth() {
        wQuest.add(getResources().getString(R.string.zq1w1));

        wQuest.removeAll(Collections.singleton(null));
        wQuest.removeAll(Collections.singleton(""));
        wQuest.removeAll(Collections.singleton("null"));
        Collections.sort(wQuest);
        Collections.shuffle(wQuest);
    }

    /**
     * Adds the two built-in tasks for the m group to mTask, then cleans and reshuffles the whole
     * list, including the half of the shared tasks xDare placed there.
     */
    public void mDare() {
        mTask.add(getResources().getString(R.string.zt1m1));
        mTask.add(getResources().getString(R.string.zt1m2));

        mTask.removeAll(Collections.singleton(null));
        mTask.removeAll(Collections.singleton(""));
        mTask.removeAll(Collections.singleton("null"));
        Collections.sort(mTask);
        Collections.shuffle(mTask);
    }

    /**
     * Adds the built-in task for the w group to wTask, then cleans and reshuffles the whole of
     * wTask.
     */
    public void wDare() {
        wTask.add(getResources().getString(R.string.zt1w1));

        wTask.removeAll(Collections.singleton(null));
        wTask.removeAll(Collections.singleton(""));
        wTask.removeAll(Collections.singleton("null"));
        Collections.sort(wTask);
        Collections.shuffle(wTask);
    }


    /**
     * Collects the shared questions from string resources into xQuest, after any role-3 database
     * rows arrUser added. It cleans and shuffles them, then hands each half to one group.
     */
    public void xTruth() {

        xQuest.add(getResources().getString(R.string.zq1o1));
        xQuest.add(getResources().getString(R.string.zq1o2));
        xQuest.add(getResources().getString(R.string.zq1o3));
        xQuest.add(getResources().getString(R.string.zq1o4));
        xQuest.add(getResources().getString(R.string.zq1o5));
        xQuest.add(getResources().getString(R.string.zq1o6));
        xQuest.add(getResources().getString(R.string.zq1o7));
        xQuest.add(getResources().getString(R.string.zq1o8));
        xQuest.add(getResources().getString(R.string.zq1o9));
        xQuest.add(getResources().getString(R.string.zq1o10));
        xQuest.add(getResources().getString(R.string.zq1o11));
        xQuest.add(getResources().getString(R.string.zq1o12));
        xQuest.add(getResources().getString(R.string.zq1o13));
        xQuest.add(getResources().getString(R.string.zq1o14));
        xQuest.add(getResources().getString(R.string.zq1o15));
        xQuest.add(getResources().getString(R.string.zq1o16));
        xQuest.add(getResources().getString(R.string.zq1o17));
        xQuest.add(getResources().getString(R.string.zq1o18));
        xQuest.add(getResources().getString(R.string.zq1o19));
        xQuest.add(getResources().getString(R.string.zq1o20));
        xQuest.add(getResources().getString(R.string.zq1o21));
        xQuest.add(getResources().getString(R.string.zq1o22));
        xQuest.add(getResources().getString(R.string.zq1o23));
        xQuest.add(getResources().getString(R.string.zq1o24));
        xQuest.add(getResources().getString(R.string.zq1o25));
        xQuest.add(getResources().getString(R.string.zq1o26));
        xQuest.add(getResources().getString(R.string.zq1o27));
        xQuest.add(getResources().getString(R.string.zq1o28));
        xQuest.add(getResources().getString(R.string.zq1o29));
        xQuest.add(getResources().getString(R.string.zq1o30));
        xQuest.add(getResources().getString(R.string.zq1o31));
        xQuest.add(getResources().getString(R.string.zq1o32));
        xQuest.add(getResources().getString(R.string.zq1o33));
        xQuest.add(getResources().getString(R.string.zq1o34));
        xQuest.add(getResources().getString(R.string.zq1o35));
        xQuest.add(getResources().getString(R.string.zq1o36));
        xQuest.add(getResources().getString(R.string.zq1o37));
        xQuest.add(getResources().getString(R.string.zq1o38));
        xQuest.add(getResources().getString(R.string.zq1o39));
        xQuest.add(getResources().getString(R.string.zq1o40));
        xQuest.add(getResources().getString(R.string.zq1o41));
        xQuest.add(getResources().getString(R.string.zq1o42));
        xQuest.add(getResources().getString(R.string.zq1o43));

        xQuest.add(getResources().getString(R.string.zq1o44));
        xQuest.add(getResources().getString(R.string.zq1o45));
        xQuest.add(getResources().getString(R.string.zq1o46));
        xQuest.add(getResources().getString(R.string.zq1o47));
        xQuest.add(getResources().getString(R.string.zq1o48));
        xQuest.add(getResources().getString(R.string.zq1o49));
        xQuest.add(getResources().getString(R.string.zq1o50));
        xQuest.add(getResources().getString(R.string.zq1o51));
        xQuest.add(getResources().getString(R.string.zq1o52));
        xQuest.add(getResources().getString(R.string.zq1o53));
        xQuest.add(getResources().getString(R.string.zq1o54));
        xQuest.add(getResources().getString(R.string.zq1o55));
        xQuest.add(getResources().getString(R.string.zq1o56));
        xQuest.add(getResources().getString(R.string.zq1o57));
        xQuest.add(getResources().getString(R.string.zq1o58));
        xQuest.add(getResources().getString(R.string.zq1o59));
        xQuest.add(getResources().getString(R.string.zq1o60));
        xQuest.add(getResources().getString(R.string.zq1o61));
        xQuest.add(getResources().getString(R.string.zq1o62));
        xQuest.add(getResources().getString(R.string.zq1o63));
        xQuest.add(getResources().getString(R.string.zq1o64));
        xQuest.add(getResources().getString(R.string.zq1o65));
        xQuest.add(getResources().getString(R.string.zq1o66));
        xQuest.add(getResources().getString(R.string.zq1o67));
        xQuest.add(getResources().getString(R.string.zq1o68));
        xQuest.add(getResources().getString(R.string.zq1o69));
        xQuest.add(getResources().getString(R.string.zq1o70));
        xQuest.add(getResources().getString(R.string.zq1o71));
        xQuest.add(getResources().getString(R.string.zq1o72));
        xQuest.add(getResources().getString(R.string.zq1o73));
        xQuest.add(getResources().getString(R.string.zq1o74));
        xQuest.add(getResources().getString(R.string.zq1o75));
        xQuest.add(getResources().getString(R.string.zq1o76));
        xQuest.add(getResources().getString(R.string.zq1o77));
        xQuest.add(getResources().getString(R.string.zq1o78));
        xQuest.add(getResources().getString(R.string.zq1o79));
        xQuest.add(getResources().getString(R.string.zq1o80));
        xQuest.add(getResources().getString(R.string.zq1o81));
        xQuest.add(getResources().getString(R.string.zq1o82));
        xQuest.add(getResources().getString(R.string.zq1o83));
        xQuest.add(getResources().getString(R.string.zq1o84));
        xQuest.add(getResources().getString(R.string.zq1o85));
        xQuest.add(getResources().getString(R.string.zq1o86));
        xQuest.add(getResources().getString(R.string.zq1o87));
        xQuest.add(getResources().getString(R.string.zq1o88));
        xQuest.add(getResources().getString(R.string.zq1o89));
        xQuest.add(getResources().getString(R.string.zq1o90));
        xQuest.add(getResources().getString(R.string.zq1o91));
        xQuest.add(getResources().getString(R.string.zq1o92));
        xQuest.add(getResources().getString(R.string.zq1o93));
        xQuest.add(getResources().getString(R.string.zq1o94));
        xQuest.add(getResources().getString(R.string.zq1o95));
        xQuest.add(getResources().getString(R.string.zq1o96));
        xQuest.add(getResources().getString(R.string.zq1o97));
        xQuest.add(getResources().getString(R.string.zq1o98));
        xQuest.add(getResources().getString(R.string.zq1o99));
        xQuest.add(getResources().getString(R.string.zq1o100));
        xQuest.add(getResources().getString(R.string.zq1o101));
        xQuest.add(getResources().getString(R.string.zq1o102));
        xQuest.add(getResources().getString(R.string.zq1o103));
        xQuest.add(getResources().getString(R.string.zq1o104));
        xQuest.add(getResources().getString(R.string.zq1o105));
        xQuest.add(getResources().getString(R.string.zq1o106));
        xQuest.add(getResources().getString(R.string.zq1o107));
        xQuest.add(getResources().getString(R.string.zq1o108));
        xQuest.add(getResources().getString(R.string.zq1o109));
        xQuest.add(getResources().getString(R.string.zq1o110));
        xQuest.add(getResources().getString(R.string.zq1o111));
        xQuest.add(getResources().getString(R.string.zq1o112));
        xQuest.add(getResources().getString(R.string.zq1o113));
        xQuest.add(getResources().getString(R.string.zq1o114));
        xQuest.add(getResources().getString(R.string.zq1o115));
        xQuest.add(getResources().getString(R.string.zq1o116));
        xQuest.add(getResources().getString(R.string.zq1o117));
        xQuest.add(getResources().getString(R.string.zq1o118));
        xQuest.add(getResources().getString(R.string.zq1o119));
        xQuest.add(getResources().getString(R.string.zq1o120));
        xQuest.add(getResources().getString(R.string.zq1o121));
        xQuest.add(getResources().getString(R.string.zq1o122));
        xQuest.add(getResources().getString(R.string.zq1o123));
        xQuest.add(getResources().getString(R.string.zq1o124));
        xQuest.add(getResources().getString(R.string.zq1o125));
        xQuest.add(getResources().getString(R.string.zq1o126));
        xQuest.add(getResources().getString(R.string.zq1o127));
        xQuest.add(getResources().getString(R.string.zq1o128));
        xQuest.add(getResources().getString(R.string.zq1o129));
        xQuest.add(getResources().getString(R.string.zq1o130));
        xQuest.add(getResources().getString(R.string.zq1o131));
        xQuest.add(getResources().getString(R.string.zq1o132));
        xQuest.add(getResources().getString(R.string.zq1o133));
        xQuest.add(getResources().getString(R.string.zq1o134));
        xQuest.add(getResources().getString(R.string.zq1o135));
        xQuest.add(getResources().getString(R.string.zq1o136));
        xQuest.add(getResources().getString(R.string.zq1o137));
        xQuest.add(getResources().getString(R.string.zq1o138));
        xQuest.add(getResources().getString(R.string.zq1o139));
        xQuest.add(getResources().getString(R.string.zq1o140));
        xQuest.add(getResources().getString(R.string.zq1o141));
        xQuest.add(getResources().getString(R.string.zq1o142));
        xQuest.add(getResources().getString(R.string.zq1o143));
        xQuest.add(getResources().getString(R.string.zq1o144));
        xQuest.add(getResources().getString(R.string.zq1o145));
        xQuest.add(getResources().getString(R.string.zq1o146));
        xQuest.add(getResources().getString(R.string.zq1o147));
        xQuest.add(getResources().getString(R.string.zq1o148));
        xQuest.add(getResources().getString(R.string.zq1o149));
        xQuest.add(getResources().getString(R.string.zq1o150));
        xQuest.add(getResources().getString(R.string.zq1o151));
        xQuest.add(getResources().getString(R.string.zq1o152));
        xQuest.add(getResources().getString(R.string.zq1o153));
        xQuest.add(getResources().getString(R.string.zq1o154));
        xQuest.add(getResources().getString(R.string.zq1o155));
        xQuest.add(getResources().getString(R.string.zq1o156));
        xQuest.add(getResources().getString(R.string.zq1o157));
        xQuest.add(getResources().getString(R.string.zq1o158));
        xQuest.add(getResources().getString(R.string.zq1o159));
        xQuest.add(getResources().getString(R.string.zq1o160));
        xQuest.add(getResources().getString(R.string.zq1o161));
        xQuest.add(getResources().getString(R.string.zq1o162));
        xQuest.add(getResources().getString(R.string.zq1o163));
        xQuest.add(getResources().getString(R.string.zq1o164));
        xQuest.add(getResources().getString(R.string.zq1o165));
        xQuest.add(getResources().getString(R.string.zq1o166));
        xQuest.add(getResources().getString(R.string.zq1o167));
        xQuest.add(getResources().getString(R.string.zq1o168));
        xQuest.add(getResources().getString(R.string.zq1o169));
        xQuest.add(getResources().getString(R.string.zq1o170));
        xQuest.add(getResources().getString(R.string.zq1o171));
        xQuest.add(getResources().getString(R.string.zq1o172));
        xQuest.add(getResources().getString(R.string.zq1o173));
        xQuest.add(getResources().getString(R.string.zq1o174));
        xQuest.add(getResources().getString(R.string.zq1o175));
        xQuest.add(getResources().getString(R.string.zq1o176));
        xQuest.add(getResources().getString(R.string.zq1o177));
        xQuest.add(getResources().getString(R.string.zq1o178));
        xQuest.add(getResources().getString(R.string.zq1o179));
        xQuest.add(getResources().getString(R.string.zq1o180));
        xQuest.add(getResources().getString(R.string.zq1o181));
        xQuest.add(getResources().getString(R.string.zq1o182));
        xQuest.add(getResources().getString(R.string.zq1o183));
        xQuest.add(getResources().getString(R.string.zq1o184));
        xQuest.add(getResources().getString(R.string.zq1o185));
        xQuest.add(getResources().getString(R.string.zq1o186));
        xQuest.add(getResources().getString(R.string.zq1o187));
        xQuest.add(getResources().getString(R.string.zq1o188));
        xQuest.add(getResources().getString(R.string.zq1o189));
        xQuest.add(getResources().getString(R.string.zq1o190));
        xQuest.add(getResources().getString(R.string.zq1o191));
        xQuest.add(getResources().getString(R.string.zq1o192));
        xQuest.add(getResources().getString(R.string.zq1o193));
        xQuest.add(getResources().getString(R.string.zq1o194));
        xQuest.add(getResources().getString(R.string.zq1o195));
        xQuest.add(getResources().getString(R.string.zq1o196));
        xQuest.add(getResources().getString(R.string.zq1o197));
        xQuest.add(getResources().getString(R.string.zq1o198));
        xQuest.add(getResources().getString(R.string.zq1o199));
        xQuest.add(getResources().getString(R.string.zq1o200));
        xQuest.add(getResources().getString(R.string.zq1o201));
        xQuest.add(getResources().getString(R.string.zq1o202));
        xQuest.add(getResources().getString(R.string.zq1o203));
        xQuest.add(getResources().getString(R.string.zq1o204));
        xQuest.add(getResources().getString(R.string.zq1o205));
        xQuest.add(getResources().getString(R.string.zq1o206));
        xQuest.add(getResources().getString(R.string.zq1o207));
        xQuest.add(getResources().getString(R.string.zq1o208));
        xQuest.add(getResources().getString(R.string.zq1o209));
        xQuest.add(getResources().getString(R.string.zq1o210));
        xQuest.add(getResources().getString(R.string.zq1o211));
        xQuest.add(getResources().getString(R.string.zq1o212));
        xQuest.add(getResources().getString(R.string.zq1o213));
        xQuest.add(getResources().getString(R.string.zq1o214));
        xQuest.add(getResources().getString(R.string.zq1o215));
        xQuest.add(getResources().getString(R.string.zq1o216));
        xQuest.add(getResources().getString(R.string.zq1o217));
        xQuest.add(getResources().getString(R.string.zq1o218));
        xQuest.add(getResources().getString(R.string.zq1o219));
        xQuest.add(getResources().getString(R.string.zq1o220));
        xQuest.add(getResources().getString(R.string.zq1o221));
        xQuest.add(getResources().getString(R.string.zq1o222));
        xQuest.add(getResources().getString(R.string.zq1o223));
        xQuest.add(getResources().getString(R.string.zq1o224));
        xQuest.add(getResources().getString(R.string.zq1o225));
        xQuest.add(getResources().getString(R.string.zq1o226));
        xQuest.add(getResources().getString(R.string.zq1o227));
        xQuest.add(getResources().getString(R.string.zq1o228));
        xQuest.add(getResources().getString(R.string.zq1o229));
        xQuest.add(getResources().getString(R.string.zq1o230));
        xQuest.add(getResources().getString(R.string.zq1o231));
        xQuest.add(getResources().getString(R.string.zq1o232));
        xQuest.add(getResources().getString(R.string.zq1o233));
        xQuest.add(getResources().getString(R.string.zq1o234));
        xQuest.add(getResources().getString(R.string.zq1o235));
        xQuest.add(getResources().getString(R.string.zq1o236));
        xQuest.add(getResources().getString(R.string.zq1o237));
        xQuest.add(getResources().getString(R.string.zq1o238));
        xQuest.add(getResources().getString(R.string.zq1o239));
        xQuest.add(getResources().getString(R.string.zq1o240));
        xQuest.add(getResources().getString(R.string.zq1o241));


        // Cleaning happens before the split, so size / 2 counts only entries that can actually be
        // shown.
        xQuest.removeAll(Collections.singleton(null));
        xQuest.removeAll(Collections.singleton(""));
        xQuest.removeAll(Collections.singleton("null"));
        Collections.sort(xQuest);
        Collections.shuffle(xQuest);
        // The shared questions are split by position after the shuffle. For example, 241 entries
        // give size / 2 = 120: mQuest gets the 121 entries from index 120 onward, and wQuest gets the
        // first 120. With an odd count, the extra entry goes to mQuest.
        mQuest.addAll(xQuest.subList(xQuest.size() / 2, xQuest.size()));
        wQuest.addAll(xQuest.subList(0, xQuest.size() / 2));

    }

    /**
     * Collects the shared tasks from string resources into xTask, after any role-3 database rows,
     * then cleans, shuffles and splits them between the two groups.
     */
    public void xDare() {
        xTask.add(getResources().getString(R.string.zt1o1));
        xTask.add(getResources().getString(R.string.zt1o2));
        xTask.add(getResources().getString(R.string.zt1o3));
        xTask.add(getResources().getString(R.string.zt1o4));
        xTask.add(getResources().getString(R.string.zt1o5));
        xTask.add(getResources().getString(R.string.zt1o6));
        xTask.add(getResources().getString(R.string.zt1o7));
        xTask.add(getResources().getString(R.string.zt1o8));
        xTask.add(getResources().getString(R.string.zt1o9));
        xTask.add(getResources().getString(R.string.zt1o10));
        xTask.add(getResources().getString(R.string.zt1o11));
        xTask.add(getResources().getString(R.string.zt1o12));
        xTask.add(getResources().getString(R.string.zt1o13));
        xTask.add(getResources().getString(R.string.zt1o14));
        xTask.add(getResources().getString(R.string.zt1o15));
        xTask.add(getResources().getString(R.string.zt1o16));
        xTask.add(getResources().getString(R.string.zt1o17));
        xTask.add(getResources().getString(R.string.zt1o18));
        xTask.add(getResources().getString(R.string.zt1o19));
        xTask.add(getResources().getString(R.string.zt1o20));
        xTask.add(getResources().getString(R.string.zt1o21));
        xTask.add(getResources().getString(R.string.zt1o22));
        xTask.add(getResources().getString(R.string.zt1o23));
        xTask.add(getResources().getString(R.string.zt1o24));
        xTask.add(getResources().getString(R.string.zt1o25));
        xTask.add(getResources().getString(R.string.zt1o26));
        xTask.add(getResources().getString(R.string.zt1o27));
        xTask.add(getResources().getString(R.string.zt1o28));
        xTask.add(getResources().getString(R.string.zt1o29));
        xTask.add(getResources().getString(R.string.zt1o30));
        xTask.add(getResources().getString(R.string.zt1o31));
        xTask.add(getResources().getString(R.string.zt1o32));
        xTask.add(getResources().getString(R.string.zt1o33));
        xTask.add(getResources().getString(R.string.zt1o34));
        xTask.add(getResources().getString(R.string.zt1o35));
        xTask.add(getResources().getString(R.string.zt1o36));
        xTask.add(getResources().getString(R.string.zt1o37));
        xTask.add(getResources().getString(R.string.zt1o38));
        xTask.add(getResources().getString(R.string.zt1o39));
        xTask.add(getResources().getString(R.string.zt1o40));
        xTask.add(getResources().getString(R.string.zt1o41));
        xTask.add(getResources().getString(R.string.zt1o42));
        xTask.add(getResources().getString(R.string.zt1o43));

        xTask.add(getResources().getString(R.string.zt1o44));
        xTask.add(getResources().getString(R.string.zt1o45));
        xTask.add(getResources().getString(R.string.zt1o46));
        xTask.add(getResources().getString(R.string.zt1o47));
        xTask.add(getResources().getString(R.string.zt1o48));
        xTask.add(getResources().getString(R.string.zt1o49));
        xTask.add(getResources().getString(R.string.zt1o50));
        xTask.add(getResources().getString(R.string.zt1o51));
        xTask.add(getResources().getString(R.string.zt1o52));
        xTask.add(getResources().getString(R.string.zt1o53));
        xTask.add(getResources().getString(R.string.zt1o54));
        xTask.add(getResources().getString(R.string.zt1o55));
        xTask.add(getResources().getString(R.string.zt1o56));
        xTask.add(getResources().getString(R.string.zt1o57));
        xTask.add(getResources().getString(R.string.zt1o58));
        xTask.add(getResources().getString(R.string.zt1o59));
        xTask.add(getResources().getString(R.string.zt1o60));
        xTask.add(getResources().getString(R.string.zt1o61));
        xTask.add(getResources().getString(R.string.zt1o62));
        xTask.add(getResources().getString(R.string.zt1o63));
        xTask.add(getResources().getString(R.string.zt1o64));
        xTask.add(getResources().getString(R.string.zt1o65));
        xTask.add(getResources().getString(R.string.zt1o66));
        xTask.add(getResources().getString(R.string.zt1o67));
        xTask.add(getResources().getString(R.string.zt1o68));
        xTask.add(getResources().getString(R.string.zt1o69));
        xTask.add(getResources().getString(R.string.zt1o70));
        xTask.add(getResources().getString(R.string.zt1o71));
        xTask.add(getResources().getString(R.string.zt1o72));
        xTask.add(getResources().getString(R.string.zt1o73));
        xTask.add(getResources().getString(R.string.zt1o74));
        xTask.add(getResources().getString(R.string.zt1o75));
        xTask.add(getResources().getString(R.string.zt1o76));
        xTask.add(getResources().getString(R.string.zt1o77));
        xTask.add(getResources().getString(R.string.zt1o78));
        xTask.add(getResources().getString(R.string.zt1o79));
        xTask.add(getResources().getString(R.string.zt1o80));
        xTask.add(getResources().getString(R.string.zt1o81));
        xTask.add(getResources().getString(R.string.zt1o82));
        xTask.add(getResources().getString(R.string.zt1o83));
        xTask.add(getResources().getString(R.string.zt1o84));
        xTask.add(getResources().getString(R.string.zt1o85));
        xTask.add(getResources().getString(R.string.zt1o86));
        xTask.add(getResources().getString(R.string.zt1o87));
        xTask.add(getResources().getString(R.string.zt1o88));
        xTask.add(getResources().getString(R.string.zt1o89));
        xTask.add(getResources().getString(R.string.zt1o90));
        xTask.add(getResources().getString(R.string.zt1o91));
        xTask.add(getResources().getString(R.string.zt1o92));
        xTask.add(getResources().getString(R.string.zt1o93));
        xTask.add(getResources().getString(R.string.zt1o94));
        xTask.add(getResources().getString(R.string.zt1o95));
        xTask.add(getResources().getString(R.string.zt1o96));
        xTask.add(getResources().getString(R.string.zt1o97));
        xTask.add(getResources().getString(R.string.zt1o98));
        xTask.add(getResources().getString(R.string.zt1o99));
        xTask.add(getResources().getString(R.string.zt1o100));
        xTask.add(getResources().getString(R.string.zt1o101));
        xTask.add(getResources().getString(R.string.zt1o102));
        xTask.add(getResources().getString(R.string.zt1o103));
        xTask.add(getResources().getString(R.string.zt1o104));
        xTask.add(getResources().getString(R.string.zt1o105));
        xTask.add(getResources().getString(R.string.zt1o106));
        xTask.add(getResources().getString(R.string.zt1o107));
        xTask.add(getResources().getString(R.string.zt1o108));
        xTask.add(getResources().getString(R.string.zt1o109));
        xTask.add(getResources().getString(R.string.zt1o110));
        xTask.add(getResources().getString(R.string.zt1o111));
        xTask.add(getResources().getString(R.string.zt1o112));
        xTask.add(getResources().getString(R.string.zt1o113));
        xTask.add(getResources().getString(R.string.zt1o114));
        xTask.add(getResources().getString(R.string.zt1o115));
        xTask.add(getResources().getString(R.string.zt1o116));
        xTask.add(getResources().getString(R.string.zt1o117));
        xTask.add(getResources().getString(R.string.zt1o118));
        xTask.add(getResources().getString(R.string.zt1o119));
        xTask.add(getResources().getString(R.string.zt1o120));
        xTask.add(getResources().getString(R.string.zt1o121));
        xTask.add(getResources().getString(R.string.zt1o122));
        xTask.add(getResources().getString(R.string.zt1o123));
        xTask.add(getResources().getString(R.string.zt1o124));
        xTask.add(getResources().getString(R.string.zt1o125));
        xTask.add(getResources().getString(R.string.zt1o126));
        xTask.add(getResources().getString(R.string.zt1o127));
        xTask.add(getResources().getString(R.string.zt1o128));
        xTask.add(getResources().getString(R.string.zt1o129));
        xTask.add(getResources().getString(R.string.zt1o130));
        xTask.add(getResources().getString(R.string.zt1o131));
        xTask.add(getResources().getString(R.string.zt1o132));
        xTask.add(getResources().getString(R.string.zt1o133));
        xTask.add(getResources().getString(R.string.zt1o134));
        xTask.add(getResources().getString(R.string.zt1o135));
        xTask.add(getResources().getString(R.string.zt1o136));
        xTask.add(getResources().getString(R.string.zt1o137));
        xTask.add(getResources().getString(R.string.zt1o138));
        xTask.add(getResources().getString(R.string.zt1o139));
        xTask.add(getResources().getString(R.string.zt1o140));
        xTask.add(getResources().getString(R.string.zt1o141));
        xTask.add(getResources().getString(R.string.zt1o142));
        xTask.add(getResources().getString(R.string.zt1o143));
        xTask.add(getResources().getString(R.string.zt1o144));
        xTask.add(getResources().getString(R.string.zt1o145));
        xTask.add(getResources().getString(R.string.zt1o146));
        xTask.add(getResources().getString(R.string.zt1o147));
        xTask.add(getResources().getString(R.string.zt1o148));
        xTask.add(getResources().getString(R.string.zt1o149));
        xTask.add(getResources().getString(R.string.zt1o150));
        xTask.add(getResources().getString(R.string.zt1o151));
        xTask.add(getResources().getString(R.string.zt1o152));
        xTask.add(getResources().getString(R.string.zt1o153));
        xTask.add(getResources().getString(R.string.zt1o154));
        xTask.add(getResources().getString(R.string.zt1o155));
        xTask.add(getResources().getString(R.string.zt1o156));
        xTask.add(getResources().getString(R.string.zt1o157));
        xTask.add(getResources().getString(R.string.zt1o158));
        xTask.add(getResources().getString(R.string.zt1o159));
        xTask.add(getResources().getString(R.string.zt1o160));
        xTask.add(getResources().getString(R.string.zt1o161));
        xTask.add(getResources().getString(R.string.zt1o162));
        xTask.add(getResources().getString(R.string.zt1o163));
        xTask.add(getResources().getString(R.string.zt1o164));
        xTask.add(getResources().getString(R.string.zt1o165));
        xTask.add(getResources().getString(R.string.zt1o166));
        xTask.add(getResources().getString(R.string.zt1o167));
        xTask.add(getResources().getString(R.string.zt1o168));
        xTask.add(getResources().getString(R.string.zt1o169));
        xTask.add(getResources().getString(R.string.zt1o170));
        xTask.add(getResources().getString(R.string.zt1o171));

        xTask.add(getResources().getString(R.string.zt1o173));
        xTask.add(getResources().getString(R.string.zt1o174));
        xTask.add(getResources().getString(R.string.zt1o175));
        xTask.add(getResources().getString(R.string.zt1o176));
        xTask.add(getResources().getString(R.string.zt1o177));
        xTask.add(getResources().getString(R.string.zt1o178));
        xTask.add(getResources().getString(R.string.zt1o179));
        xTask.add(getResources().getString(R.string.zt1o180));
        xTask.add(getResources().getString(R.string.zt1o181));
        xTask.add(getResources().getString(R.string.zt1o182));
        xTask.add(getResources().getString(R.string.zt1o183));
        xTask.add(getResources().getString(R.string.zt1o184));
        xTask.add(getResources().getString(R.string.zt1o185));
        xTask.add(getResources().getString(R.string.zt1o186));
        xTask.add(getResources().getString(R.string.zt1o187));
        xTask.add(getResources().getString(R.string.zt1o188));
        xTask.add(getResources().getString(R.string.zt1o189));
        xTask.add(getResources().getString(R.string.zt1o190));
        xTask.add(getResources().getString(R.string.zt1o191));
        xTask.add(getResources().getString(R.string.zt1o192));
        xTask.add(getResources().getString(R.string.zt1o193));
        xTask.add(getResources().getString(R.string.zt1o194));
        xTask.add(getResources().getString(R.string.zt1o195));
        xTask.add(getResources().getString(R.string.zt1o196));
        xTask.add(getResources().getString(R.string.zt1o197));


        xTask.removeAll(Collections.singleton(null));
        xTask.removeAll(Collections.singleton(""));
        xTask.removeAll(Collections.singleton("null"));
        Collections.sort(xTask);
        Collections.shuffle(xTask);
        // The halves are assigned opposite to xTruth: the upper half goes to wTask. With 9
        // entries, size / 2 = 4, so wTask gets indices 4 to 8 (five entries) and mTask gets
        // indices 0 to 3. With an odd count, the extra task goes to wTask.
        wTask.addAll(xTask.subList(xTask.size() / 2, xTask.size()));
        mTask.addAll(xTask.subList(0, xTask.size() / 2));
    }

    /**
     * Sorts database rows into the six lists. Only rows with lvl 1 are used. tod 1 means question
     * and any other tod means task. Role 1 goes to the m list, role 2 to the w list and role 3 to
     * the shared pool, and any other role is dropped.
     */
    public void arrUser() {

        for (int i = 0; i < textArrs.size(); i++) {
            // Rows for other levels are skipped entirely. For example, a row with lvl 2, tod 1 and
            // role 1 is added nowhere.
            if (((TextArr) textArrs.get(i)).getLvl() == 1) {
                if (((TextArr) textArrs.get(i)).getTod() == 1) {
                    if (((TextArr) textArrs.get(i)).getRole() == 1) {
                        mQuest.add(((TextArr) textArrs.get(i)).getText());
                    } else if (((TextArr) textArrs.get(i)).getRole() == 2) {
                        wQuest.add(((TextArr) textArrs.get(i)).getText());
                    } else if (((TextArr) textArrs.get(i)).getRole() == 3) {
                        xQuest.add(((TextArr) textArrs.get(i)).getText());

                    }
                } else {
                    if (((TextArr) textArrs.get(i)).getRole() == 1) {
                        mTask.add(((TextArr) textArrs.get(i)).getText());
                    } else if (((TextArr) textArrs.get(i)).getRole() == 2) {
                        wTask.add(((TextArr) textArrs.get(i)).getText());
                    } else if (((TextArr) textArrs.get(i)).getRole() == 3) {
                        xTask.add(((TextArr) textArrs.get(i)).getText());

                    }
                }

            }
        }
    }


    /**
     * Disables next and blanks it with the inactive background, so the player can't advance the
     * turn until another step turns it back on.
     */
    public void nextFalse() {
        next.setEnabled(false);
        next.setText("");
        next.setBackgroundResource(R.drawable.fields3);
    }

    /**
     * Re-enables next with its label and the active background. This is the counterpart of
     * nextFalse and is used after a draw, when a timer is toggled, and in the empty state.
     */
    public void nextTrue() {
        next.setEnabled(true);
        next.setText(getResources().getString(R.string.nextbut));
        next.setBackgroundResource(R.drawable.fieldsma2);
    }

    /**
     * Draws the next question for the current player. It greys out both choice buttons so only one
     * draw happens per turn, and enables next so the turn can be passed on.
     */
    public void QuestionBut() {
        text.startAnimation(animIn05);
        next.startAnimation(animIn15);
        tasks.setEnabled(false);
        questions.setEnabled(false);
        next.setEnabled(true);


        questions.setBackgroundResource(R.drawable.fields3);
        questions.setText("");
        tasks.setBackgroundResource(R.drawable.fields3);
        tasks.setText("");
        next.setText(getResources().getString(R.string.nextbut));
        next.setBackgroundResource(R.drawable.fieldsma2);

        whonext.setText("");


        // Players with role 2 read from mQuest, and every other role reads from wQuest.
        if (((Player) Players.get(x)).getRole() == 2) {
            // The cursor moves before reading. Starting from 0, the first question drawn from
            // mQuest is at index 1, and once the cursor reaches the size it shows index 0. With a
            // one-entry list, ++qm gives 1 >= 1, so it resets to 0 and shows that entry every
            // time.
            if (++qm >= mQuest.size()) {
                qm = 0;
                text.setText(((Player) Players.get(x)).getName() + ", " + mQuest.get(qm));
            } else {
                text.setText(((Player) Players.get(x)).getName() + ", " + mQuest.get(qm));
            }
        } else {
            if (++qw >= wQuest.size()) {
                qw = 0;
                text.setText(((Player) Players.get(x)).getName() + ", " + wQuest.get(qw));
            } else {
                text.setText(((Player) Players.get(x)).getName() + ", " + wQuest.get(qw));
            }
        }

    }

    /**
     * Draws the next task for the current player in the same way as QuestionBut, using the tm and
     * tw cursors. It then calls searchTimer, which may disable next again and unlock the timer.
     */
    public void TaskBut() {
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

        // The role test matches QuestionBut: role 2 reads mTask and any other role reads wTask.
        if (((Player) Players.get(x)).getRole() == 2) {
            if (++tm >= mTask.size()) {
                tm = 0;
                text.setText(((Player) Players.get(x)).getName() + ", " + mTask.get(tm));
                // searchTimer reads the text view, so it has to run after the task text is set.
                searchTimer();

            } else {
                text.setText(((Player) Players.get(x)).getName() + ", " + mTask.get(tm));
                searchTimer();
            }
        } else {
            if (++tw >= wTask.size()) {
                tw = 0;
                text.setText(((Player) Players.get(x)).getName() + ", " + wTask.get(tw));
                searchTimer();
            } else {
                text.setText(((Player) Players.get(x)).getName() + ", " + wTask.get(tw));
                searchTimer();
            }
        }
    }

    /**
     * Passes the turn to the next player and restores the choice buttons. If any list is empty, it
     * leaves this screen for Couple_LVL_ADD instead.
     */
    public void NextBut() {
        // This is the same empty-list condition startText uses, so the button it enabled in the
        // empty state leads here.
        if (mQuest.size() == 0 || wQuest.size() == 0 || mTask.size() == 0 || wTask.size() == 0) {

            Intent intent = new Intent(this, Couple_LVL_ADD.class);
            startActivity(intent);
            // Finishing this activity means the new screen replaces it rather than stacking on top
            // of it.
            finish();


        } else {
            tasks.startAnimation(animIn05);
            questions.startAnimation(animIn05);
            tasks.setEnabled(true);
            questions.setEnabled(true);

            // The timer button is disabled and the label and flag cleared together, so a countdown
            // never carries into the next player's turn.
            timer_start.setEnabled(false);
            questions.setBackgroundResource(R.drawable.fieldsma2);
            questions.setText(getResources().getString(R.string.questbut));
            tasks.setBackgroundResource(R.drawable.fieldsma2);
            tasks.setText(getResources().getString(R.string.taskbut));
            nextFalse();
            text.setText("");
            timer.setText("");
            isTimerStarted = false;
            TimerOne.cancel();
            Timer120.cancel();
            Timer30.cancel();

            // x wraps cyclically over Players. For example, with 3 players the turns go 0, 1, 2,
            // 0.
            if (++x == Players.size()) {
                x = 0;
            }
            // The toast appears only when the counter equals 30 exactly. Later turns keep counting
            // past 30 and show nothing.
            if (++x1 == 30) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastnext),
                        Toast.LENGTH_LONG).show();
            }

            // x has already been advanced, so this names the incoming player.
            whonext.setText(((Player) Players.get(x)).getName() + getResources().getString(R.string.changetext));
        }
    }

    /**
     * Shows the info text in place of the current draw. It stops any countdown, greys out the
     * choice and timer buttons, and enables next.
     */
    public void Info() {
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
        // next is the only way out of the info text. It runs NextBut, which also advances x, so
        // the turn passes to the following player.
        next.setEnabled(true);


        timer_start.setBackgroundResource(R.drawable.fields3);
        tasks.setBackgroundResource(R.drawable.fields3);
        tasks.setText("");
        questions.setBackgroundResource(R.drawable.fields3);
        questions.setText("");
        next.setText(getResources().getString(R.string.nextbut));
        next.setBackgroundResource(R.drawable.fieldsma2);
        text.setText(getResources().getString(R.string.infotext_p));


    }

    /**
     * Loads the animations that the handlers start: animIn05 for the main text, timer and choice
     * buttons, animIn15 for next.
     */
    public void AnimOnOut() {
        animIn05 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        animIn15 = AnimationUtils.loadAnimation(this, R.anim.fadein2);
        animout = AnimationUtils.loadAnimation(this, R.anim.fadeout);


    }

    /**
     * Binds every view field and attaches the click handlers. onCreate runs this before anything
     * else that touches the views.
     */
    public void addListenerOnButton() {
        questions = findViewById(R.id.question);
        button3 = findViewById(R.id.button3);
        tasks = findViewById(R.id.task);
        next = findViewById(R.id.next);
        text = findViewById(R.id.TEXT);
        whonext = findViewById(R.id.whoNext);
        infobut = findViewById(R.id.infobut);

        // Lets the text view scroll its content by touch, so long questions and tasks can be read
        // in full.
        text.setMovementMethod(new ScrollingMovementMethod());

        timer = findViewById(R.id.timer);
        timer_start = findViewById(R.id.timer_start);

        w = getIntent().getStringExtra("woman");
        m = getIntent().getStringExtra("man");


        // Each listener only forwards to the matching method, so the button logic stays in those
        // methods.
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
        // Returns to the level selection screen and finishes this one. This matches the back-key
        // behaviour.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Party_Level1.this, SelectLevel_party.class);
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

    @Override
    public void onBackPressed() {
        // The level selection screen is started and this activity finished before the default back
        // handling runs.
        Intent intent = new Intent(this, SelectLevel_party.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    /**
     * A countdown still running ends with the screen.
     */
    @Override
    protected void onDestroy() {
        // All three are cancelled because no field records which countdown is running.
        TimerOne.cancel();
        Timer120.cancel();
        Timer30.cancel();
        super.onDestroy();
    }
}
