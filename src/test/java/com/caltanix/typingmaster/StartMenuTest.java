/*
 * Checks the Start menu. Its promo banner stays hidden unless AdConfig.fbReward holds a link, and
 * when shown it opens that link with ACTION_VIEW. Its three buttons open Home, TestOption and
 * NotesListActivity, and back finishes it. fbReward is a static read when Start is built, so the
 * tear-down clears it for other tests.
 */
package com.caltanix.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ads.AdConfig;

import com.caltanix.typingmaster.notes.NotesListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    @After
    public void clearLink() {
        AdConfig.fbReward = "";
    }

    @Test
    public void promoBannerShowsOnlyWithALink() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        assertEquals(View.GONE, start.findViewById(R.id.qrekabanner).getVisibility());

        AdConfig.fbReward = "https://example.org/typing-promo";
        // Start reads fbReward when it is created, so a new instance is built after the link is
        // set.
        start = Robolectric.buildActivity(Start.class).setup().get();
        View banner = start.findViewById(R.id.qrekabanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent link = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AdConfig.fbReward, link.getDataString());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndBackLeaves() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        int[] buttons = {R.id.ll_practice, R.id.ll_test, R.id.ll_notes};
        Class<?>[] screens = {Home.class, TestOption.class, NotesListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            // Work a click queues on the main looper runs before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }
}
