/*
 * Drives the timed typing test. TestOption leads to the Testtyping setup and to the results list.
 * Testtyping needs a name, a duration and a level before it starts StartTest. StartTest scores
 * committed words against a paragraph, counts down and saves a record that TestResult then lists.
 * Setup choices such as Testtyping.testLabel and the chosen time reach a StartTest built without
 * an intent. Colours are read from the first foreground span of a view.
 */
package com.caltanix.typingmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TypingTestFlowTest {

    /**
     * Advances the main looper's clock, running the timers and delayed posts due within that span.
     */
    static void idle(int seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a single launch.
     */
    static String next(Activity a) { return shadowOf(a).getNextStartedActivity().getComponent().getClassName(); }

    static void pick(Activity a, int open, int choice) {
        a.findViewById(open).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    static int[] colour(TextView v) {
        Spanned s = (Spanned) v.getText();
        ForegroundColorSpan c = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        // Returns the colour, start and end together, so one assertion compares all three.
        return new int[] {c.getForegroundColor(), s.getSpanStart(c), s.getSpanEnd(c)};
    }

    @Test
    public void testMenuOpensSetupAndResults() {
        TestOption a = Robolectric.buildActivity(TestOption.class).setup().get();
        a.findViewById(R.id.img_test).performClick();
        // The launch is checked only after two seconds of looper time, so any delay before it must
        // be shorter.
        idle(2);
        assertEquals(Testtyping.class.getName(), next(a));
        a.findViewById(R.id.img_testResult).performClick();
        idle(2);
        assertEquals(TestResult.class.getName(), next(a));
    }

    @Test
    public void setupNeedsNameTimeAndLevelThenStartsHindiTest() {
        Testtyping a = Robolectric.buildActivity(Testtyping.class).setup().get();
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.isShowing());
        EditText entry = name.findViewById(R.id.entername);
        // An empty name is refused with an error and the dialog stays open.
        name.findViewById(R.id.save).performClick();
        assertEquals("Invalid Value", entry.getError().toString());
        assertTrue(name.isShowing());
        // With inputs missing, the start button only shows a toast.
        a.findViewById(R.id.lin_strattest).performClick();
        assertEquals("Please select inputs", ShadowToast.getTextOfLatestToast());

        ((Spinner) a.findViewById(R.id.mSpinner)).setSelection(1);
        idle(1);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.dialog_conform_btn_ok).performClick();

        entry.setText("Ann");
        name.findViewById(R.id.save).performClick();
        assertFalse(name.isShowing());
        pick(a, R.id.lin_settime, R.id.min2);
        a.findViewById(R.id.lin_strattest).performClick();
        // With the level still unset, no test starts.
        assertNull(shadowOf(a).getNextStartedActivity());
        pick(a, R.id.lin_level, R.id.hard);
        assertEquals("Hard", a.typeView.getText().toString());
        a.findViewById(R.id.lin_strattest).performClick();
        Intent start = shadowOf(a).getNextStartedActivity();
        assertEquals(StartTest.class.getName(), start.getComponent().getClassName());

        StartTest t = Robolectric.buildActivity(StartTest.class, start).setup().get();
        // The hard level with the Hindi choice takes its row from getHindiParaStrHard. The pattern
        // checks for a character in the Unicode Devanagari block.
        assertEquals(t.databaseHelper.getHindiParaStrHard(t.randomIndex), t.paragraph);
        assertTrue(t.paragraph.matches("(?s).*[\u0900-\u097F].*"));
        assertEquals("02:00", t.timerView.getText().toString());
    }

    @Test
    public void typingScoresWordsAndTimeOutSavesRecord() throws InterruptedException {
        Testtyping.testLabel = "Bo";
        StartTest t = Robolectric.buildActivity(StartTest.class).setup().get();
        assertEquals(t.databaseHelper.getParaStrEasy(t.randomIndex), t.paragraph);
        assertEquals("01:00", t.timerView.getText().toString());
        String[] w = t.paragraph.split(" ");
        // speed is worked out within the clock minute that typing starts in
        while (Calendar.getInstance().get(Calendar.SECOND) > 55) {
            Thread.sleep(100);
        }
        t.userInput.setText(w[0].substring(0, 1));
        // Moving startSecond back 30 makes the elapsed time 30 seconds plus any real delay. The
        // speed then works out as 2 words × 60 / elapsed, for example 2 × 60 / 30 = 4 WPM.
        t.startSecond -= 30;
        assertArrayEquals(new int[] {Color.parseColor(t.correctColor), 0, 1}, colour(t.paragraphView));
        t.userInput.setText(w[0] + " ");
        int from = w[0].length() + 1;
        // Once a word is committed, the next word carries the pending colour over its whole
        // length, starting one space after w[0].
        assertArrayEquals(new int[] {Color.parseColor(t.pendingColor), from, from + w[1].length()}, colour(t.paragraphView));
        t.userInput.setText("#");
        assertEquals(Color.parseColor(t.errorColor), colour(t.paragraphView)[0]);
        t.userInput.setText("# ");
        // "#" followed by a space commits a wrong word, giving 1 right, 1 wrong and 50%.
        assertEquals(1, t.correctCount);
        assertEquals(1, t.wrongCount);
        assertEquals(50, t.accuracyPercent);

        // 58 seconds is short of the one-minute limit, so nothing starts. Five more seconds pass
        // the limit: the record is saved and the results open.
        idle(58);
        assertNull(shadowOf(t).getNextStartedActivity());
        idle(5);
        assertEquals("Record Save", ShadowToast.getTextOfLatestToast());
        Intent results = shadowOf(t).getNextStartedActivity();
        assertEquals(TestResult.class.getName(), results.getComponent().getClassName());
        // Building TestResult with that intent fills its static record arrays from the table.
        Robolectric.buildActivity(TestResult.class, results).setup();
        assertEquals("Bo", TestResult.recordLabels[0]);
        assertEquals("50", TestResult.recordAccuracies[0]);
        assertEquals(2 * 60 / (t.currentSecond - t.startSecond) + " WPM", TestResult.recordTypingSpeeds[0]);
        // Both texts hold only the committed words, each with a trailing space.
        assertEquals(w[0] + " " + w[1] + " ", TestResult.recordOriginalData[0]);
        assertEquals(w[0] + " # ", TestResult.recordEnteredData[0]);
        assertEquals("1 Minute", TestResult.recordDurations[0]);
        assertEquals("Easy", TestResult.recordModes[0]);
        // The date is stored as year-month-day followed by hours and minutes.
        assertTrue(TestResult.recordDates[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void scoringSevenWordWindowAndReset() {
        StartTest t = Robolectric.buildActivity(StartTest.class).setup().get();
        String[] w = t.paragraph.split(" ");
        // A lone space is cleared and commits nothing.
        t.userInput.setText(" ");
        assertEquals("", t.userInput.getText().toString());
        for (int i = 0; i < 7; i++) {
            // Words 0, 3 and 6 are entered as "x", giving 4 right, 3 wrong and 4/7 = 57.1, shown
            // as 57. The seventh commit moves the window to start at w[7].
            t.userInput.setText((i % 3 == 0 ? "x" : w[i]) + " ");
        }
        assertEquals(4, t.correctCount);
        assertEquals(3, t.wrongCount);
        assertEquals(57, t.accuracyPercent);
        assertTrue(t.paragraphView.getText().toString().startsWith(w[7] + " " + w[8]));
        Spanned typed = (Spanned) t.enteredView.getText();
        // Only the three wrong entries carry a colour span in the typed text.
        assertEquals(3, typed.getSpans(0, typed.length(), ForegroundColorSpan.class).length);
        // A space that is not at the end is stripped instead of committing a word.
        t.userInput.setText("ab cd");
        assertEquals("abcd", t.userInput.getText().toString());

        t.findViewById(R.id.ll_reset).performClick();
        assertEquals(Testtyping.class.getName(), next(t));
        assertTrue(t.isFinishing());
    }

    @Test
    public void eachTimeOptionIsStoredAndCountsDown() {
        int[] ids = {R.id.min1, R.id.min2, R.id.min5, R.id.min10, R.id.min15, R.id.min20, R.id.min25, R.id.min30};
        int[] minutes = {1, 2, 5, 10, 15, 20, 25, 30};
        Testtyping a = Robolectric.buildActivity(Testtyping.class).setup().get();
        StartTest t = null;
        // Each option is picked on the same setup screen and a new StartTest is built, so after
        // the loop t holds the 30-minute test.
        for (int i = 0; i < ids.length; i++) {
            pick(a, R.id.lin_settime, ids[i]);
            // Only the first option uses the singular label.
            assertEquals(minutes[i] + (i == 0 ? " Minute" : " Minutes"), a.timeView.getText().toString());
            t = Robolectric.buildActivity(StartTest.class).setup().get();
            assertEquals(String.format("%02d:00", minutes[i]), t.timerView.getText().toString());
            // durationMillis is the minutes times 60000; for example, 5 gives 300000.
            assertEquals(minutes[i] * 60000, t.durationMillis);
        }
        // After 61 seconds the 30-minute countdown has dropped by at least a minute. The label
        // shows what is left as mm:ss, so 1740000 ms reads 29:00.
        idle(61);
        assertTrue(t.durationMillis <= 29 * 60000);
        assertEquals(String.format("%02d:%02d", t.durationMillis / 60000, t.durationMillis / 1000 % 60), t.timerView.getText().toString());
    }
}
