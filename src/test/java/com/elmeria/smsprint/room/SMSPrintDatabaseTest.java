/*
 * Round-trips SMS threads and call folders through the app's Room database under Robolectric: it
 * clears both tables, inserts one thread with one message and one call folder with two calls,
 * reads them back, updates style fields and a title color, then clears again. All DAO work runs in
 * one task on a single-thread executor, and get() on its future rethrows any assertion failure so
 * the test fails.
 */
package com.elmeria.smsprint.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.CallInfoModel;
import app.model.CallLogModel;
import app.model.ChatMessage;
import app.model.SmsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SMSPrintDatabaseTest {

    @Test
    public void storesReadsUpdatesAndClearsThreadsAndFolders() throws Exception {
        SMSPrintDatabase db = SMSPrintDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Room refuses the main thread; the app runs its DAO calls on an executor too.
        Executors.newSingleThreadExecutor().submit(() -> {
            // one database for the whole run, as in the app's process
            db.smsDao().deleteAll();
            db.callDao().deleteAll();
            List<ChatMessage> messages = new ArrayList<>();
            messages.add(new ChatMessage("1", "hello", "1000", "+100"));
            db.smsDao().insertAll(Collections.singletonList(new SmsModel("Ann", "1000", messages)));
            ArrayList<CallInfoModel> calls = new ArrayList<>();
            calls.add(new CallInfoModel("5", "60", "2000", "1", "+200", "Bob"));
            calls.add(new CallInfoModel("6", "30", "3000", "2", "+200", "Bob"));
            db.callDao().insertAll(Collections.singletonList(new CallLogModel("Bob", "+200", "5", "60", "1", "2000", calls)));

            SmsModel thread = db.smsDao().getAll().get(0);
            assertEquals("Ann", thread.getName());
            assertEquals("1000", thread.getDate());
            assertEquals("hello", thread.getMessages().get(0).getText());
            // The message's first constructor argument "1" is expected back as the int type 1.
            assertEquals(1, thread.getMessages().get(0).getType());
            CallLogModel folder = db.callDao().getAll().get(0);
            assertEquals("Bob", folder.getCallName());
            assertEquals(2, folder.getCalls().size());
            assertEquals("30", folder.getCalls().get(1).getDuration());
            assertEquals("2", folder.getCalls().get(1).getType());

            thread.setFontName("roboto bold");
            thread.setTitleColorName("color_CC262B");
            db.smsDao().update(thread);
            folder.setTitleColor(42);
            // The returned count of changed rows must be 1, so the folder read back is matched by
            // its key.
            assertEquals(1, db.callDao().update(folder));
            SmsModel updated = db.smsDao().getAll().get(0);
            assertEquals("roboto bold", updated.getFontName());
            // The value given to setTitleColorName is read back through getTextColor.
            assertEquals("color_CC262B", updated.getTextColor());
            // Updating the thread's style must leave its message list at one entry.
            assertEquals(1, updated.getMessages().size());
            assertEquals(42, db.callDao().getAll().get(0).getTitleColor());

            db.smsDao().deleteAll();
            db.callDao().deleteAll();
            assertTrue(db.smsDao().getAll().isEmpty());
            assertTrue(db.callDao().getAll().isEmpty());
            // Returning null makes the lambda a Callable, so get() wraps a failed assertion in an
            // ExecutionException instead of losing it.
            return null;
        }).get();
    }
}
