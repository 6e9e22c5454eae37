package com.game.iwant;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.iwant.adapter.DBHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The couple game, level 1. Turns alternate between the "woman" and "man" extras, the woman first;
 * each turn offers a question or a task. Level2, Level3 and Level4 change only lvl and the
 * built-in lines.
 */
public class Level1 extends AppCompatActivity {
    public Button button3;
    public Button questions, tasks, next;
    public TextView text, whonext;
    public String m, w;
    public int qm, qw, tm, tw;

    /**
     * The level whose own texts (DBHelper's rows with this lvl) are played.
     */
    public int lvl = 1;
    /**
     * The built-in lines, as string ids: the man's and the woman's questions and tasks.
     */
    public int[] mQuestText = {R.string.qm1o1};
    public int[] wQuestText = {R.string.qw1o1};
    public int[] mTaskText = {R.string.tm1o1};
    public int[] wTaskText = {R.string.tw1o1};

    public ArrayList<String> mQuest = new ArrayList<>();
    public ArrayList<String> wQuest = new ArrayList<>();
    public ArrayList<String> mTask = new ArrayList<>();
    public ArrayList<String> wTask = new ArrayList<>();

    /**
     * x is 0 on the woman's turn and 1 on the man's.
     */
    public int x = 0;

    static SharedPreferences sPref_set;
    private int settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couple_level);
        addListenerOnButton();

        sPref_set = getSharedPreferences("Pref_set", MODE_PRIVATE);
        settings = sPref_set.getInt("Pref_set", 0);
        UserSPref();

        // Next starts disabled so the first action is a choice of question or task.
        nextFalse();
        startText();
    }

    /**
     * The same choice as Party_Level1.UserSPref: built-in lines only (radioButton1add, or 0 when
     * nothing is saved), built-in and own (radioButton2add), own only (radioButton3add). Any other
     * value fills no list.
     */
    public void UserSPref() {
        if (settings == R.id.radioButton1add || settings == 0 || settings == R.id.radioButton2add) {
            addText(mQuest, mQuestText);
            addText(wQuest, wQuestText);
            addText(mTask, mTaskText);
            addText(wTask, wTaskText);
        }
        if (settings == R.id.radioButton2add || settings == R.id.radioButton3add) {
            arrUser();
        }
        mix(mQuest);
        mix(wQuest);
        mix(mTask);
        mix(wTask);
    }

    public void addText(ArrayList<String> list, int[] ids) {
        for (int id : ids) {
            list.add(getResources().getString(id));
        }
    }

    /**
     * Own texts of this level: tod 1 goes to the questions, any other tod to the tasks; role 1 to
     * the man, 2 to the woman, 3 to both.
     */
    public void arrUser() {
        DBHelper helper = new DBHelper(this);
        Cursor c = helper.getReadableDatabase().query("textpl",
                new String[]{"text", "role", "tod"}, "lvl = ?", new String[]{String.valueOf(lvl)},
                null, null, null);
        while (c.moveToNext()) {
            boolean quest = c.getInt(2) == 1;
            if (c.getInt(1) == 1 || c.getInt(1) == 3) {
                (quest ? mQuest : mTask).add(c.getString(0));
            }
            if (c.getInt(1) == 2 || c.getInt(1) == 3) {
                (quest ? wQuest : wTask).add(c.getString(0));
            }
        }
        c.close();
        helper.close();
    }

    /**
     * Drops null, empty and "null" entries, then shuffles, as Party_Level1 does.
     */
    public void mix(ArrayList<String> list) {
        list.removeAll(Collections.singleton(null));
        list.removeAll(Collections.singleton(""));
        list.removeAll(Collections.singleton("null"));
        Collections.sort(list);
        Collections.shuffle(list);
    }

    public String name() {
        return x == 0 ? w : m;
    }

    /**
     * With any list empty, the choice buttons are off and next leads to the editor.
     */
    public void startText() {
        if (mQuest.size() == 0 || wQuest.size() == 0 || mTask.size() == 0 || wTask.size() == 0) {
            questions.setEnabled(false);
            tasks.setEnabled(false);
            nextTrue();
            whonext.setText("");
            text.setText(getResources().getString(R.string.add_null_sise));
            next.setText(getResources().getString(R.string.add_go_fragment));
        } else {
            text.setText("");
            whonext.setText(name() + getResources().getString(R.string.changetext));
        }
    }

    public void nextFalse() {
        next.setEnabled(false);
        next.setText("");
        next.setBackgroundResource(R.drawable.fields3);
    }

    public void nextTrue() {
        next.setEnabled(true);
        next.setText(getResources().getString(R.string.nextbut));
        next.setBackgroundResource(R.drawable.fieldsma2);
    }

    /**
     * Shows one question or task for the current player; the cursor is bumped before use and
     * wraps at the list size, as in Party_Level1.
     */
    public void QuestionBut() {
        if (x == 1) {
            if (++qm >= mQuest.size()) {
                qm = 0;
            }
            show(mQuest.get(qm));
        } else {
            if (++qw >= wQuest.size()) {
                qw = 0;
            }
            show(wQuest.get(qw));
        }
    }

    public void TaskBut() {
        if (x == 1) {
            if (++tm >= mTask.size()) {
                tm = 0;
            }
            show(mTask.get(tm));
        } else {
            if (++tw >= wTask.size()) {
                tw = 0;
            }
            show(wTask.get(tw));
        }
    }

    public void show(String line) {
        questions.setEnabled(false);
        tasks.setEnabled(false);
        nextTrue();
        whonext.setText("");
        text.setText(name() + ", " + line);
    }

    public void NextBut() {
        if (mQuest.size() == 0 || wQuest.size() == 0 || mTask.size() == 0 || wTask.size() == 0) {
            Intent intent = new Intent(this, Couple_LVL_ADD.class);
            startActivity(intent);
            finish();
        } else {
            questions.setEnabled(true);
            tasks.setEnabled(true);
            nextFalse();
            text.setText("");
            x = 1 - x;
            whonext.setText(name() + getResources().getString(R.string.changetext));
        }
    }

    /**
     * Leaves for SelectLevel with both names and finishes this screen.
     */
    public void GoSelectLevel() {
        Intent browserIntent = new Intent("com.game.iwant.SelectLevel");
        browserIntent.putExtra("man", m);
        browserIntent.putExtra("woman", w);
        startActivity(browserIntent);
        finish();
    }

    public void addListenerOnButton() {
        questions = findViewById(R.id.question);
        tasks = findViewById(R.id.task);
        next = findViewById(R.id.next);
        button3 = findViewById(R.id.button3);
        text = findViewById(R.id.TEXT);
        whonext = findViewById(R.id.whoNext);
        text.setMovementMethod(new ScrollingMovementMethod());

        w = getIntent().getStringExtra("woman");
        m = getIntent().getStringExtra("man");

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
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextBut();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoSelectLevel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        GoSelectLevel();
        super.onBackPressed();
    }
}
