/*
 * Checks SwipeActionHelper on two SwipeRevealLayout rows bound to item ids. With open-only-one
 * set, opening one row closes the other. The helper keeps open state per id, so a row rebound to
 * another id shows that id's state. lockSwipe by id locks dragging on the row bound to that id.
 */
package com.evdedor.Utility.SwipeActions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeActionHelperTest {

    /**
     * Builds a bare row from the application context with two plain child views for it to swipe
     * between.
     */
    private static SwipeRevealLayout row() {
        Application context = RuntimeEnvironment.getApplication();
        SwipeRevealLayout row = new SwipeRevealLayout(context);
        row.addView(new View(context));
        row.addView(new View(context));
        return row;
    }

    @Test
    public void oneRowOpenAtATimeAndARecycledRowShowsItsItemsState() {
        SwipeActionHelper helper = new SwipeActionHelper();
        helper.setOpenOnlyOne(true);
        SwipeRevealLayout first = row(), second = row();
        helper.bind(first, "0");
        helper.bind(second, "1");

        first.open(false);
        // Opening the second row closes the first, since only one may be open.
        second.open(false);
        assertFalse(first.isOpened());
        assertTrue(second.isOpened());

        // the open row is recycled for item 5 (closed), then bound to item 1 again (open)
        helper.bind(second, "5");
        assertFalse(second.isOpened());
        helper.bind(second, "1");
        assertTrue(second.isOpened());

        // The helper finds row "first" through its binding to id "0", so locking by id reaches
        // that row.
        helper.lockSwipe("0");
        assertTrue(first.isDragLocked());
    }
}
