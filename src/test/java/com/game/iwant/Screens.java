package com.game.iwant;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: start screens the way Android does, follow the intents they send, find views.
 */
public final class Screens {
    private Screens() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static String str(int id) {
        return app().getString(id);
    }

    /** Starts the activity that the intent resolves to through the manifest. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers " + intent, info);
        Intent resolved = new Intent(intent).setClassName(app(), info.activityInfo.name);
        try {
            Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
            return Robolectric.buildActivity(type, resolved).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(app(), type));
    }

    /** The intent that the screen sent last, or a failure when it sent none. */
    public static Intent sent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    /** Starts the screen that the activity sent. */
    public static <T extends Activity> T follow(Activity from) {
        return start(sent(from));
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void clickText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /** The row at the position of the screen's rvPlayers list, laid out first. */
    public static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rvPlayers);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Inserts a textpl row as the editors do and returns its _id. */
    public static int insert(SQLiteOpenHelper db, String text, int role, int tod, int lvl) {
        ContentValues cv = new ContentValues();
        cv.put("text", text);
        cv.put("role", role);
        cv.put("tod", tod);
        cv.put("lvl", lvl);
        int id = (int) db.getWritableDatabase().insert("textpl", null, cv);
        db.close();
        return id;
    }

    /** Stores the text-source choice as the main menu does. */
    public static void chooseSource(int radioButtonId) {
        Version menu = start(Version.class);
        click(menu, radioButtonId);
    }
}
