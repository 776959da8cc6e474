/*
 * One Robolectric test builds a SegmentedButtonGroup with two buttons in code. A tap selects its
 * button, reports the position to the listener and shows the selected text colour. setPosition
 * with false moves the selection without reporting and restores the plain colour, and an
 * out-of-range position leaves the selection where it was.
 */
package com.evdedor.Segmentedbutton;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own application class, so none of that class's startup
 * runs for this view-only test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SegmentedButtonGroupTest {

    @Test
    public void aTapSelectsAndReportsWhileCodeMovesSilently() {
        Application context = RuntimeEnvironment.getApplication();
        SegmentedButtonGroup group = new SegmentedButtonGroup(context);
        SegmentedButton monthly = new SegmentedButton(context);
        SegmentedButton yearly = new SegmentedButton(context);
        group.addView(monthly);
        group.addView(yearly);
        monthly.setTextColor(Color.BLACK);
        yearly.setTextColor(Color.BLACK);
        yearly.setSelectedTextColor(Color.WHITE);
        List<Integer> heard = new ArrayList<>();
        group.setOnPositionChangedListener(heard::add);

        yearly.performClick();
        assertEquals(1, group.getPosition());
        assertEquals(List.of(1), heard);
        assertEquals(Color.WHITE, yearly.getCurrentTextColor());
        assertEquals(Color.BLACK, monthly.getCurrentTextColor());

        group.setPosition(0, false);
        assertEquals(0, group.getPosition());
        assertEquals(List.of(1), heard);
        assertEquals(Color.BLACK, yearly.getCurrentTextColor());
        // Only two buttons exist, so position 5 is ignored even with the notify flag set.
        group.setPosition(5, true);
        assertEquals(0, group.getPosition());
    }
}
