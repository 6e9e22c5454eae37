/*
 * Checks Start_couple, the couple's start screen: an age dialog that has to be accepted once, and
 * name entry that needs both names before Level1 is started with them. The consent and both names
 * stay stored for the next time the screen opens.
 */
package com.game.iwant;

import static com.game.iwant.Screens.click;
import static com.game.iwant.Screens.sent;
import static com.game.iwant.Screens.start;
import static com.game.iwant.Screens.str;
import static com.game.iwant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the couple's start screen. */
@RunWith(RobolectricTestRunner.class)
public class CoupleStartTest {
    /**
     * The latest dialog shown, which is the age question once Start_couple has started.
     */
    private AlertDialog ageDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void adultsOnlyUntilConsentIsStored() {
        Start_couple refused = start(Start_couple.class);
        AlertDialog dialog = ageDialog();
        assertTrue(dialog.isShowing());
        assertEquals(str(R.string.old18),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button says "no" and closes the screen.
        assertEquals(str(R.string.no), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so anything posted by the click runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());

        Start_couple agreed = start(Start_couple.class);
        // The negative button is the agreement, so this screen stays open.
        ageDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(agreed.isFinishing());

        // Clearing the recorded dialogs first means a null result proves the third start showed no
        // dialog, so the consent was kept.
        ShadowDialog.reset();
        start(Start_couple.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bothNamesStartLevelOneAndAreKept() {
        Start_couple screen = start(Start_couple.class);
        ((EditText) screen.findViewById(R.id.name_m)).setText("Ivan");
        // With only the man's name, the start is refused with the erorname toast and nothing is
        // started.
        click(screen, R.id.but);
        assertEquals(str(R.string.erorname), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.name_w)).setText("Anna");
        click(screen, R.id.but);
        Intent game = sent(screen);
        assertEquals("com.game.iwant.Level1", game.getAction());
        assertEquals("Ivan", game.getStringExtra("man"));
        assertEquals("Anna", game.getStringExtra("woman"));

        // A new screen shows both names again, so they were saved when the game started.
        Start_couple again = start(Start_couple.class);
        assertEquals("Ivan", text(again, R.id.name_m));
        assertEquals("Anna", text(again, R.id.name_w));
    }
}
