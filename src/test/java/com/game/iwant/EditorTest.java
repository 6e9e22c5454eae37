/*
 * Exercises the own-texts editor: the Couple_LVL_ADD list of rows from DBHelper or, after
 * radioButtonParty, from DBHelper2, plus the add and change screens for each mode. Rows are
 * written through insert and read back with rows, which prints every textpl row in _id order as
 * text, role, tod and level separated by spaces, each ended by a semicolon. Each test checks both
 * the saved rows and the screen each button starts.
 */
package com.game.iwant;

import static com.game.iwant.Screens.app;
import static com.game.iwant.Screens.click;
import static com.game.iwant.Screens.clickText;
import static com.game.iwant.Screens.follow;
import static com.game.iwant.Screens.insert;
import static com.game.iwant.Screens.row;
import static com.game.iwant.Screens.sent;
import static com.game.iwant.Screens.start;
import static com.game.iwant.Screens.str;
import static com.game.iwant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.iwant.Party.P_ADD_text;
import com.game.iwant.Party.P_Change_Text;
import com.game.iwant.adapter.DBHelper;
import com.game.iwant.adapter.DBHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10, 11 and 12: the own-texts list, the add screens and the change screens. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /** The rows of a textpl table as "text role tod lvl". */
    private static String rows(SQLiteOpenHelper db) {
        StringBuilder all = new StringBuilder();
        // Ordering by _id keeps the output in insert order, so one string compare checks both the
        // content and which rows are left.
        Cursor c = db.getReadableDatabase().rawQuery("select text, role, tod, lvl from textpl order by _id", null);
        while (c.moveToNext()) {
            all.append(c.getString(0)).append(' ').append(c.getInt(1)).append(' ')
                    .append(c.getInt(2)).append(' ').append(c.getInt(3)).append(';');
        }
        c.close();
        // The helper is closed here; tests that read the same helper again get it reopened by
        // getReadableDatabase.
        db.close();
        return all.toString();
    }

    private static int count(Couple_LVL_ADD list) {
        // The item count of the list's adapter, that is, how many rows the current mode shows.
        return ((RecyclerView) list.findViewById(R.id.rvPlayers)).getAdapter().getItemCount();
    }

    private static boolean checked(android.app.Activity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void listShowsEitherModesRowsAndOpensItsScreens() {
        DBHelper couple = new DBHelper(app());
        DBHelper2 party = new DBHelper2(app());
        // Two couple rows and one party row; the list opens on the couple rows, so it counts 2.
        insert(couple, "couple one", 1, 1, 1);
        int second = insert(couple, "couple two", 2, 2, 4);
        int partyId = insert(party, "party one", 3, 1, 2);

        Couple_LVL_ADD list = start(Couple_LVL_ADD.class);
        assertEquals(2, count(list));
        View row = row(list, 1);
        assertEquals("couple two", ((TextView) row.findViewById(R.id.sometext)).getText().toString());
        // Row 1 holds role 2, tod 2 and level 4: roleName shows the task label for tod 2 and
        // lvl_text the level-4 name.
        assertEquals(str(R.string.taskbut), ((TextView) row.findViewById(R.id.roleName)).getText().toString());
        assertEquals(str(R.string.namelvl4_2), ((TextView) row.findViewById(R.id.lvl_text)).getText().toString());
        // Tapping the text opens C_Change_Text with the row's _id as the id extra.
        row.findViewById(R.id.sometext).performClick();
        Intent change = sent(list);
        assertEquals(C_Change_Text.class.getName(), change.getComponent().getClassName());
        assertEquals(second, change.getIntExtra("id", 0));

        // A second tap on delete before the rows are bound again removes no other row.
        View delete = row(list, 0).findViewById(R.id.deletePlayerButton);
        delete.performClick();
        delete.performClick();
        assertEquals(1, count(list));
        assertEquals("couple two 2 2 4;", rows(couple));
        // clickText presses the view labelled Add, which opens C_ADD_text in couple mode.
        clickText(list, "Add");
        assertEquals(C_ADD_text.class.getName(), sent(list).getComponent().getClassName());

        list = start(Couple_LVL_ADD.class);
        // radioButtonParty switches the list to DBHelper2's rows, so only the party row shows and
        // its screens are the P_ ones.
        click(list, R.id.radioButtonParty);
        assertEquals(1, count(list));
        row(list, 0).findViewById(R.id.sometext).performClick();
        P_Change_Text partyForm = follow(list);
        assertEquals("party one", text(partyForm, R.id.editText));
        // The party form is loaded by the id extra and shows that row's text.
        assertEquals(partyId, partyForm.getIntent().getIntExtra("id", 0));
        clickText(list, "Add");
        assertEquals(P_ADD_text.class.getName(), sent(list).getComponent().getClassName());
    }

    @Test
    public void addScreensSaveTheFormOrRefuseAnEmptyText() {
        DBHelper couple = new DBHelper(app());
        C_ADD_text add = start(C_ADD_text.class);
        // An empty text is refused with the take_text toast and nothing is started.
        click(add, R.id.butAdd);
        assertEquals(str(R.string.take_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.editText)).setText("kiss me");
        click(add, R.id.radioButtonW);
        click(add, R.id.radioButtonD);
        click(add, R.id.radioButtonlvl3);
        // Woman, dare and level 3 are stored as role 2, tod 2 and level 3.
        click(add, R.id.butAdd);
        assertEquals("kiss me 2 2 3;", rows(couple));
        assertEquals(Couple_LVL_ADD.class.getName(), sent(add).getComponent().getClassName());

        C_ADD_text left = start(C_ADD_text.class);
        ((EditText) left.findViewById(R.id.editText)).setText("not saved");
        // The next button leaves for the list without saving the form, so the table still has its
        // one row.
        click(left, R.id.next);
        assertEquals(Couple_LVL_ADD.class.getName(), sent(left).getComponent().getClassName());
        assertEquals("kiss me 2 2 3;", rows(couple));

        P_ADD_text party = start(P_ADD_text.class);
        ((EditText) party.findViewById(R.id.editText)).setText("sing");
        click(party, R.id.radioButtonAll);
        // Only the role was chosen, so the saved row shows tod 1 and level 1 as the form's
        // starting values.
        click(party, R.id.butAdd);
        assertEquals("sing 3 1 1;", rows(new DBHelper2(app())));
        Intent back = sent(party);
        assertEquals(Couple_LVL_ADD.class.getName(), back.getComponent().getClassName());
        // Returning from a party screen carries Version 2, as the party change screen's back press
        // also does.
        assertEquals(2, back.getIntExtra("Version", 0));
    }

    @Test
    public void changeScreensShowUpdateAndDeleteTheRow() {
        DBHelper couple = new DBHelper(app());
        insert(couple, "first", 1, 1, 1);
        int id = insert(couple, "second", 2, 2, 3);
        insert(couple, "third", 3, 1, 4);

        C_Change_Text form = start(new Intent(app(), C_Change_Text.class).putExtra("id", id));
        // The form is filled from the row with that id: its text and the buttons for role 2, tod 2
        // and level 3.
        assertEquals("second", text(form, R.id.editText));
        assertTrue(checked(form, R.id.radioButtonW));
        assertTrue(checked(form, R.id.radioButtonD));
        assertTrue(checked(form, R.id.radioButtonlvl3));
        ((EditText) form.findViewById(R.id.editText)).setText("second, changed");
        click(form, R.id.radioButtonAll);
        click(form, R.id.radioButtonlvl2);
        // Saving updates only that row: role becomes 3 and level 2 while tod stays 2, and the rows
        // before and after are untouched.
        click(form, R.id.butAdd);
        assertEquals("first 1 1 1;second, changed 3 2 2;third 3 1 4;", rows(couple));
        assertEquals(Couple_LVL_ADD.class.getName(), sent(form).getComponent().getClassName());

        C_Change_Text delete = start(new Intent(app(), C_Change_Text.class).putExtra("id", id));
        // Delete removes just the row passed by id.
        click(delete, R.id.buttonDel);
        assertEquals("first 1 1 1;third 3 1 4;", rows(couple));

        DBHelper2 party = new DBHelper2(app());
        int partyId = insert(party, "dance", 1, 2, 2);
        P_Change_Text partyForm = start(new Intent(app(), P_Change_Text.class).putExtra("id", partyId));
        // The party form shows the row's level 2; switching to T rewrites tod from 2 to 1 and
        // keeps role and level.
        assertTrue(checked(partyForm, R.id.radioButtonlvl2));
        click(partyForm, R.id.radioButtonT);
        click(partyForm, R.id.butAdd);
        assertEquals("dance 1 1 2;", rows(party));
        partyForm = start(new Intent(app(), P_Change_Text.class).putExtra("id", partyId));
        // Back from the party change screen returns to the list with Version 2.
        partyForm.onBackPressed();
        assertEquals(2, sent(partyForm).getIntExtra("Version", 0));
        partyForm = start(new Intent(app(), P_Change_Text.class).putExtra("id", partyId));
        // Deleting the only party row makes rows return an empty string.
        click(partyForm, R.id.buttonDel);
        assertEquals("", rows(party));
    }
}
