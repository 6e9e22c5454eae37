/*
 * Drives the party setup screen and the party level menu under Robolectric through the shared
 * Screens helpers, checking the screen's players list, toasts, saved preferences and the intents
 * each screen sends. The rename helper taps a name, fills the dialog and confirms, and player
 * reads the model straight from the list. Each test starts fresh screens, so state passes between
 * screens only through the keyP shared preferences that the start test reads back on a second
 * screen.
 */
package com.game.iwant.Party;

import static com.game.iwant.Screens.app;
import static com.game.iwant.Screens.click;
import static com.game.iwant.Screens.clickText;
import static com.game.iwant.Screens.row;
import static com.game.iwant.Screens.sent;
import static com.game.iwant.Screens.start;
import static com.game.iwant.Screens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.iwant.R;
import com.game.iwant.Version;
import com.game.iwant.adapter.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 9: the party players and the party level menu. */
@RunWith(RobolectricTestRunner.class)
public class PartySetupTest {
    /**
     * The dialog opened by the tap must be the latest one Robolectric tracks; an empty name is
     * typed as is so the test can check its rejection.
     */
    private static void rename(Start_party screen, int position, String name) {
        row(screen, position).findViewById(R.id.playerName).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs work the positive button posted, so the caller sees the
        // new name at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the model behind a row from the screen's list rather than from the row's views.
     */
    private static Player player(Start_party screen, int position) {
        return (Player) screen.players.get(position);
    }

    @Test
    public void playersAreAddedRenamedSwitchedAndDeleted() {
        Start_party screen = start(Start_party.class);
        // A fresh screen starts with three players, the first showing the default male name with
        // its role switch on.
        assertEquals(3, screen.players.size());
        assertEquals(str(R.string.player_name_m),
                ((TextView) row(screen, 0).findViewById(R.id.playerName)).getText().toString());
        assertTrue(((Switch) row(screen, 0).findViewById(R.id.roleSwitch)).isChecked());

        rename(screen, 1, "Olga");
        assertEquals("Olga", player(screen, 1).getName());
        // An empty name is refused with a toast and leaves Olga in place.
        rename(screen, 1, "");
        assertEquals(str(R.string.player_enter_name), ShadowToast.getTextOfLatestToast());
        assertEquals("Olga", player(screen, 1).getName());

        // A row bound again to a player of the other role leaves the first player's role.
        RecyclerView rv = screen.findViewById(R.id.rvPlayers);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        // Binding row 0's holder to position 1 acts like view recycling; afterwards player 0 reads
        // role 2.
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals(2, player(screen, 0).getRole());
        // Binding position 0 back restores the holder so later row lookups see player 0 again.
        rv.getAdapter().bindViewHolder(holder, 0);

        // Tapping row 1's switch sets that player to role 2 and the row's label to the second
        // role's text.
        row(screen, 1).findViewById(R.id.roleSwitch).performClick();
        assertEquals(2, player(screen, 1).getRole());
        assertEquals(str(R.string.role_two),
                ((TextView) row(screen, 1).findViewById(R.id.roleName)).getText().toString());

        // A second tap on delete before the rows are bound again removes no other player.
        View delete = row(screen, 0).findViewById(R.id.deletePlayerButton);
        // Three players drop to two, not one, and Olga moves from position 1 to position 0.
        delete.performClick();
        delete.performClick();
        assertEquals(2, screen.players.size());
        assertEquals("Olga", player(screen, 0).getName());

        // From two players, 13 taps on the Add view reach 15; the next tap is refused with a
        // toast, so 15 is the cap.
        for (int i = 0; i < 13; i++) {
            clickText(screen, "Add");
        }
        assertEquals(15, screen.players.size());
        clickText(screen, "Add");
        assertEquals(15, screen.players.size());
        assertEquals(str(R.string.players_more), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startSavesThePlayersAndNeedsTwo() {
        Start_party screen = start(Start_party.class);
        // Start writes the list into the keyP preferences under the keyP key, and the stored
        // string must contain the new name.
        rename(screen, 0, "Max");
        click(screen, R.id.startButton);
        assertEquals(Party_Level1.class.getName(), sent(screen).getComponent().getClassName());
        assertTrue(app().getSharedPreferences("keyP", Context.MODE_PRIVATE)
                .getString("keyP", "").contains("Max"));

        // A second screen reloads Max from those preferences; two deletes leave one player, fewer
        // than two, so start shows a toast and opens nothing.
        Start_party again = start(Start_party.class);
        assertEquals("Max", player(again, 0).getName());
        row(again, 0).findViewById(R.id.deletePlayerButton).performClick();
        row(again, 0).findViewById(R.id.deletePlayerButton).performClick();
        click(again, R.id.startButton);
        assertEquals(str(R.string.min_two_players), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void levelMenuOpensEachLevelAndBackGoesToTheMainMenu() {
        // The arrays pair by index, and each pick finishes its menu, so a new menu is started on
        // every pass.
        int[] buttons = {R.id.lvl1, R.id.lvl2, R.id.lvl3};
        Class<?>[] levels = {Party_Level1.class, Party_Level2.class, Party_Level3.class};
        for (int i = 0; i < 3; i++) {
            SelectLevel_party menu = start(SelectLevel_party.class);
            click(menu, buttons[i]);
            assertEquals(levels[i].getName(), sent(menu).getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
        SelectLevel_party menu = start(SelectLevel_party.class);
        // Back from the party level menu opens the Version screen.
        menu.onBackPressed();
        assertEquals(Version.class.getName(), sent(menu).getComponent().getClassName());
    }
}
