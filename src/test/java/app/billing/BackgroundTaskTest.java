/*
 * Checks that BackgroundTask keeps the AsyncTask order of calls. onPreExecute runs first,
 * doInBackground runs off the main thread, and onPostExecute runs on the main thread with the
 * result. The status goes from RUNNING to FINISHED. A cancelled task delivers no result, and one
 * instance can be executed only once.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.common.LoadStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundTaskTest {

    /**
     * Records each callback together with the thread it ran on; the list is synchronized because
     * the background thread and the main thread both append to it.
     */
    private static class Recorder extends BackgroundTask<String, Void, Integer> {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        /**
         * Released once doInBackground runs, so the tests wait for the worker instead of guessing
         * a delay.
         */
        final CountDownLatch worked = new CountDownLatch(1);
        volatile boolean backgroundOffMain;

        @Override
        protected void onPreExecute() {
            calls.add("pre");
        }

        @Override
        protected Integer doInBackground(String... params) {
            backgroundOffMain = Looper.myLooper() != Looper.getMainLooper();
            calls.add("background " + params[0]);
            worked.countDown();
            // "abc" gives 3, which onPostExecute records as "post 3".
            return params[0].length();
        }

        @Override
        protected void onPostExecute(Integer result) {
            calls.add("post " + result + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
        }
    }

    /**
     * Waits up to five seconds for the background step, sleeps briefly so the post-back can be
     * queued, then idles the main looper to run it.
     */
    private static void settle(Recorder task) throws InterruptedException {
        assertTrue(task.worked.await(5, TimeUnit.SECONDS));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runsPreThenBackgroundThenPostOnTheMainThread() throws Exception {
        Recorder task = new Recorder();
        task.execute("abc");
        // The status is already RUNNING when execute returns, before the background work has
        // finished.
        assertEquals(LoadStatus.RUNNING, task.getStatus());
        settle(task);
        assertEquals(List.of("pre", "background abc", "post 3 on main"), task.calls);
        assertTrue(task.backgroundOffMain);
        assertEquals(LoadStatus.FINISHED, task.getStatus());
    }

    @Test
    public void aCancelledTaskDeliversNoResultAndATaskRunsOnce() throws Exception {
        Recorder task = new Recorder();
        task.execute("abc");
        assertTrue(task.cancel(true));
        // After cancellation the background step may never run, so the latch is released by hand
        // to let settle go on; an extra countDown on a latch already at zero does nothing.
        task.worked.countDown();
        settle(task);
        assertFalse(task.calls.stream().anyMatch(c -> c.startsWith("post")));
        // A second cancel answers false.
        assertFalse(task.cancel(true));
        try {
            // Executing the same instance again must throw IllegalStateException.
            task.execute("again");
            throw new AssertionError("a task runs once");
        } catch (IllegalStateException expected) {
            // as AsyncTask did
        }
    }
}
