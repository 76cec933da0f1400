/*
 * Robolectric tests drive the app end to end. A boot broadcast must start the watcher. Each
 * plain-text clipboard copy must open exactly one prompt carrying the text. The prompt must record
 * the text and toggle it as a favourite. The main screen must list both stores. The helpers set
 * the clipboard and then check the activities and services the shadow application recorded as
 * started.
 */
package com.dalrafen.viewinsinhalafont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrafen.viewinsinhalafont.design.PostCopyPromptDialog;
import com.dalrafen.viewinsinhalafont.helper.DBHelper_favourite;
import com.dalrafen.viewinsinhalafont.helper.DBHelper_recent;
import com.dalrafen.viewinsinhalafont.service.PshycoCBWatcherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent copy(ClipData clip) {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(clip);
        // Runs the main looper's pending work, so the watcher reacts to the new clip before the
        // next started activity is read. Returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertStartedWatcher() {
        // Consumes the next recorded service start, so each call checks a separate start.
        assertEquals(PshycoCBWatcherService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private static void assertShows(ListView list, String... msgs) {
        assertEquals(msgs.length, list.getCount());
        for (int i = 0; i < msgs.length; i++) {
            // Builds each row view through the adapter and compares its text, in order, with the
            // expected messages.
            assertEquals(msgs[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
    }

    @Test
    public void bootStartsTheWatcher() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertStartedWatcher();
    }

    @Test
    public void eachCopiedTextOpensOnePrompt() {
        var service = Robolectric.buildService(PshycoCBWatcherService.class).create();
        Intent prompt = copy(ClipData.newPlainText("", "hello"));
        assertEquals(PostCopyPromptDialog.class.getName(), prompt.getComponent().getClassName());
        assertEquals("hello", prompt.getStringExtra("msg"));
        // A clip holding only a URI must start no activity.
        assertNull(copy(ClipData.newRawUri("", Uri.parse("content://x/1"))));

        // After one service is destroyed and a new one created, a copy must yield exactly one
        // prompt, so the destroyed service's listener must no longer react.
        service.destroy();
        Robolectric.buildService(PshycoCBWatcherService.class).create();
        assertEquals("again", copy(ClipData.newPlainText("", "again")).getStringExtra("msg"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void promptShowsRecordsAndTogglesFavourite() {
        var prompt = Robolectric.buildActivity(PostCopyPromptDialog.class,
                new Intent().putExtra("msg", "it's")).setup().get();
        assertEquals("it's", ((TextView) prompt.findViewById(R.id.msg)).getText().toString());
        // Relies on getRecents returning a cursor already on its first row, with the text in
        // column 1. The quote in "it's" checks that such text is stored intact.
        assertEquals("it's", new DBHelper_recent(app).getRecents().getString(1));

        Button button = prompt.findViewById(R.id.favourite);
        // The first click must make the text a favourite and show the remove label; the second
        // must undo both.
        for (boolean favourite : new boolean[]{true, false}) {
            button.performClick();
            assertEquals(favourite, new DBHelper_favourite(app).checkIntoFavourite("it's"));
            assertEquals(app.getString(favourite ? R.string.remove_favourite : R.string.add_favourite),
                    button.getText().toString());
        }
    }

    @Test
    public void launchStartsWatcherAndListsStores() {
        // setup runs create, start and resume, so the watcher start and the first list load have
        // already happened.
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertStartedWatcher();
        new DBHelper_recent(app).addToRecent("old");
        new DBHelper_recent(app).addToRecent("new");
        new DBHelper_favourite(app).addToFavourite("first");
        new DBHelper_favourite(app).addToFavourite("it's");
        // Rows added after the first resume appear only after another resume, because the lists
        // reload there.
        controller.pause().resume();
        // Expects the newest entry first in both lists.
        assertShows(controller.get().findViewById(R.id.recents), "new", "old");
        assertShows(controller.get().findViewById(R.id.favourites), "it's", "first");
    }
}
