/*
 * Drives the couple game screens through Robolectric, starting them from Start_couple or from
 * intents that carry both names, then checks each turn's text and button states. The tests cover
 * the woman-first alternation, the text sources picked by the stored Pref_set choice, own texts
 * filtered by level, the switch to the editor when a list is empty, and the way out to the level
 * menu.
 */
package com.game.iwant;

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

import android.content.Intent;
import android.widget.EditText;

import com.game.iwant.adapter.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the couple game, Level1..Level4. */
@RunWith(RobolectricTestRunner.class)
public class CoupleGameTest {
    /**
     * Fills both names on the start screen and follows the screen its button starts, so the game
     * gets the man and woman extras the way a player would.
     */
    private Level1 startFromStartCouple() {
        Start_couple names = start(Start_couple.class);
        ((EditText) names.findViewById(R.id.name_m)).setText("Ivan");
        ((EditText) names.findViewById(R.id.name_w)).setText("Anna");
        click(names, R.id.but);
        return follow(names);
    }

    /**
     * An intent by action with the same two names, for screens opened directly rather than from
     * Start_couple.
     */
    private static Intent levels(String action) {
        return new Intent(action).putExtra("man", "Ivan").putExtra("woman", "Anna");
    }

    @Test
    public void turnsAlternateWomanFirst() {
        Level1 game = startFromStartCouple();
        // With no stored choice, settings is 0, so each list holds only its one built-in line; x
        // starts at 0, so Anna goes first and next stays off until a choice is made.
        assertEquals("Anna" + str(R.string.changetext), text(game, R.id.whoNext));
        assertFalse(game.findViewById(R.id.next).isEnabled());

        // Each list holds one line, so the cursor goes from 0 to 1, wraps back to 0 and shows the
        // same line every time; show then turns off both choice buttons.
        click(game, R.id.question);
        assertEquals("Anna, " + str(R.string.qw1o1), text(game, R.id.TEXT));
        assertFalse(game.findViewById(R.id.task).isEnabled());
        // NextBut flips x from 0 to 1, so the man's turn follows.
        click(game, R.id.next);
        assertEquals("Ivan" + str(R.string.changetext), text(game, R.id.whoNext));
        click(game, R.id.task);
        assertEquals("Ivan, " + str(R.string.tm1o1), text(game, R.id.TEXT));
        click(game, R.id.next);
        click(game, R.id.task);
        assertEquals("Anna, " + str(R.string.tw1o1), text(game, R.id.TEXT));
        click(game, R.id.next);
        click(game, R.id.question);
        assertEquals("Ivan, " + str(R.string.qm1o1), text(game, R.id.TEXT));
    }

    @Test
    public void ownTextsOfTheLevelOnlyAndTheEmptyListLeadsToTheEditor() {
        DBHelper db = new DBHelper(Screens.app());
        // insert takes text, role, tod and level: role 3 goes to both players, tod 1 to the
        // questions and tod 2 to the tasks; the level-2 row is left out of Level1.
        insert(db, "own question one", 3, 1, 1);
        insert(db, "own task for him", 1, 2, 1);
        insert(db, "own task for her", 2, 2, 1);
        insert(db, "own question two", 3, 1, 2);
        // Own texts only, so each Level1 list holds just the level-1 rows for that role.
        chooseSource(R.id.radioButton3add);

        Level1 game = startFromStartCouple();
        click(game, R.id.question);
        assertEquals("Anna, own question one", text(game, R.id.TEXT));
        click(game, R.id.next);
        click(game, R.id.task);
        assertEquals("Ivan, own task for him", text(game, R.id.TEXT));
        click(game, R.id.next);
        // Anna's question list has a single row, so the wrapped cursor shows it again.
        click(game, R.id.question);
        assertEquals("Anna, own question one", text(game, R.id.TEXT));

        // Level 2 has an own question but no own task.
        Level2 second = start(levels("com.game.iwant.Level2"));
        // Level 2's lists hold only the level-2 question, so both task lists are empty and
        // startText shows the empty message; next then opens Couple_LVL_ADD.
        assertEquals(str(R.string.add_null_sise), text(second, R.id.TEXT));
        assertFalse(second.findViewById(R.id.question).isEnabled());
        click(second, R.id.next);
        assertEquals(Couple_LVL_ADD.class.getName(), sent(second).getComponent().getClassName());
    }

    @Test
    public void builtInAndOwnTextsTogether() {
        insert(new DBHelper(Screens.app()), "own question for her", 2, 1, 1);
        // Built-in and own lines together: the role-2 row joins only the woman's questions, so she
        // has two and the man keeps his one built-in question.
        chooseSource(R.id.radioButton2add);
        Level1 game = startFromStartCouple();
        assertEquals(2, game.wQuest.size());
        assertTrue(game.wQuest.contains(str(R.string.qw1o1)));
        assertTrue(game.wQuest.contains("own question for her"));
        assertEquals(1, game.mQuest.size());
    }

    @Test
    public void levelsButtonAndBackOpenTheLevelMenuWithBothNames() {
        Level1 game = startFromStartCouple();
        // button3 and back both go through GoSelectLevel, which passes both names on and finishes
        // the game.
        click(game, R.id.button3);
        Intent menu = sent(game);
        assertEquals("com.game.iwant.SelectLevel", menu.getAction());
        assertEquals("Ivan", menu.getStringExtra("man"));
        assertEquals("Anna", menu.getStringExtra("woman"));
        assertTrue(game.isFinishing());

        Level1 other = startFromStartCouple();
        other.onBackPressed();
        assertEquals("com.game.iwant.SelectLevel", sent(other).getAction());
    }

    @Test
    public void levelMenuOpensLevelsOneAndTwo() {
        // The menu opens with the names in its intent; lvl2 gives a Level2, whose initializer
        // swaps in the level-2 built-in lines.
        SelectLevel menu = start(levels("com.game.iwant.SelectLevel"));
        click(menu, R.id.lvl1);
        Level1 first = follow(menu);
        assertEquals(Level1.class, first.getClass());

        menu = start(levels("com.game.iwant.SelectLevel"));
        click(menu, R.id.lvl2);
        Level1 second = follow(menu);
        assertEquals(Level2.class, second.getClass());
        click(second, R.id.question);
        assertEquals("Anna, " + str(R.string.qw2o1), text(second, R.id.TEXT));
    }
}
