/*
 * Checks the saved-results list and its detail screen through the static TestResult.appDatabase.
 * Each test builds a TestResult before its first add(), and open() builds a fresh one so the list
 * reloads from the testRecords table. Selecting a row stores its position in
 * TestResult.selectedIndex, which the DetailRecord built next uses to choose the record. Deleting
 * from the detail screen asks for confirmation first.
 */
package com.caltanix.typingmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestResultsTest {

    static TestResult open() { return Robolectric.buildActivity(TestResult.class).setup().get(); }

    static void add(String name, String date, String time, String level) {
        // The fixed values reappear on the detail screen as 8 right, 2 wrong, 80% accuracy, and "a
        // b c" against "a b x".
        TestResult.appDatabase.insertTestRecord("8", "2", "0 WPM", "80", name, date, "a b c", "a b x", time, level);
    }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static long count() { return DatabaseUtils.queryNumEntries(TestResult.appDatabase.getReadableDatabase(), "testRecords"); }

    @Test
    public void listsNewestFirstWithShortTimeAndOpensDetail() {
        TestResult r = open();
        assertEquals(View.VISIBLE, r.emptyView.getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.list).getVisibility());
        // Records are inserted out of date order, so the expected order shows sorting by date,
        // newest first.
        add("Old", "2024-12-31 23:59", "10 Minutes", "Hard");
        add("New", "2025-02-01 08:00", "1 Minute", "Easy");
        add("Mid", "2025-01-15 12:00", "2 Minutes", "Medium");
        r = open();
        assertEquals(View.GONE, r.emptyView.getVisibility());
        ListView list = r.findViewById(R.id.list);
        // Time labels are shortened to their number plus "Min", so "10 Minutes" shows as "10 Min".
        String[] expected = {"New 1 Min Easy", "Mid 2 Min Medium", "Old 10 Min Hard"};
        for (int i = 0; i < 3; i++) {
            // Rows are built straight from the adapter, so no layout pass is needed.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i], text(row, R.id.txt_name) + " " + text(row, R.id.txt_time) + " " + text(row, R.id.txt_level));
        }
        // Position 2 is the oldest record once sorted.
        list.performItemClick(null, 2, 2);
        assertEquals(2, TestResult.selectedIndex);
        assertEquals(DetailRecord.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsSharesAndDeletesAfterYes() {
        open();
        add("Cy", "2025-01-01 10:00", "2 Minutes", "Medium");
        // Clicking row 0 sets selectedIndex before DetailRecord is built, which decides the record
        // it shows.
        open().recordList.performItemClick(null, 0, 0);
        DetailRecord d = Robolectric.buildActivity(DetailRecord.class).setup().get();
        View v = d.getWindow().getDecorView();
        assertEquals("Cy|80% Accuracy|8|2|2 Min|Medium|a b c|a b x", text(v, R.id.txt_name) + "|" + text(v, R.id.accuracy) + "|"
                + text(v, R.id.rwords) + "|" + text(v, R.id.wwords) + "|" + text(v, R.id.txt_time) + "|"
                + text(v, R.id.txt_level) + "|" + text(v, R.id.originalData) + "|" + text(v, R.id.enteredData));

        d.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text repeats the shown fields, each after a newline and a space.
        assertEquals("Cy\n Accuracy : 80% Accuracy\n Time : 2 Min\n Mode : Medium\n Correct : 8\n Wrong : 2",
                send.getStringExtra(Intent.EXTRA_TEXT));

        d.findViewById(R.id.img_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // "No" only dismisses the dialog, so the record count stays 1.
        ask.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(ask.isShowing());
        assertEquals(1, count());
        d.findViewById(R.id.img_delete).performClick();
        // "Yes" removes the record, starts Home and finishes the detail screen, after which a
        // fresh list shows the empty view.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertEquals(Home.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());
        assertEquals(View.VISIBLE, open().emptyView.getVisibility());
    }
}
