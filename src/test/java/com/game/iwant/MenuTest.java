/*
 * Checks the Version main menu: its three buttons open Start_couple, Start_party and
 * Couple_LVL_ADD, and the text-source radio choice is kept in SharedPreferences.
 */
package com.game.iwant;

import static com.game.iwant.Screens.app;
import static com.game.iwant.Screens.click;
import static com.game.iwant.Screens.sent;
import static com.game.iwant.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;

import com.game.iwant.Party.Start_party;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void buttonsOpenTheModesAndTheEditor() {
        Version menu = start(Version.class);
        assertFalse(menu.isFinishing());
        click(menu, R.id.Couple_but);
        assertEquals(Start_couple.class.getName(), sent(menu).getComponent().getClassName());
        click(menu, R.id.Party_but);
        assertEquals(Start_party.class.getName(), sent(menu).getComponent().getClassName());
        click(menu, R.id.Redactor_but);
        assertEquals(Couple_LVL_ADD.class.getName(), sent(menu).getComponent().getClassName());
    }

    @Test
    public void textSourceIsStoredAndRestored() {
        Version menu = start(Version.class);
        assertFalse(((RadioButton) menu.findViewById(R.id.radioButton2add)).isChecked());
        // The checked button's id is stored under the key Pref_set in the Pref_set file, the same
        // value Level1 reads to pick its text sources.
        click(menu, R.id.radioButton2add);
        assertEquals(R.id.radioButton2add,
                app().getSharedPreferences("Pref_set", Context.MODE_PRIVATE).getInt("Pref_set", 0));

        // A new menu reads that value back and checks the stored button, so the default button is
        // no longer checked.
        Version again = start(Version.class);
        assertTrue(((RadioButton) again.findViewById(R.id.radioButton2add)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.radioButton1add)).isChecked());
    }
}
