/*
 * Checks the paid-level flow: the regular level menu, the Purchases screen and the trial script,
 * each reached by action-named intents. The names helper adds the man and woman extras, and
 * assertNames checks they survive every hop between screens. With no store reachable the unlock
 * product stays unowned, so locked levels lead to Purchases; own writes the product into the
 * BillingProcessor's cache to test the owned path.
 */
package com.game.iwant;

import static com.game.iwant.Screens.click;
import static com.game.iwant.Screens.follow;
import static com.game.iwant.Screens.sent;
import static com.game.iwant.Screens.start;
import static com.game.iwant.Screens.str;
import static com.game.iwant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 5 and 6: the level menu, the purchase screen and the trial script. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    /**
     * Product id checked for ownership and written into the cache by own.
     */
    private static final String UNLOCK = "com.game.iwant.openlevl";

    private static Intent names(String action) {
        return new Intent(action).putExtra("man", "Ivan").putExtra("woman", "Anna");
    }

    private static void assertNames(Intent intent) {
        assertEquals("Ivan", intent.getStringExtra("man"));
        assertEquals("Anna", intent.getStringExtra("woman"));
    }

    /** Test code alone marks the product owned, in the billing library's own record of owned products. */
    private static void own(BillingProcessor bp) throws Exception {
        // Opens the private cachedProducts field and calls its put with the product id, a small
        // JSON naming that id, and an empty third string.
        Field cache = BillingProcessor.class.getDeclaredField("cachedProducts");
        cache.setAccessible(true);
        Object products = cache.get(bp);
        Method put = products.getClass().getDeclaredMethod("put", String.class, String.class, String.class);
        put.setAccessible(true);
        put.invoke(products, UNLOCK, "{\"productId\":\"" + UNLOCK + "\"}", "");
    }

    @Test
    public void lockedLevelsLeadToPurchases() {
        // Level 4, while locked, sends an intent with the Purchases action instead of opening the
        // level.
        SelectLevel menu = start(names("com.game.iwant.SelectLevel"));
        click(menu, R.id.lvl4);
        Intent offer = sent(menu);
        assertEquals("com.game.iwant.Purchases", offer.getAction());
        assertNames(offer);

        menu = start(names("com.game.iwant.SelectLevel"));
        click(menu, R.id.lvl3);
        // follow starts whatever the menu sent, here the Purchases screen.
        Purchases purchases = follow(menu);
        // No store is reachable: the purchase does not start and the level stays locked.
        click(purchases, R.id.buy);
        assertFalse(purchases.bp.isPurchased(UNLOCK));
        // This button returns to the level menu with both names kept.
        click(purchases, R.id.button);
        Intent back = sent(purchases);
        assertEquals("com.game.iwant.SelectLevel", back.getAction());
        assertNames(back);

        menu.onBackPressed();
        assertEquals(Version.class.getName(), sent(menu).getComponent().getClassName());
    }

    @Test
    public void ownedUnlockOpensLevelsThreeAndFour() throws Exception {
        SelectLevel menu = start(names("com.game.iwant.SelectLevel"));
        // Ownership is written into this menu's own BillingProcessor before the tap so the level
        // choice sees it.
        own(menu.bp);
        click(menu, R.id.lvl3);
        // Levels 3 and 4 come up as Level1 subtypes; the class check makes sure the right one
        // opened, and its task text starts with Anna.
        Level1 third = follow(menu);
        assertEquals(Level3.class, third.getClass());
        click(third, R.id.task);
        assertEquals("Anna, " + str(R.string.tw3o21), text(third, R.id.TEXT));

        menu = start(names("com.game.iwant.SelectLevel"));
        click(menu, R.id.lvl4);
        Level1 fourth = follow(menu);
        assertEquals(Level4.class, fourth.getClass());
        // Level 4 starts with three entries in wTask.
        assertEquals(3, fourth.wTask.size());
    }

    @Test
    public void trialScriptOffersTheUnlockThenReturns() {
        Purchases purchases = start(names("com.game.iwant.Purchases"));
        click(purchases, R.id.test);
        // The trial class is written in full so it cannot clash with JUnit's Test annotation.
        com.game.iwant.Test trial = follow(purchases);
        assertEquals("Anna, " + str(R.string.tw4u21), text(trial, R.id.TEXT));
        click(trial, R.id.next);
        assertEquals("Ivan, " + str(R.string.tm3u52), text(trial, R.id.TEXT));
        // Eight more taps after the first make nine, so the text shown is the script's tenth, and
        // one tap more reaches the unlock offer.
        for (int step = 2; step <= 9; step++) {
            click(trial, R.id.next);
        }
        assertEquals("Ivan, " + str(R.string.tm4u41), text(trial, R.id.TEXT));
        click(trial, R.id.next);
        assertEquals(str(R.string.openlvl), text(trial, R.id.TEXT));
        // At the offer the button shows the price; tapping it leaves the product unowned and
        // relabels the button, and a further tap sends the menu intent and finishes the trial.
        assertEquals(str(R.string.price), text(trial, R.id.next));
        click(trial, R.id.next);
        assertEquals(str(R.string.nextbut2), text(trial, R.id.next));
        assertFalse(trial.bp.isPurchased(UNLOCK));
        click(trial, R.id.next);
        Intent menu = sent(trial);
        assertEquals("com.game.iwant.SelectLevel", menu.getAction());
        assertNames(menu);
        assertTrue(trial.isFinishing());

        com.game.iwant.Test skipped = start(names("com.game.iwant.Test"));
        // button3 skips the script and goes straight to the level menu.
        click(skipped, R.id.button3);
        assertEquals("com.game.iwant.SelectLevel", sent(skipped).getAction());
    }
}
