/*
 * Runs one level of a turn-based truth-or-dare game screen for a group of players. On creation it
 * binds the views, rebuilds the player list from JSON in shared preferences and reads every text
 * row from a SQLite table through DBHelper2. It then fills four lists, questions and tasks each
 * split into an m side and a w side, from string resources and, depending on a saved setting, from
 * those rows. Each turn the current player picks a question or a task; the player's role picks the
 * side, and a per-list cursor walks that list cyclically. Some task texts unlock one of three
 * countdowns, and after enough turns a one-time prompt offers the app's market page. The next
 * button passes the turn to the following player, wrapping at the end, or leaves for
 * Couple_LVL_ADD when any list is empty.
 */
package com.game.iwant.Party;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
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
 * All game state lives in instance fields that the click handlers and the countdown callbacks read
 * and change; both kinds of callback run on the main thread, so they never run at the same moment.
 */
public class Party_Level2 extends AppCompatActivity {

/**
 * Bound in addListenerOnButton; almost every other method writes to these views, so that binding
 * must happen before anything else in onCreate uses them.
 */
public Button questions, tasks, next, Review2, timer_start, button3, infobut, test_rev;
public TextView text, timer, whonext;
/**
 * Four lists drive play: mQuest and mTask serve players whose role is 2, wQuest and wTask serve
 * every other role. Each is filled during onCreate and afterwards only read by size and get.
 */
public ArrayList<String> mQuest = new ArrayList<>();
public ArrayList<String> wQuest = new ArrayList<>();
public ArrayList<String> mTask = new ArrayList<>();
public ArrayList<String> wTask = new ArrayList<>();
/**
 * Saved choice read from the Pref_set preferences; it is 0 when nothing was saved, which UserSPref
 * handles exactly like the first radio option.
 */
private int settings;
/**
 * REV is not a flag value but the preference key under which rewSave stores "yes"; revYes holds
 * what revLoad read for that key, and is the empty string when the key was never written. m and w
 * come from the starting intent's extras.
 */
public String m, w, value, REV = "no", revYes;
/**
 * qm, qw, tm and tw are the positions last shown from mQuest, wQuest, mTask and wTask; each starts
 * at 0 and is raised before use, so with two or more items the first one shown is index 1. x is
 * the current player's index in Players, x1 counts every advance made by NextBut and never wraps,
 * and xRev turns to 1 once the review prompt has been shown on this screen.
 */
public int qw, qm, tw, tm, x = 0, x1 = 0, xRev = 0;
/**
 * Loaded by AnimOnOut in onCreate; the button handlers and TimerOne's onFinish start these, so
 * they have to exist before the first click or tick.
 */
public Animation animIn05, animIn15, animout;
/**
 * True while a countdown started by timerStart runs, so the next press on timer_start cancels
 * instead of starting another; NextBut and Info set it back to false when they cancel all three
 * timers.
 */
public boolean isTimerStarted = false;
/**
 * Static, so every instance of this activity shares the same two handles, and onCreate reassigns
 * both each time. sPref_set is the settings file, Prefs holds the player list JSON under the key
 * keyP.
 */
static SharedPreferences sPref_set, Prefs;
public ArrayList<String> xTask = new ArrayList<>();
public ArrayList<String> xQuest = new ArrayList<>();
/**
 * Raw lists: Players holds Player objects built by arrJson, textArrs holds TextArr rows built by
 * DBstart, which is why every read casts the element it gets.
 */
public ArrayList Players = new ArrayList<>();
public ArrayList textArrs;
/**
 * Created in DBstart and closed there right after the single read of the table.
 */
public DBHelper2 dbHelper2;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //запускаем  layout

    setContentView(R.layout.party_level2);
    // Binds all views and attaches their click handlers first, because every later step in
    // onCreate writes to these views.
    addListenerOnButton();

    //получаем сохранённые настройки и игроков

    sPref_set = getSharedPreferences("Pref_set", MODE_PRIVATE);
    // The stored int is compared with radio button ids in UserSPref; the default 0 selects the
    // same fill as the first option.
    settings = sPref_set.getInt("Pref_set", 0);
    // Prefs must be assigned here, before arrJson reads the player list from it; the steps that
    // follow also depend on order, since DBstart must fill textArrs before UserSPref may copy rows
    // from it.
    Prefs = getSharedPreferences("keyP", MODE_PRIVATE);

    //получение данных User
    arrJson();

    //инициализация БД
    DBstart();

    //добавляем данные в массивы, соответсвии с выбором пользователя
    UserSPref();

    // next не активена
    next.setEnabled(false);

    // Review2 stays disabled until searchReview enables it for one turn; NextBut disables it again
    // on every advance.
    Review2.setEnabled(false);

    // неактивен next
    next.setText("");
    // next starts blank and disabled, so in a normal game the player must first pick a question or
    // a task, whose handler then enables it; only startText's empty-list branch enables it right
    // away.
    next.setBackgroundResource(R.drawable.fields3);
    // fields3 is the background this screen gives inactive buttons, while fieldsma2, or fieldsma5
    // for Review2, marks an active one.
    Review2.setBackgroundResource(R.drawable.fields3);
    // неактивен timer_start
    timer_start.setEnabled(false);

    //стилизация кнопок
    AssetsGo();

    // QuestionBut, TaskBut, NextBut, Info and TimerOne's onFinish all start these animations, so
    // they are loaded before any click can arrive.
    AnimOnOut();

    // startText checks the list sizes and reads Players, so it has to follow UserSPref and
    // arrJson.
    startText();

// Fills revYes, which searchReview compares on every task; loading it here means the value is
// known before the first task click.
revLoad();
}


//стилизация
public void AssetsGo() {
    // The Lang string resource decides the font set: only when it equals the literal tested below
    // are the ucraine fonts applied, otherwise bom.ttf is used; both branches style the same six
    // views from the app's assets.
    String lang = getResources().getString(R.string.Lang);

    if (lang.equals("укр")) {
        Typeface myfontUCRA = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
        Typeface myfontUCRA2 = Typeface.createFromAsset(getAssets(), "fonts/ucraine.ttf");
        whonext.setTypeface(myfontUCRA);
        tasks.setTypeface(myfontUCRA);
        questions.setTypeface(myfontUCRA);
        next.setTypeface(myfontUCRA);
        timer.setTypeface(myfontUCRA);
        button3.setTypeface(myfontUCRA);
    } else {
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
        Typeface myfont2 = Typeface.createFromAsset(getAssets(), "fonts/light.TTF");
        whonext.setTypeface(myfont);
        tasks.setTypeface(myfont);
        questions.setTypeface(myfont);
        next.setTypeface(myfont);
        timer.setTypeface(myfont);
        button3.setTypeface(myfont);
    }
}

/**
 * Rebuilds Players from the JSON array stored under keyP, copying each entry into a new Player
 * with the same id, name and role. A list must have been saved there before this screen opens, and
 * it must hold at least one player, since startText and the buttons index Players from 0.
 */
public void arrJson() {
    Gson gson = new Gson();
    String json = Prefs.getString("keyP", null);
    // The anonymous TypeToken subclass keeps the generic type List<Player> at run time, so Gson
    // builds Player objects rather than generic maps.
    Type type = new TypeToken<List<Player>>() {
    }.getType();
    List<Player> players = gson.fromJson(json, type);
    for (Player p : players) {
        Log.i("player Data", p.id + "-" + p.name + p.role);
        // Players gains entries in stored order, and that order is the turn order NextBut walks
        // through.
        Players.add(new Player(p.id, p.name, p.role));
    }
}

//банк данных
public void DBstart() {
    // Reads every row of the textpl table into textArrs; a new helper is created each time
    // onCreate runs.
    dbHelper2 = new DBHelper2(this);
    // данные с нашей таблицы
    textArrs = new ArrayList<>();
    textArrs.clear();

    SQLiteDatabase database = dbHelper2.getWritableDatabase();
    // All the null arguments mean all columns, all rows, no filter and no ordering, so rows arrive
    // in whatever order SQLite returns them; the level filter is applied later in arrUser.
    Cursor c = database.query("textpl", null, null, null, null, null, null);
    // moveToFirst is false on an empty table; textArrs then stays empty and arrUser adds nothing
    // to any list.
    if (c.moveToFirst()) {
        // Column indexes are looked up by name once, outside the loop; the five names must match
        // the table's columns.
        int idColIndex = c.getColumnIndex("_id");
        int textColIndex = c.getColumnIndex("text");
        int roleColIndex = c.getColumnIndex("role");
        int todColIndex = c.getColumnIndex("tod");
        int lvlColIndex = c.getColumnIndex("lvl");
        do {
            Log.d("mLog",
                    "ID = " + c.getInt(idColIndex) +
                            ", text = " + c.getString(textColIndex) +
                            ", роль = " + c.getInt(roleColIndex) +
                            ", ToD = " + c.getInt(todColIndex) +
                            ", lvl = " + c.getInt(lvlColIndex));
            // Each row becomes a TextArr in the constructor order id, text, role, tod, lvl, the
            // fields arrUser later tests.
            textArrs.add(new TextArr(c.getInt(idColIndex), c.getString(textColIndex), c.getInt(roleColIndex),
                    c.getInt(todColIndex), c.getInt(lvlColIndex)));
        } while (c.moveToNext());
    } else
        Log.d("mLog", "0 rows");
    // Cursor and helper are closed right after reading, so every later step works only on the
    // in-memory textArrs.
    c.close();
    dbHelper2.close();
}

/**
 * Chooses the sources for the four lists from the saved setting. Call order matters: xTruth and
 * xDare split the shared pools into the side lists, and mTruth, wTruth, mDare and wDare then
 * append their own strings and shuffle the whole side list, mixing both kinds.
 */
public void UserSPref() {
    // Setting 0 and the first option use only string resources: shared pools are split first, then
    // every side-specific method appends its strings and reshuffles.
    if (settings == R.id.radioButton1add || settings == 0) {
        xTruth();
        xDare();
        mTruth();
        wTruth();
        mDare();
        wDare();
    } else if (settings == R.id.radioButton2add) {
        // arrUser runs before xTruth and xDare so database rows with role 3 join the shared pools
        // before they are halved; rows with role 1 or 2 go straight into the side lists and are
        // shuffled with them later.
        arrUser();
        xTruth();
        xDare();
        mTruth();
        wTruth();
        mDare();
        wDare();
    } else if (settings == R.id.radioButton3add) {
        // Only database rows plus the shared pools: the four side-specific methods are not called,
        // so each side list holds its database rows in table order followed by half of a shuffled
        // shared pool, with no final shuffle. Any other setting value fills nothing, and startText
        // then finds empty lists.
        arrUser();
        xTruth();
        xDare();
    }
}

/**
 * Sets up the first turn once the lists are filled.
 */
public void startText() {
    // Play needs all four lists; if any is empty, both choice buttons are disabled and a message
    // replaces the prompt.
    if (mQuest.size() == 0 || wQuest.size() == 0 || mTask.size() == 0 || wTask.size() == 0) {
        questions.setEnabled(false);
        tasks.setEnabled(false);
        // next stays enabled in this state so the player can press it; NextBut repeats the same
        // size check and then opens Couple_LVL_ADD.
        nextTrue();
        questions.setBackgroundResource(R.drawable.fields3);
        questions.setText("");
        tasks.setBackgroundResource(R.drawable.fields3);
        tasks.setText("");
        whonext.setText("");
        // next gets the add_go_fragment label instead of nextbut, since pressing it now leaves
        // this screen.
        text.setText(getResources().getString(R.string.add_null_sise));
        next.setText(getResources().getString(R.string.add_go_fragment));
        return;
    } else {
        text.setText("");
        // Names the first player in Players, because x starts at 0; Players must not be empty
        // here.
        whonext.setText(((Player) Players.get(x)).getName()
                + getResources().getString(R.string.changetext));
    }
}

/**
 * Toggles the countdown; the label searchTimer wrote into the timer view decides which of the
 * three timers runs.
 */
public void timerStart() {
    // next is enabled whether the timer starts or stops, so a task that searchTimer locked can be
    // finished once timer_start has been pressed.
    nextTrue();
    if (!isTimerStarted) {
        // The label is compared with the same resource strings searchTimer writes, so the choice
        // holds only while both use those three resources; any other label, including an empty
        // one, falls through to the 60-second timer.
        if (timer.getText().toString().equals(getString(R.string.timer60))) {
            TimerOne.start();
        } else if (timer.getText().toString().equals(getString(R.string.timer120))) {
            Timer120.start();
        } else if (timer.getText().toString().equals(getString(R.string.timer30))) {
            Timer30.start();
        } else {
            TimerOne.start();
        }
        // Set after start so the next press takes the cancel branch.
        isTimerStarted = true;
    } else {
        // All three are cancelled rather than only the running one, so this branch need not know
        // which timer was started; cancelling a timer that is not running changes nothing.
        TimerOne.cancel();
        Timer120.cancel();
        Timer30.cancel();
        isTimerStarted = false;
    }
}

//1 минута 01:00
final CountDownTimer TimerOne = new CountDownTimer(60000, 1000) {
    // TimerOne counts 60000 ms down with a tick every 1000 ms.
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder: with 59480 ms left the label shows 59 followed by
        // the second string.
        timer.setText(millisUntilFinished / 1000 + getString(R.string.second));
    }

    @Override
    public void onFinish() {
        // The seconds are replaced by a fixed 0:00 label; only this 60-second timer also replays
        // the fade-in on it.
        timer.setText("0:00");
        timer.startAnimation(animIn05);
    }
};
//2 минуты 02:00
final CountDownTimer Timer120 = new CountDownTimer(120000, 1000) {
    // Timer120 shows ticks the same way over 120000 ms.
    @Override
    public void onTick(long millisUntilFinished) {
        timer.setText(millisUntilFinished / 1000 + getString(R.string.second));
    }

    @Override
    public void onFinish() {
        // Ends on the same 0:00 label as TimerOne, without the animation.
        timer.setText("0:00");
    }
};
// 30 секунд 30
final CountDownTimer Timer30 = new CountDownTimer(30000, 1000) {
    // Timer30 shows ticks the same way over 30000 ms and also ends on 0:00.
    @Override
    public void onTick(long millisUntilFinished) {
        timer.setText(millisUntilFinished / 1000 + getString(R.string.second));
    }

    @Override
    public void onFinish() {
        timer.setText("0:00");
    }
};


public void searchTimer() {
    // Called from TaskBut after the task text is set. It searches the displayed text with
    // contains, because that text begins with the player's name and a comma; the first match in
    // this chain wins. The first three matches get 30 seconds.
    if (text.getText().toString().contains(getString(R.string.zt2o155))) {
        // Each match enables timer_start, writes the duration label that timerStart later
        // compares, and locks next through nextFalse until timer_start is pressed. A task matching
        // none of these leaves timer_start disabled, as NextBut left it, and next enabled.
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer30));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o61))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer30));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o76))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer30));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o111))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer60));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o126))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer60));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o157))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer60));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o226))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer60));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o43))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer60));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o58))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer60));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o97))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer60));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o109))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer120));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o183))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer120));
        nextFalse();
    } else if (text.getText().toString().contains(getString(R.string.zt2o52))) {
        timer_start.setEnabled(true);
        timer.setText(getString(R.string.timer120));
        nextFalse();
    }
}
/**
 * Marks the review as done in this activity's own preferences from getPreferences, writing under
 * the key held in REV.
 */
void rewSave() {
    sPref = getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor ed = sPref.edit();
    // The value stored is "yes"; revLoad and searchReview only test whether any value exists, and
    // commit writes it synchronously before the store page opens.
    ed.putString(REV, "yes");
    ed.commit();
}

/**
 * Reads the mark back; an empty result means rewSave never ran. revYes is only read here during
 * onCreate, so a save made on this screen takes effect the next time it opens, while xRev keeps
 * the prompt from repeating meanwhile.
 */
void revLoad() {
    sPref = getPreferences(MODE_PRIVATE);
    revYes = sPref.getString(REV, "");

}
/**
 * Shows the review prompt once per screen, only after NextBut has advanced more than 20 times (x1
 * of 21 or more) and only if no mark was saved.
 */
public void searchReview(){
    // xRev becomes 1 at once, so the prompt does not return on this screen even if the player
    // ignores it.
    if (x1>20 && revYes.equals("") && xRev==0){ xRev = 1;
        // Replaces the task text TaskBut just set with the player's name and the review message;
        // the task cursor has already moved on.
        text.setText(((Player) Players.get(x)).getName()+", "+getResources().getString(R.string.revievtext));
        // Review2 becomes active only for this turn, because NextBut disables and blanks it on the
        // next advance.
        Review2.setEnabled(true);
        Review2.setBackgroundResource(R.drawable.fieldsma5);
        Review2.setText(getString(R.string.revBut));
    }
}

/**
 * Handle for getPreferences, assigned in rewSave and revLoad before each use.
 */
SharedPreferences sPref;

//мужчины правда


public void mTruth() {
    // Appends the m-side question resources to whatever mQuest already holds from xTruth, and from
    // arrUser in the second setting.
    mQuest.add(getResources().getString(R.string.zq2m1));
    mQuest.add(getResources().getString(R.string.zq2m2));

    //удаляю пустые строки
    mQuest.removeAll(Collections.singleton(null));
    // The three removals drop entries that are null, empty or the literal text null, so blank
    // strings never become prompts; removeAll deletes every copy, not only the first.
    mQuest.removeAll(Collections.singleton(""));
    mQuest.removeAll(Collections.singleton("null"));
    //сортирую
    Collections.sort(mQuest);
    // Shuffling the whole list mixes the shared half appended earlier by xTruth with the strings
    // added above, and sets the final order the cursor walks.
    Collections.shuffle(mQuest);
}

//женщины правда
public void wTruth() {
    // Same steps for the w side: append, drop blanks, sort, then shuffle the whole list including
    // its shared half.
    wQuest.add(getResources().getString(R.string.zq2w1));
    wQuest.add(getResources().getString(R.string.zq2w2));
    wQuest.add(getResources().getString(R.string.zq2w3));
    wQuest.add(getResources().getString(R.string.zq2w4));

    wQuest.removeAll(Collections.singleton(null));
    wQuest.removeAll(Collections.singleton(""));
    wQuest.removeAll(Collections.singleton("null"));
    Collections.sort(wQuest);
    Collections.shuffle(wQuest);
}

//мужчины заданиее
public void mDare() {
    // Same steps for m-side tasks, mixing in the shared half xDare placed in mTask.
    mTask.add(getResources().getString(R.string.zt1m1));
    mTask.add(getResources().getString(R.string.zt1m2));


    mTask.removeAll(Collections.singleton(null));
    mTask.removeAll(Collections.singleton(""));
    mTask.removeAll(Collections.singleton("null"));
    Collections.sort(mTask);
    Collections.shuffle(mTask);
}

//женщины заданиее
public void wDare() {
    // Same steps for w-side tasks, mixing in the shared half xDare placed in wTask.
    wTask.add(getResources().getString(R.string.zt2w1));
    wTask.add(getResources().getString(R.string.zt2w2));
    wTask.add(getResources().getString(R.string.zt2w3));
    wTask.add(getResources().getString(R.string.zt2w4));
    wTask.add(getResources().getString(R.string.zt2w5));

    wTask.removeAll(Collections.singleton(null));
    wTask.removeAll(Collections.singleton(""));
    wTask.removeAll(Collections.singleton("null"));
    Collections.sort(wTask);
    Collections.shuffle(wTask);
}


//для всех вопросы
public void xTruth() {
    // Appends every shared question resource to xQuest, after any role 3 rows arrUser placed there
    // in the second and third settings.
    xQuest.add(getResources().getString(R.string.zq2o1));
    xQuest.add(getResources().getString(R.string.zq2o2));
    xQuest.add(getResources().getString(R.string.zq2o3));
    xQuest.add(getResources().getString(R.string.zq2o4));
    xQuest.add(getResources().getString(R.string.zq2o5));
    xQuest.add(getResources().getString(R.string.zq2o6));
    xQuest.add(getResources().getString(R.string.zq2o7));
    xQuest.add(getResources().getString(R.string.zq2o8));
    xQuest.add(getResources().getString(R.string.zq2o9));
    xQuest.add(getResources().getString(R.string.zq2o10));
    xQuest.add(getResources().getString(R.string.zq2o11));
    xQuest.add(getResources().getString(R.string.zq2o12));
    xQuest.add(getResources().getString(R.string.zq2o13));
    xQuest.add(getResources().getString(R.string.zq2o14));
    xQuest.add(getResources().getString(R.string.zq2o15));
    xQuest.add(getResources().getString(R.string.zq2o16));
    xQuest.add(getResources().getString(R.string.zq2o17));
    xQuest.add(getResources().getString(R.string.zq2o18));
    xQuest.add(getResources().getString(R.string.zq2o19));
    xQuest.add(getResources().getString(R.string.zq2o20));
    xQuest.add(getResources().getString(R.string.zq2o21));
    xQuest.add(getResources().getString(R.string.zq2o22));
    xQuest.add(getResources().getString(R.string.zq2o23));
    xQuest.add(getResources().getString(R.string.zq2o24));
    xQuest.add(getResources().getString(R.string.zq2o25));
    xQuest.add(getResources().getString(R.string.zq2o26));
    xQuest.add(getResources().getString(R.string.zq2o27));
    xQuest.add(getResources().getString(R.string.zq2o28));
    xQuest.add(getResources().getString(R.string.zq2o29));
    xQuest.add(getResources().getString(R.string.zq2o30));
    xQuest.add(getResources().getString(R.string.zq2o31));
    xQuest.add(getResources().getString(R.string.zq2o32));
    xQuest.add(getResources().getString(R.string.zq2o33));
    xQuest.add(getResources().getString(R.string.zq2o34));
    xQuest.add(getResources().getString(R.string.zq2o35));
    xQuest.add(getResources().getString(R.string.zq2o36));
    xQuest.add(getResources().getString(R.string.zq2o37));
    xQuest.add(getResources().getString(R.string.zq2o38));
    xQuest.add(getResources().getString(R.string.zq2o39));
    xQuest.add(getResources().getString(R.string.zq2o40));
    xQuest.add(getResources().getString(R.string.zq2o41));
    xQuest.add(getResources().getString(R.string.zq2o42));
    xQuest.add(getResources().getString(R.string.zq2o43));
    xQuest.add(getResources().getString(R.string.zq2o44));
    xQuest.add(getResources().getString(R.string.zq2o45));
    xQuest.add(getResources().getString(R.string.zq2o46));
    xQuest.add(getResources().getString(R.string.zq2o47));
    xQuest.add(getResources().getString(R.string.zq2o48));
    xQuest.add(getResources().getString(R.string.zq2o49));
    xQuest.add(getResources().getString(R.string.zq2o50));
    xQuest.add(getResources().getString(R.string.zq2o51));
    xQuest.add(getResources().getString(R.string.zq2o52));
    xQuest.add(getResources().getString(R.string.zq2o53));
    xQuest.add(getResources().getString(R.string.zq2o54));
    xQuest.add(getResources().getString(R.string.zq2o55));
    xQuest.add(getResources().getString(R.string.zq2o56));
    xQuest.add(getResources().getString(R.string.zq2o57));
    xQuest.add(getResources().getString(R.string.zq2o58));
    xQuest.add(getResources().getString(R.string.zq2o59));
    xQuest.add(getResources().getString(R.string.zq2o60));
    xQuest.add(getResources().getString(R.string.zq2o61));
    xQuest.add(getResources().getString(R.string.zq2o62));
    xQuest.add(getResources().getString(R.string.zq2o63));
    xQuest.add(getResources().getString(R.string.zq2o64));
    xQuest.add(getResources().getString(R.string.zq2o65));
    xQuest.add(getResources().getString(R.string.zq2o66));
    xQuest.add(getResources().getString(R.string.zq2o67));
    xQuest.add(getResources().getString(R.string.zq2o68));
    xQuest.add(getResources().getString(R.string.zq2o69));
    xQuest.add(getResources().getString(R.string.zq2o70));
    xQuest.add(getResources().getString(R.string.zq2o71));
    xQuest.add(getResources().getString(R.string.zq2o72));
    xQuest.add(getResources().getString(R.string.zq2o73));
    xQuest.add(getResources().getString(R.string.zq2o74));
    xQuest.add(getResources().getString(R.string.zq2o75));
    xQuest.add(getResources().getString(R.string.zq2o76));
    xQuest.add(getResources().getString(R.string.zq2o77));
    xQuest.add(getResources().getString(R.string.zq2o78));
    xQuest.add(getResources().getString(R.string.zq2o79));
    xQuest.add(getResources().getString(R.string.zq2o80));
    xQuest.add(getResources().getString(R.string.zq2o81));
    xQuest.add(getResources().getString(R.string.zq2o82));
    xQuest.add(getResources().getString(R.string.zq2o83));
    xQuest.add(getResources().getString(R.string.zq2o84));
    xQuest.add(getResources().getString(R.string.zq2o85));
    xQuest.add(getResources().getString(R.string.zq2o86));
    xQuest.add(getResources().getString(R.string.zq2o87));
    xQuest.add(getResources().getString(R.string.zq2o88));
    xQuest.add(getResources().getString(R.string.zq2o89));
    xQuest.add(getResources().getString(R.string.zq2o90));
    xQuest.add(getResources().getString(R.string.zq2o91));
    xQuest.add(getResources().getString(R.string.zq2o92));
    xQuest.add(getResources().getString(R.string.zq2o93));
    xQuest.add(getResources().getString(R.string.zq2o94));
    xQuest.add(getResources().getString(R.string.zq2o95));
    xQuest.add(getResources().getString(R.string.zq2o96));
    xQuest.add(getResources().getString(R.string.zq2o97));
    xQuest.add(getResources().getString(R.string.zq2o98));
    xQuest.add(getResources().getString(R.string.zq2o99));
    xQuest.add(getResources().getString(R.string.zq2o100));
    xQuest.add(getResources().getString(R.string.zq2o101));
    xQuest.add(getResources().getString(R.string.zq2o102));
    xQuest.add(getResources().getString(R.string.zq2o103));
    xQuest.add(getResources().getString(R.string.zq2o104));
    xQuest.add(getResources().getString(R.string.zq2o105));
    xQuest.add(getResources().getString(R.string.zq2o106));
    xQuest.add(getResources().getString(R.string.zq2o107));
    xQuest.add(getResources().getString(R.string.zq2o108));
    xQuest.add(getResources().getString(R.string.zq2o109));
    xQuest.add(getResources().getString(R.string.zq2o110));
    xQuest.add(getResources().getString(R.string.zq2o111));
    xQuest.add(getResources().getString(R.string.zq2o112));
    xQuest.add(getResources().getString(R.string.zq2o113));
    xQuest.add(getResources().getString(R.string.zq2o114));
    xQuest.add(getResources().getString(R.string.zq2o115));
    xQuest.add(getResources().getString(R.string.zq2o116));
    xQuest.add(getResources().getString(R.string.zq2o117));
    xQuest.add(getResources().getString(R.string.zq2o118));
    xQuest.add(getResources().getString(R.string.zq2o119));
    xQuest.add(getResources().getString(R.string.zq2o120));
    xQuest.add(getResources().getString(R.string.zq2o121));
    xQuest.add(getResources().getString(R.string.zq2o122));
    xQuest.add(getResources().getString(R.string.zq2o123));
    xQuest.add(getResources().getString(R.string.zq2o124));
    xQuest.add(getResources().getString(R.string.zq2o125));
    xQuest.add(getResources().getString(R.string.zq2o126));
    xQuest.add(getResources().getString(R.string.zq2o127));
    xQuest.add(getResources().getString(R.string.zq2o128));
    xQuest.add(getResources().getString(R.string.zq2o129));
    xQuest.add(getResources().getString(R.string.zq2o130));
    xQuest.add(getResources().getString(R.string.zq2o131));
    xQuest.add(getResources().getString(R.string.zq2o132));
    xQuest.add(getResources().getString(R.string.zq2o133));
    xQuest.add(getResources().getString(R.string.zq2o134));
    xQuest.add(getResources().getString(R.string.zq2o135));
    xQuest.add(getResources().getString(R.string.zq2o136));
    xQuest.add(getResources().getString(R.string.zq2o137));
    xQuest.add(getResources().getString(R.string.zq2o138));
    xQuest.add(getResources().getString(R.string.zq2o139));
    xQuest.add(getResources().getString(R.string.zq2o140));
    xQuest.add(getResources().getString(R.string.zq2o141));
    xQuest.add(getResources().getString(R.string.zq2o142));
    xQuest.add(getResources().getString(R.string.zq2o143));
    xQuest.add(getResources().getString(R.string.zq2o144));
    xQuest.add(getResources().getString(R.string.zq2o145));
    xQuest.add(getResources().getString(R.string.zq2o146));
    xQuest.add(getResources().getString(R.string.zq2o147));
    xQuest.add(getResources().getString(R.string.zq2o148));
    xQuest.add(getResources().getString(R.string.zq2o149));
    xQuest.add(getResources().getString(R.string.zq2o150));
    xQuest.add(getResources().getString(R.string.zq2o151));
    xQuest.add(getResources().getString(R.string.zq2o152));
    xQuest.add(getResources().getString(R.string.zq2o153));
    xQuest.add(getResources().getString(R.string.zq2o154));
    xQuest.add(getResources().getString(R.string.zq2o155));
    xQuest.add(getResources().getString(R.string.zq2o156));
    xQuest.add(getResources().getString(R.string.zq2o157));
    xQuest.add(getResources().getString(R.string.zq2o158));
    xQuest.add(getResources().getString(R.string.zq2o159));
    xQuest.add(getResources().getString(R.string.zq2o160));
    xQuest.add(getResources().getString(R.string.zq2o161));
    xQuest.add(getResources().getString(R.string.zq2o162));
    xQuest.add(getResources().getString(R.string.zq2o163));
    xQuest.add(getResources().getString(R.string.zq2o164));
    xQuest.add(getResources().getString(R.string.zq2o165));
    xQuest.add(getResources().getString(R.string.zq2o166));
    xQuest.add(getResources().getString(R.string.zq2o167));
    xQuest.add(getResources().getString(R.string.zq2o168));
    xQuest.add(getResources().getString(R.string.zq2o169));
    xQuest.add(getResources().getString(R.string.zq2o170));
    xQuest.add(getResources().getString(R.string.zq2o171));
    xQuest.add(getResources().getString(R.string.zq2o172));
    xQuest.add(getResources().getString(R.string.zq2o173));
    xQuest.add(getResources().getString(R.string.zq2o174));
    xQuest.add(getResources().getString(R.string.zq2o175));
    xQuest.add(getResources().getString(R.string.zq2o176));
    xQuest.add(getResources().getString(R.string.zq2o177));
    xQuest.add(getResources().getString(R.string.zq2o178));
    xQuest.add(getResources().getString(R.string.zq2o179));
    xQuest.add(getResources().getString(R.string.zq2o180));
    xQuest.add(getResources().getString(R.string.zq2o181));
    xQuest.add(getResources().getString(R.string.zq2o182));
    xQuest.add(getResources().getString(R.string.zq2o183));
    xQuest.add(getResources().getString(R.string.zq2o184));
    xQuest.add(getResources().getString(R.string.zq2o185));
    xQuest.add(getResources().getString(R.string.zq2o186));
    xQuest.add(getResources().getString(R.string.zq2o187));
    xQuest.add(getResources().getString(R.string.zq2o188));
    xQuest.add(getResources().getString(R.string.zq2o189));
    xQuest.add(getResources().getString(R.string.zq2o190));
    xQuest.add(getResources().getString(R.string.zq2o191));
    xQuest.add(getResources().getString(R.string.zq2o192));
    xQuest.add(getResources().getString(R.string.zq2o193));
    xQuest.add(getResources().getString(R.string.zq2o194));
    xQuest.add(getResources().getString(R.string.zq2o195));
    xQuest.add(getResources().getString(R.string.zq2o196));
    xQuest.add(getResources().getString(R.string.zq2o197));
    xQuest.add(getResources().getString(R.string.zq2o198));
    xQuest.add(getResources().getString(R.string.zq2o199));
    xQuest.add(getResources().getString(R.string.zq2o200));
    xQuest.add(getResources().getString(R.string.zq2o201));
    xQuest.add(getResources().getString(R.string.zq2o202));
    xQuest.add(getResources().getString(R.string.zq2o203));
    xQuest.add(getResources().getString(R.string.zq2o204));
    xQuest.add(getResources().getString(R.string.zq2o205));
    xQuest.add(getResources().getString(R.string.zq2o206));
    xQuest.add(getResources().getString(R.string.zq2o207));
    xQuest.add(getResources().getString(R.string.zq2o208));
    xQuest.add(getResources().getString(R.string.zq2o209));
    xQuest.add(getResources().getString(R.string.zq2o210));
    xQuest.add(getResources().getString(R.string.zq2o211));
    xQuest.add(getResources().getString(R.string.zq2o212));
    xQuest.add(getResources().getString(R.string.zq2o213));
    xQuest.add(getResources().getString(R.string.zq2o214));
    xQuest.add(getResources().getString(R.string.zq2o215));
    xQuest.add(getResources().getString(R.string.zq2o216));
    xQuest.add(getResources().getString(R.string.zq2o217));
    xQuest.add(getResources().getString(R.string.zq2o218));
    xQuest.add(getResources().getString(R.string.zq2o219));
    xQuest.add(getResources().getString(R.string.zq2o220));
    xQuest.add(getResources().getString(R.string.zq2o221));
    xQuest.add(getResources().getString(R.string.zq2o222));
    xQuest.add(getResources().getString(R.string.zq2o223));
    xQuest.add(getResources().getString(R.string.zq2o224));
    xQuest.add(getResources().getString(R.string.zq2o225));
    xQuest.add(getResources().getString(R.string.zq2o226));
    xQuest.add(getResources().getString(R.string.zq2o227));
    xQuest.add(getResources().getString(R.string.zq2o228));
    xQuest.add(getResources().getString(R.string.zq2o229));
    xQuest.add(getResources().getString(R.string.zq2o230));
    xQuest.add(getResources().getString(R.string.zq2o231));
    xQuest.add(getResources().getString(R.string.zq2o232));
    xQuest.add(getResources().getString(R.string.zq2o233));
    xQuest.add(getResources().getString(R.string.zq2o234));
    xQuest.add(getResources().getString(R.string.zq2o235));
    xQuest.add(getResources().getString(R.string.zq2o236));
    xQuest.add(getResources().getString(R.string.zq2o237));
    xQuest.add(getResources().getString(R.string.zq2o238));
    xQuest.add(getResources().getString(R.string.zq2o239));
    xQuest.add(getResources().getString(R.string.zq2o240));
    xQuest.add(getResources().getString(R.string.zq2o241));
    xQuest.add(getResources().getString(R.string.zq2o242));
    xQuest.add(getResources().getString(R.string.zq2o243));
    xQuest.add(getResources().getString(R.string.zq2o244));
    xQuest.add(getResources().getString(R.string.zq2o245));
    xQuest.add(getResources().getString(R.string.zq2o246));
    xQuest.add(getResources().getString(R.string.zq2o247));
    xQuest.add(getResources().getString(R.string.zq2o248));
    xQuest.add(getResources().getString(R.string.zq2o249));
    xQuest.add(getResources().getString(R.string.zq2o250));
    xQuest.add(getResources().getString(R.string.zq2o251));
    xQuest.add(getResources().getString(R.string.zq2o252));
    xQuest.add(getResources().getString(R.string.zq2o253));
    xQuest.add(getResources().getString(R.string.zq2o254));
    xQuest.add(getResources().getString(R.string.zq2o255));
    xQuest.add(getResources().getString(R.string.zq2o256));
    xQuest.add(getResources().getString(R.string.zq2o257));
    xQuest.add(getResources().getString(R.string.zq2o258));
    xQuest.add(getResources().getString(R.string.zq2o259));
    xQuest.add(getResources().getString(R.string.zq2o260));
    xQuest.add(getResources().getString(R.string.zq2o261));
    xQuest.add(getResources().getString(R.string.zq2o262));
    xQuest.add(getResources().getString(R.string.zq2o263));
    xQuest.add(getResources().getString(R.string.zq2o264));
    xQuest.add(getResources().getString(R.string.zq2o265));
    xQuest.add(getResources().getString(R.string.zq2o266));
    xQuest.add(getResources().getString(R.string.zq2o267));
    xQuest.add(getResources().getString(R.string.zq2o268));
    xQuest.add(getResources().getString(R.string.zq2o269));
    xQuest.add(getResources().getString(R.string.zq2o270));
    xQuest.add(getResources().getString(R.string.zq2o271));
    xQuest.add(getResources().getString(R.string.zq2o272));
    xQuest.add(getResources().getString(R.string.zq2o273));
    xQuest.add(getResources().getString(R.string.zq2o274));
    xQuest.add(getResources().getString(R.string.zq2o275));


    //удаляю пустые строки
    xQuest.removeAll(Collections.singleton(null));
    // Blank entries are removed before the split so they never count toward either half.
    xQuest.removeAll(Collections.singleton(""));
    xQuest.removeAll(Collections.singleton("null"));
    //сортирую
    Collections.sort(xQuest);
    Collections.shuffle(xQuest);

    // Splits the shuffled pool by integer halving: with 275 items, size / 2 is 137, so wQuest
    // receives indices 0 to 136 (137 items) and mQuest indices 137 to 274 (138 items); an odd
    // leftover always lands in mQuest. Each shared question goes to exactly one side, and addAll
    // copies the sublist's elements into the side list.
    mQuest.addAll(xQuest.subList(xQuest.size() / 2, xQuest.size()));
    wQuest.addAll(xQuest.subList(0, xQuest.size() / 2));
}


//заадания для всех
public void xDare() {
    // Appends 252 shared task resources to xTask, after any role 3 rows arrUser placed there.
    xTask.add(getResources().getString(R.string.zt2o1));
    xTask.add(getResources().getString(R.string.zt2o2));
    xTask.add(getResources().getString(R.string.zt2o3));
    xTask.add(getResources().getString(R.string.zt2o4));
    xTask.add(getResources().getString(R.string.zt2o5));
    xTask.add(getResources().getString(R.string.zt2o6));
    xTask.add(getResources().getString(R.string.zt2o7));
    xTask.add(getResources().getString(R.string.zt2o8));
    xTask.add(getResources().getString(R.string.zt2o9));
    xTask.add(getResources().getString(R.string.zt2o10));
    xTask.add(getResources().getString(R.string.zt2o11));
    xTask.add(getResources().getString(R.string.zt2o12));
    xTask.add(getResources().getString(R.string.zt2o13));
    xTask.add(getResources().getString(R.string.zt2o14));
    xTask.add(getResources().getString(R.string.zt2o15));
    xTask.add(getResources().getString(R.string.zt2o16));
    xTask.add(getResources().getString(R.string.zt2o17));
    xTask.add(getResources().getString(R.string.zt2o18));
    xTask.add(getResources().getString(R.string.zt2o19));
    xTask.add(getResources().getString(R.string.zt2o20));
    xTask.add(getResources().getString(R.string.zt2o21));
    xTask.add(getResources().getString(R.string.zt2o22));
    xTask.add(getResources().getString(R.string.zt2o23));
    xTask.add(getResources().getString(R.string.zt2o24));
    xTask.add(getResources().getString(R.string.zt2o25));
    xTask.add(getResources().getString(R.string.zt2o26));
    xTask.add(getResources().getString(R.string.zt2o27));
    xTask.add(getResources().getString(R.string.zt2o28));
    xTask.add(getResources().getString(R.string.zt2o29));
    xTask.add(getResources().getString(R.string.zt2o30));
    xTask.add(getResources().getString(R.string.zt2o31));
    xTask.add(getResources().getString(R.string.zt2o32));
    xTask.add(getResources().getString(R.string.zt2o33));
    xTask.add(getResources().getString(R.string.zt2o34));
    xTask.add(getResources().getString(R.string.zt2o35));
    xTask.add(getResources().getString(R.string.zt2o36));
    xTask.add(getResources().getString(R.string.zt2o37));
    xTask.add(getResources().getString(R.string.zt2o38));
    xTask.add(getResources().getString(R.string.zt2o39));
    xTask.add(getResources().getString(R.string.zt2o40));
    xTask.add(getResources().getString(R.string.zt2o41));
    xTask.add(getResources().getString(R.string.zt2o42));
    xTask.add(getResources().getString(R.string.zt2o43));
    xTask.add(getResources().getString(R.string.zt2o44));
    xTask.add(getResources().getString(R.string.zt2o45));
    xTask.add(getResources().getString(R.string.zt2o46));
    xTask.add(getResources().getString(R.string.zt2o47));
    xTask.add(getResources().getString(R.string.zt2o48));
    xTask.add(getResources().getString(R.string.zt2o49));
    xTask.add(getResources().getString(R.string.zt2o50));
    xTask.add(getResources().getString(R.string.zt2o51));
    xTask.add(getResources().getString(R.string.zt2o52));
    xTask.add(getResources().getString(R.string.zt2o53));
    xTask.add(getResources().getString(R.string.zt2o54));
    xTask.add(getResources().getString(R.string.zt2o55));
    xTask.add(getResources().getString(R.string.zt2o56));
    xTask.add(getResources().getString(R.string.zt2o57));
    xTask.add(getResources().getString(R.string.zt2o58));
    xTask.add(getResources().getString(R.string.zt2o59));
    xTask.add(getResources().getString(R.string.zt2o60));
    xTask.add(getResources().getString(R.string.zt2o61));
    xTask.add(getResources().getString(R.string.zt2o62));
    xTask.add(getResources().getString(R.string.zt2o63));
    xTask.add(getResources().getString(R.string.zt2o64));
    xTask.add(getResources().getString(R.string.zt2o65));
    xTask.add(getResources().getString(R.string.zt2o66));
    xTask.add(getResources().getString(R.string.zt2o67));
    xTask.add(getResources().getString(R.string.zt2o68));
    xTask.add(getResources().getString(R.string.zt2o69));
    xTask.add(getResources().getString(R.string.zt2o70));
    xTask.add(getResources().getString(R.string.zt2o71));
    xTask.add(getResources().getString(R.string.zt2o72));
    xTask.add(getResources().getString(R.string.zt2o73));
    xTask.add(getResources().getString(R.string.zt2o74));
    xTask.add(getResources().getString(R.string.zt2o75));
    xTask.add(getResources().getString(R.string.zt2o76));
    xTask.add(getResources().getString(R.string.zt2o77));
    xTask.add(getResources().getString(R.string.zt2o78));
    xTask.add(getResources().getString(R.string.zt2o79));
    xTask.add(getResources().getString(R.string.zt2o80));
    xTask.add(getResources().getString(R.string.zt2o81));
    xTask.add(getResources().getString(R.string.zt2o82));
    xTask.add(getResources().getString(R.string.zt2o83));
    xTask.add(getResources().getString(R.string.zt2o84));
    xTask.add(getResources().getString(R.string.zt2o85));
    xTask.add(getResources().getString(R.string.zt2o86));
    xTask.add(getResources().getString(R.string.zt2o87));
    xTask.add(getResources().getString(R.string.zt2o88));
    xTask.add(getResources().getString(R.string.zt2o89));
    xTask.add(getResources().getString(R.string.zt2o90));
    xTask.add(getResources().getString(R.string.zt2o91));
    xTask.add(getResources().getString(R.string.zt2o92));
    xTask.add(getResources().getString(R.string.zt2o93));
    xTask.add(getResources().getString(R.string.zt2o94));
    xTask.add(getResources().getString(R.string.zt2o95));
    xTask.add(getResources().getString(R.string.zt2o96));
    xTask.add(getResources().getString(R.string.zt2o97));
    xTask.add(getResources().getString(R.string.zt2o98));
    xTask.add(getResources().getString(R.string.zt2o99));
    xTask.add(getResources().getString(R.string.zt2o100));
    xTask.add(getResources().getString(R.string.zt2o101));
    xTask.add(getResources().getString(R.string.zt2o102));
    xTask.add(getResources().getString(R.string.zt2o103));
    xTask.add(getResources().getString(R.string.zt2o104));
    xTask.add(getResources().getString(R.string.zt2o105));
    xTask.add(getResources().getString(R.string.zt2o106));
    xTask.add(getResources().getString(R.string.zt2o107));
    xTask.add(getResources().getString(R.string.zt2o108));
    xTask.add(getResources().getString(R.string.zt2o109));
    xTask.add(getResources().getString(R.string.zt2o110));
    xTask.add(getResources().getString(R.string.zt2o111));
    xTask.add(getResources().getString(R.string.zt2o112));
    xTask.add(getResources().getString(R.string.zt2o113));
    xTask.add(getResources().getString(R.string.zt2o114));
    xTask.add(getResources().getString(R.string.zt2o115));
    xTask.add(getResources().getString(R.string.zt2o116));
    xTask.add(getResources().getString(R.string.zt2o117));
    xTask.add(getResources().getString(R.string.zt2o118));
    xTask.add(getResources().getString(R.string.zt2o119));
    xTask.add(getResources().getString(R.string.zt2o120));
    xTask.add(getResources().getString(R.string.zt2o121));
    xTask.add(getResources().getString(R.string.zt2o122));
    xTask.add(getResources().getString(R.string.zt2o123));
    xTask.add(getResources().getString(R.string.zt2o124));
    xTask.add(getResources().getString(R.string.zt2o125));
    xTask.add(getResources().getString(R.string.zt2o126));
    xTask.add(getResources().getString(R.string.zt2o127));
    xTask.add(getResources().getString(R.string.zt2o128));
    xTask.add(getResources().getString(R.string.zt2o129));
    xTask.add(getResources().getString(R.string.zt2o130));
    xTask.add(getResources().getString(R.string.zt2o131));
    xTask.add(getResources().getString(R.string.zt2o132));
    xTask.add(getResources().getString(R.string.zt2o133));
    xTask.add(getResources().getString(R.string.zt2o134));
    xTask.add(getResources().getString(R.string.zt2o135));
    xTask.add(getResources().getString(R.string.zt2o136));
    xTask.add(getResources().getString(R.string.zt2o137));
    xTask.add(getResources().getString(R.string.zt2o138));
    xTask.add(getResources().getString(R.string.zt2o139));
    xTask.add(getResources().getString(R.string.zt2o140));
    xTask.add(getResources().getString(R.string.zt2o141));
    xTask.add(getResources().getString(R.string.zt2o142));
    xTask.add(getResources().getString(R.string.zt2o143));
    xTask.add(getResources().getString(R.string.zt2o144));
    xTask.add(getResources().getString(R.string.zt2o145));
    xTask.add(getResources().getString(R.string.zt2o146));
    xTask.add(getResources().getString(R.string.zt2o147));
    xTask.add(getResources().getString(R.string.zt2o148));
    xTask.add(getResources().getString(R.string.zt2o149));
    xTask.add(getResources().getString(R.string.zt2o150));
    xTask.add(getResources().getString(R.string.zt2o151));
    xTask.add(getResources().getString(R.string.zt2o152));
    xTask.add(getResources().getString(R.string.zt2o153));
    xTask.add(getResources().getString(R.string.zt2o154));
    xTask.add(getResources().getString(R.string.zt2o155));
    xTask.add(getResources().getString(R.string.zt2o156));
    xTask.add(getResources().getString(R.string.zt2o157));
    xTask.add(getResources().getString(R.string.zt2o158));
    xTask.add(getResources().getString(R.string.zt2o159));
    xTask.add(getResources().getString(R.string.zt2o160));
    xTask.add(getResources().getString(R.string.zt2o161));
    xTask.add(getResources().getString(R.string.zt2o162));
    xTask.add(getResources().getString(R.string.zt2o163));
    xTask.add(getResources().getString(R.string.zt2o164));
    xTask.add(getResources().getString(R.string.zt2o165));
    xTask.add(getResources().getString(R.string.zt2o166));
    xTask.add(getResources().getString(R.string.zt2o167));
    xTask.add(getResources().getString(R.string.zt2o168));
    xTask.add(getResources().getString(R.string.zt2o169));
    xTask.add(getResources().getString(R.string.zt2o170));
    xTask.add(getResources().getString(R.string.zt2o171));
    xTask.add(getResources().getString(R.string.zt2o173));
    xTask.add(getResources().getString(R.string.zt2o174));
    xTask.add(getResources().getString(R.string.zt2o175));
    xTask.add(getResources().getString(R.string.zt2o176));
    xTask.add(getResources().getString(R.string.zt2o177));
    xTask.add(getResources().getString(R.string.zt2o178));
    xTask.add(getResources().getString(R.string.zt2o179));
    xTask.add(getResources().getString(R.string.zt2o180));
    xTask.add(getResources().getString(R.string.zt2o181));
    xTask.add(getResources().getString(R.string.zt2o182));
    xTask.add(getResources().getString(R.string.zt2o183));
    xTask.add(getResources().getString(R.string.zt2o184));
    xTask.add(getResources().getString(R.string.zt2o185));
    xTask.add(getResources().getString(R.string.zt2o186));
    xTask.add(getResources().getString(R.string.zt2o187));
    xTask.add(getResources().getString(R.string.zt2o188));
    xTask.add(getResources().getString(R.string.zt2o189));
    xTask.add(getResources().getString(R.string.zt2o190));
    xTask.add(getResources().getString(R.string.zt2o191));
    xTask.add(getResources().getString(R.string.zt2o192));
    xTask.add(getResources().getString(R.string.zt2o193));
    xTask.add(getResources().getString(R.string.zt2o194));
    xTask.add(getResources().getString(R.string.zt2o195));
    xTask.add(getResources().getString(R.string.zt2o196));
    xTask.add(getResources().getString(R.string.zt2o197));
    xTask.add(getResources().getString(R.string.zt2o198));
    xTask.add(getResources().getString(R.string.zt2o199));
    xTask.add(getResources().getString(R.string.zt2o200));
    xTask.add(getResources().getString(R.string.zt2o201));
    xTask.add(getResources().getString(R.string.zt2o202));
    xTask.add(getResources().getString(R.string.zt2o203));
    xTask.add(getResources().getString(R.string.zt2o204));
    xTask.add(getResources().getString(R.string.zt2o205));
    xTask.add(getResources().getString(R.string.zt2o206));
    xTask.add(getResources().getString(R.string.zt2o207));
    xTask.add(getResources().getString(R.string.zt2o208));
    xTask.add(getResources().getString(R.string.zt2o209));
    xTask.add(getResources().getString(R.string.zt2o210));
    xTask.add(getResources().getString(R.string.zt2o211));
    xTask.add(getResources().getString(R.string.zt2o212));
    xTask.add(getResources().getString(R.string.zt2o213));
    xTask.add(getResources().getString(R.string.zt2o214));
    xTask.add(getResources().getString(R.string.zt2o215));
    xTask.add(getResources().getString(R.string.zt2o216));
    xTask.add(getResources().getString(R.string.zt2o217));
    xTask.add(getResources().getString(R.string.zt2o218));
    xTask.add(getResources().getString(R.string.zt2o219));
    xTask.add(getResources().getString(R.string.zt2o220));
    xTask.add(getResources().getString(R.string.zt2o221));
    xTask.add(getResources().getString(R.string.zt2o222));
    xTask.add(getResources().getString(R.string.zt2o223));
    xTask.add(getResources().getString(R.string.zt2o224));
    xTask.add(getResources().getString(R.string.zt2o225));
    xTask.add(getResources().getString(R.string.zt2o226));
    xTask.add(getResources().getString(R.string.zt2o227));
    xTask.add(getResources().getString(R.string.zt2o228));
    xTask.add(getResources().getString(R.string.zt2o229));
    xTask.add(getResources().getString(R.string.zt2o230));
    xTask.add(getResources().getString(R.string.zt2o231));
    xTask.add(getResources().getString(R.string.zt2o232));
    xTask.add(getResources().getString(R.string.zt2o233));
    xTask.add(getResources().getString(R.string.zt2o234));
    xTask.add(getResources().getString(R.string.zt2o235));
    xTask.add(getResources().getString(R.string.zt2o236));
    xTask.add(getResources().getString(R.string.zt2o237));
    xTask.add(getResources().getString(R.string.zt2o238));
    xTask.add(getResources().getString(R.string.zt2o239));
    xTask.add(getResources().getString(R.string.zt2o240));
    xTask.add(getResources().getString(R.string.zt2o241));
    xTask.add(getResources().getString(R.string.zt2o242));
    xTask.add(getResources().getString(R.string.zt2o243));
    xTask.add(getResources().getString(R.string.zt2o244));
    xTask.add(getResources().getString(R.string.zt2o245));
    xTask.add(getResources().getString(R.string.zt2o246));
    xTask.add(getResources().getString(R.string.zt2o247));
    xTask.add(getResources().getString(R.string.zt2o248));
    xTask.add(getResources().getString(R.string.zt2o249));
    xTask.add(getResources().getString(R.string.zt2o250));
    xTask.add(getResources().getString(R.string.zt2o251));
    xTask.add(getResources().getString(R.string.zt2o252));
    xTask.add(getResources().getString(R.string.zt2o253));

    xTask.removeAll(Collections.singleton(null));
    xTask.removeAll(Collections.singleton(""));
    xTask.removeAll(Collections.singleton("null"));
    Collections.sort(xTask);
    Collections.shuffle(xTask);


    // Mirrors xTruth with the sides swapped: wTask takes the upper half and mTask the lower. With
    // 252 items each side gets 126; with 253, mTask gets indices 0 to 125 (126 items) and wTask
    // 126 to 252 (127 items).
    wTask.addAll(xTask.subList(xTask.size() / 2, xTask.size()));
    mTask.addAll(xTask.subList(0, xTask.size() / 2));
}


/**
 * Only rows with lvl 2 are used. A tod of 1 goes to the question lists and any other tod to the
 * task lists. Roles 1, 2 and 3 pick the m, w or shared list; any other role is skipped.
 */
public void arrUser() {
    // Rows are appended in textArrs order, the order the query returned. Blank texts in role 1 or
    // 2 rows are removed only when mTruth, wTruth, mDare and wDare run afterwards, as in the
    // second setting; role 3 rows are cleaned by xTruth and xDare.
    for (int i = 0; i < textArrs.size(); i++) {
        if (((TextArr) textArrs.get(i)).getLvl() == 2) {
            if (((TextArr) textArrs.get(i)).getTod() == 1) {
                if (((TextArr) textArrs.get(i)).getRole() == 1) {
                    mQuest.add(((TextArr) textArrs.get(i)).getText());
                } else if (((TextArr) textArrs.get(i)).getRole() == 2) {
                    wQuest.add(((TextArr) textArrs.get(i)).getText());
                } else if (((TextArr) textArrs.get(i)).getRole() == 3) {
                    xQuest.add(((TextArr) textArrs.get(i)).getText());
                }
            } else {
                // Any tod other than 1, including 0 or negative values, sends the row to the task
                // lists.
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


//кнока игнорируется
public void nextFalse() {
    // Disables next and blanks its label; searchTimer uses it so a timed task cannot be skipped
    // before timer_start is pressed, and NextBut uses it to wait for the next choice.
    next.setEnabled(false);
    next.setText("");
    next.setBackgroundResource(R.drawable.fields3);
}

//кнока включена
public void nextTrue() {
    // Re-enables next with its label and active background; startText, timerStart and TaskBut rely
    // on it.
    next.setEnabled(true);
    next.setText(getResources().getString(R.string.nextbut));
    next.setBackgroundResource(R.drawable.fieldsma2);
}


//кнока былка
public void QuestionBut() {
    // Plays a question turn: both choice buttons are disabled so the player cannot draw twice,
    // next is shown, and the text becomes the player's name followed by the next item from the
    // list for their role.
    text.startAnimation(animIn05);
    next.startAnimation(animIn15);
    tasks.setEnabled(false);
    questions.setEnabled(false);
    // next is enabled directly here; its label and background are set a few lines below, matching
    // what nextTrue would do.
    next.setEnabled(true);

    questions.setBackgroundResource(R.drawable.fields3);
    questions.setText("");
    tasks.setBackgroundResource(R.drawable.fields3);
    tasks.setText("");
    next.setText(getResources().getString(R.string.nextbut));
    next.setBackgroundResource(R.drawable.fieldsma2);
    whonext.setText("");


    // Role 2 players read mQuest through qm, every other role reads wQuest through qw; the two
    // cursors move independently.
    if (((Player) Players.get(x)).getRole() == 2) {
        qm += 1;
        // The cursor is raised before reading and wraps to 0 when it reaches the size: with 3
        // items the indices shown are 1, 2, 0, 1, 2. The list is not empty here, because startText
        // keeps the choice buttons disabled when any list is empty.
        if (qm >= mQuest.size()) {
            qm = 0;

            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + mQuest.get(qm));
        } else {


            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + mQuest.get(qm));
        }
    } else {
        // Same wrap rule for the w side: with 4 items qw shows 1, 2, 3, 0, 1.
        qw += 1;
        if (qw >= wQuest.size()) {
            qw = 0;

            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + wQuest.get(qw));
        } else {


            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + wQuest.get(qw));
        }
    }
}

//типа задание кнока
public void TaskBut() {
    // Same flow as QuestionBut for tasks, using tm with mTask for role 2 and tw with wTask
    // otherwise, then running the review and timer checks on the text just shown.
    text.startAnimation(animIn05);
    next.startAnimation(animIn15);
    // nextTrue comes first so searchTimer can still lock next again when the task is timed.
    nextTrue();
    tasks.setEnabled(false);
    questions.setEnabled(false);
    tasks.setBackgroundResource(R.drawable.fields3);
    tasks.setText("");
    questions.setBackgroundResource(R.drawable.fields3);
    questions.setText("");
    whonext.setText("");


    if (((Player) Players.get(x)).getRole() == 2) {
        tm += 1;
        // With 126 items in mTask, tm shows 1 through 125 and then wraps to 0.
        if (tm >= mTask.size()) {
            tm = 0;
            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + mTask.get(tm));
            // searchReview runs before searchTimer; when the review prompt replaces the task text,
            // searchTimer examines the prompt rather than the task.
            searchReview();
            searchTimer();
        } else {
            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + mTask.get(tm));
            searchReview();
            searchTimer();
        }
    } else {
        tw += 1;
        if (tw >= wTask.size()) {
            tw = 0;
            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + wTask.get(tw));
            searchReview();
            searchTimer();
        } else {
            text.setText(((Player) Players.get(x)).getName()
                    + ", "
                    + wTask.get(tw));
            searchReview();
            searchTimer();
        }
    }
}

//кнока следующий
public void  NextBut() {
    // Same emptiness test as startText: in that state next is the only active button, and pressing
    // it opens Couple_LVL_ADD and finishes this screen.
    if (mQuest.size() == 0 || wQuest.size() == 0 || mTask.size() == 0 || wTask.size() == 0) {
        Intent intent = new Intent(this, Couple_LVL_ADD.class);
        startActivity(intent);
        finish();
    } else {
        // Otherwise it resets the screen for a new choice: both choice buttons back on, timer and
        // review buttons off, text and timer label cleared.
        tasks.startAnimation(animIn05);
        questions.startAnimation(animIn05);
        tasks.setEnabled(true);
        questions.setEnabled(true);
        timer_start.setEnabled(false);

        // Review2 is switched off here every turn, so the review button is available only during
        // the turn searchReview showed it.
        Review2.setEnabled(false);
        Review2.setBackgroundResource(R.drawable.fields3);
        Review2.setText("");

        questions.setBackgroundResource(R.drawable.fieldsma2);
        questions.setText(getResources().getString(R.string.questbut));
        tasks.setBackgroundResource(R.drawable.fieldsma2);
        tasks.setText(getResources().getString(R.string.taskbut));
        nextFalse();
        text.setText("");
        // All countdowns are cancelled after the label is cleared, so no running timer keeps
        // writing seconds into the new turn.
        timer.setText("");
        isTimerStarted = false;
        TimerOne.cancel();
        Timer120.cancel();
        Timer30.cancel();

        // x moves to the next player and wraps to 0 after the last: with 3 players it runs 0, 1,
        // 2, 0. x1 keeps counting across rounds and feeds searchReview's threshold.
        x += 1;
        x1 += 1;
        if (x == Players.size()) {
            x = 0;
        }
        // The toast fires only on the advance where x1 equals exactly 30, so it appears once per
        // screen.
        if (x1 == 30) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastnext),
                    Toast.LENGTH_LONG).show();
        }

        // x has already wrapped, so the lookup stays within Players.
        whonext.setText(((Player) Players.get(x)).getName()
                + getResources().getString(R.string.changetext));
    }
}

/**
 * Shows the info text in place of a turn and stops any countdown. next is enabled so play can
 * continue, and pressing it runs NextBut, which advances x as after a normal turn.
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
    // Both choice buttons are disabled, so from the info text the only way on is next.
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

//анимка
public void AnimOnOut() {
    // Loads the three fade animations once so every handler reuses the same objects.
    animIn05 = AnimationUtils.loadAnimation(this, R.anim.fadein);
    animIn15 = AnimationUtils.loadAnimation(this, R.anim.fadein2);
    animout = AnimationUtils.loadAnimation(this, R.anim.fadeout);
}

//кнопки
public void addListenerOnButton() {
    // findViewById results are kept in the public fields that every other method uses.
    questions = findViewById(R.id.question);
    button3 = findViewById(R.id.button3);
    tasks = findViewById(R.id.task);
    next = findViewById(R.id.next);
    text = findViewById(R.id.TEXT);
    whonext = findViewById(R.id.whoNext);
    infobut = findViewById(R.id.infobut);
    // ScrollingMovementMethod lets long prompts scroll inside the text view instead of being cut
    // off.
    text.setMovementMethod(new ScrollingMovementMethod());
    timer = findViewById(R.id.timer);
    timer_start = findViewById(R.id.timer_start);
    // Review2 is the view with id button_test.
    Review2 = findViewById(R.id.button_test);



    // Reads the woman and man extras from the starting intent; each is null when the intent lacks
    // it.
    w = getIntent().getStringExtra("woman");
    m = getIntent().getStringExtra("man");

    //кнока таймера
    timer_start.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click handler only forwards to the matching method, so the button logic lives
            // in those methods.
            timerStart();
        }
    });

    //кнока следующий
    next.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NextBut();
        }
    });

    //кнока былка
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
            // button3 returns to SelectLevel_party and finishes this screen, dropping the current
            // turn state.
            Intent intent = new Intent(Party_Level2.this, SelectLevel_party.class);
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


    Review2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // rewSave runs before the intent is started, so the mark is stored even if the player
            // never comes back to this screen.
            rewSave();
            // ACTION_VIEW on a market scheme URI naming this app's package opens its details page
            // in whichever app handles that scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.game.iwant"));
            startActivity(intent);
        }
    });

}

//back
@Override
public void onBackPressed() {
    // Back leads to SelectLevel_party the same way button3 does, finishing this screen.
    Intent intent = new Intent(this, SelectLevel_party.class);
    startActivity(intent);
    finish();

    // super.onBackPressed also finishes the activity, which at this point has already been
    // finished above.
    super.onBackPressed();
}

// A countdown still running ends with the screen.
@Override
protected void onDestroy() {
    // Cancelling here stops ticks from updating the timer view after the activity is gone.
    TimerOne.cancel();
    Timer120.cancel();
    Timer30.cancel();
    super.onDestroy();
}
}
