/*
 * Plays Party_Level1 and its level subclasses through Robolectric, with the three default players
 * from Start_party. The tests follow the round of turns and the role behind each line, the timer
 * that holds next on a timed task, own texts chosen by level, the info and levels buttons, the
 * empty-list path to the editor, and the prompt and toast that come after many turns. Each shown
 * line is read from the TEXT view by stripping the player's name and comma.
 */
package com.game.iwant.Party;

import static com.game.iwant.Screens.app;
import static com.game.iwant.Screens.chooseSource;
import static com.game.iwant.Screens.click;
import static com.game.iwant.Screens.follow;
import static com.game.iwant.Screens.insert;
import static com.game.iwant.Screens.sent;
import static com.game.iwant.Screens.start;
import static com.game.iwant.Screens.str;
import static com.game.iwant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.game.iwant.Couple_LVL_ADD;
import com.game.iwant.R;
import com.game.iwant.adapter.DBHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Job 8: the party game. */
@RunWith(RobolectricTestRunner.class)
public class PartyGameTest {
    /** Starts level 1 with the three default players, as Start_party's Start does. */
    private static Party_Level1 startGame() {
        Start_party setup = start(Start_party.class);
        click(setup, R.id.startButton);
        return follow(setup);
    }

    private static String turn(String name) {
        // The prompt shown above the choice buttons when it is that player's turn.
        return name + str(R.string.changetext);
    }

    /** The line shown after "name, ". */
    private static String line(Party_Level1 game, String name) {
        String shown = text(game, R.id.TEXT);
        assertTrue(shown, shown.startsWith(name + ", "));
        // name.length() + 2 skips the name, the comma and the space: for "Ivan, sing" that is 4 +
        // 2 = 6, leaving "sing".
        return shown.substring(name.length() + 2);
    }

    @Test
    public void turnsGoRoundThePlayersWithLinesByRole() {
        Party_Level1 game = startGame();
        String him = str(R.string.player_name_m);
        String her = str(R.string.player_name_w);
        String third = str(R.string.player_name);
        // The man-named player goes first, and next stays off until a choice is made.
        assertEquals(turn(him), text(game, R.id.whoNext));
        assertFalse(game.next.isEnabled());

        click(game, R.id.question);
        assertTrue(game.mQuest.contains(line(game, him)));
        click(game, R.id.next);
        assertEquals(turn(her), text(game, R.id.whoNext));
        click(game, R.id.question);
        assertTrue(game.wQuest.contains(line(game, her)));
        click(game, R.id.next);
        // The third default player draws from the man's lists, as the task check shows.
        assertEquals(turn(third), text(game, R.id.whoNext));
        click(game, R.id.task);
        assertTrue(game.mTask.contains(line(game, third)));
        // A task can be timed, and then next stays off until the timer is started.
        if (!game.next.isEnabled()) {
            click(game, R.id.timer_start);
        }
        click(game, R.id.next);
        // After the third player the turn wraps back to the first.
        assertEquals(turn(him), text(game, R.id.whoNext));
    }

    @Test
    public void timedTaskHoldsNextUntilTheTimerIsPressed() {
        Party_Level1 game = startGame();
        // Replacing the man's tasks with zt1o1 makes his first task that one, which shows the
        // 30-second timer.
        game.mTask.clear();
        game.mTask.add(str(R.string.zt1o1));
        click(game, R.id.task);
        assertEquals(str(R.string.timer30), text(game, R.id.timer));
        assertTrue(game.timer_start.isEnabled());
        assertFalse(game.next.isEnabled());

        click(game, R.id.timer_start);
        assertTrue(game.next.isEnabled());
        // After 1.5 s on the main looper the text reads a number from 20 to 29 followed by the
        // seconds word, so it has counted down from 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(text(game, R.id.timer).matches("2\\d" + str(R.string.second)));

        click(game, R.id.next);
        // Next clears the timer text.
        assertEquals("", text(game, R.id.timer));
        game.wTask.clear();
        game.wTask.add(str(R.string.zt1o2));
        click(game, R.id.task);
        // zt1o2 starts no timer: timer_start stays off and next is on at once.
        assertFalse(game.timer_start.isEnabled());
        assertTrue(game.next.isEnabled());
    }

    @Test
    public void levelsTwoAndThreeDrawOwnTextsOfTheirLevel() {
        DBHelper2 db = new DBHelper2(app());
        insert(db, "party text of level one", 3, 1, 1);
        insert(db, "party text of level two", 3, 1, 2);
        insert(db, "party text of level three", 1, 2, 3);
        // Own texts only, so each level's lists hold just the rows stored with that level.
        chooseSource(R.id.radioButton3add);
        startGame();

        SelectLevel_party menu = start(SelectLevel_party.class);
        click(menu, R.id.lvl2);
        Party_Level2 second = follow(menu);
        // The level-2 question has role 3, so it can sit in either question list; both lists are
        // searched.
        ArrayList<String> questions = new ArrayList<>(second.mQuest);
        questions.addAll(second.wQuest);
        assertTrue(questions.contains("party text of level two"));
        assertFalse(questions.contains("party text of level one"));

        menu = start(SelectLevel_party.class);
        click(menu, R.id.lvl3);
        Party_Level3 third = follow(menu);
        // Role 1 and tod 2 put the level-3 row in the man's tasks, while the level-2 question
        // stays out.
        assertTrue(third.mTask.contains("party text of level three"));
        assertFalse(third.mQuest.contains("party text of level two"));
        assertFalse(third.wQuest.contains("party text of level two"));
    }

    @Test
    public void infoLevelsButtonAndEmptyLists() {
        Party_Level1 game = startGame();
        click(game, R.id.infobut);
        // The info text fills the TEXT view and turns next on.
        assertEquals(str(R.string.infotext_p), text(game, R.id.TEXT));
        assertTrue(game.next.isEnabled());
        click(game, R.id.button3);
        assertEquals(SelectLevel_party.class.getName(), sent(game).getComponent().getClassName());

        // A stored choice that matches no button fills no list.
        app().getSharedPreferences("Pref_set", Context.MODE_PRIVATE).edit().putInt("Pref_set", 1).commit();
        // With no list filled, the screen shows the empty message and turns off the choices, and
        // next opens Couple_LVL_ADD.
        Party_Level1 empty = start(Party_Level1.class);
        assertEquals(str(R.string.add_null_sise), text(empty, R.id.TEXT));
        assertFalse(empty.questions.isEnabled());
        click(empty, R.id.next);
        assertEquals(Couple_LVL_ADD.class.getName(), sent(empty).getComponent().getClassName());
    }

    @Test
    public void reviewPromptAfterTurnTwentyAndToastOnTurnThirty() {
        startGame();
        Party_Level2 game = start(Party_Level2.class);
        // Twenty question turns, each closed by next.
        for (int turn = 1; turn <= 20; turn++) {
            click(game, R.id.question);
            click(game, R.id.next);
        }
        click(game, R.id.task);
        // On the turn after those twenty, Review2 is still off.
        assertFalse(game.Review2.isEnabled());
        if (!game.next.isEnabled()) {
            click(game, R.id.timer_start);
        }
        click(game, R.id.next);
        click(game, R.id.task);
        // The following task shows the revievtext line for the player and turns Review2 on;
        // button_test then sends an ACTION_VIEW intent.
        assertTrue(text(game, R.id.TEXT).endsWith(", " + str(R.string.revievtext)));
        assertTrue(game.Review2.isEnabled());
        click(game, R.id.button_test);
        assertEquals(Intent.ACTION_VIEW, sent(game).getAction());

        // Nine more turns, numbered 22 to 30, end with the toastnext toast.
        for (int turn = 22; turn <= 30; turn++) {
            click(game, R.id.next);
            click(game, R.id.question);
        }
        assertEquals(str(R.string.toastnext), ShadowToast.getTextOfLatestToast());
    }
}
