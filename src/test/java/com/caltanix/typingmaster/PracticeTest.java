/*
 * Exercises the four practice screens through their views. The language is chosen by writing
 * language_choice into the PREFS_NAME preferences before each activity is built. Typing is
 * simulated by replacing the whole EditText text one value at a time. Results are read back from
 * the text and from the foreground colour span on each TextView. The word and character screens
 * show one word at a time, the sentence screen shows seven-word windows, and the reading screen
 * shows word chunks on a timer.
 */
package com.caltanix.typingmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.TypingDatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Colours are resolved from the app's resources, so they match what the word screens apply.
     */
    private final int green = ctx.getColor(R.color.right_color), red = ctx.getColor(R.color.warning_color);
    /**
     * Colour the sentence screen is expected to give the current word; it differs from the
     * resource colours above.
     */
    private final int current = Color.parseColor("#f0bb55");

    private void language(int choice) {
        // commit writes synchronously, so the activity built right after this call reads the new
        // choice.
        ctx.getSharedPreferences("PREFS_NAME", 0).edit().putInt("language_choice", choice).commit();
    }

    /** Colour of the one foreground span on v, which must cover start..end. */
    private static int span(TextView v, int start, int end) {
        Spanned s = (Spanned) v.getText();
        // Only the first span is read, so the view must carry exactly one foreground span. The
        // range check turns a misplaced mark into a readable failure such as "0..1" against
        // "0..3".
        ForegroundColorSpan c = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals(start + ".." + end, s.getSpanStart(c) + ".." + s.getSpanEnd(c));
        return c.getForegroundColor();
    }

    private static void type(EditText in, String... keys) {
        // Each key replaces the whole text rather than appending. A sequence such as w, then w
        // plus a space, mimics finishing a word and then pressing space, and fires the field's
        // text watchers once per value.
        for (String k : keys) in.setText(k);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static void leaves(Activity a) {
        a.findViewById(R.id.rl_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeOpensEachPracticeScreenAndBackLeaves() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        int[] buttons = {R.id.lin_charpractice, R.id.lin_wordpratice, R.id.lin_sentencepratice, R.id.lin_reading};
        Class<?>[] screens = {CharacterPractice.class, WordPractice.class, SentencePractice.class, ReadingPractice.class};
        // getNextStartedActivity removes the intent it returns, so each iteration sees only its
        // own launch.
        for (int i = 0; i < 4; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        leaves(home);
    }

    /** One item right, one wrong, in English and Hindi; texts[lang] gives the row the screen must show. */
    private void practise(Class<? extends WordPractice> screen, boolean chars) {
        for (int lang = 0; lang < 2; lang++) {
            language(lang);
            WordPractice p = Robolectric.buildActivity(screen).setup().get();
            TypingDatabaseHelper db = new TypingDatabaseHelper(ctx);
            // randomIndex is the row the screen picked. Reading the same row through
            // TypingDatabaseHelper shows the paragraph came from the table for the chosen
            // language: index 0 English, 1 Hindi.
            int n = p.randomIndex;
            String[] texts = chars ? new String[]{db.getCharStr(n), db.getHindiCharStr(n)} : new String[]{db.getWordStr(n), db.getHindiWordStr(n)};
            assertEquals(texts[lang], p.paragraph);
            String[] w = p.paragraph.split(" ");
            // Only the current word is displayed, not the whole paragraph.
            assertEquals(w[0], text(p.paragraphView));
            type(p.inputField, w[0].substring(0, 1));
            assertEquals(green, span(p.paragraphView, 0, 1));
            type(p.inputField, "#");
            // A mismatched first character turns the same 0..1 span from the right colour to the
            // warning colour.
            assertEquals(red, span(p.paragraphView, 0, 1));
            // The full word followed by a space commits it as right and moves the display on to
            // the next word.
            type(p.inputField, w[0], w[0] + " ");
            assertEquals(w[1], text(p.paragraphView));
            // The second word is committed as "#", so one right and one wrong give 1 of 2, shown
            // as 50%.
            type(p.inputField, "#", "# ");
            assertEquals("1 1 50% Accuracy", text(p.rightCountView) + " " + text(p.wrongCountView) + " " + text(p.accuracyView));
            assertEquals(View.VISIBLE, p.analysisLayout.getVisibility());
            // The analysis shows the expected and the typed words, each followed by a space. Only
            // the wrong entry is marked: for a first word of 3 letters, "#" sits at 4..5.
            assertEquals(w[0] + " " + w[1] + " ", text(p.originalView));
            assertEquals(w[0] + " # ", text(p.enteredView));
            assertEquals(red, span(p.enteredView, w[0].length() + 1, w[0].length() + 2));
            leaves(p);
        }
    }

    @Test
    public void characterPracticeScoresCharacters() {
        practise(CharacterPractice.class, true);
    }

    @Test
    public void wordPracticeScoresWords() {
        practise(WordPractice.class, false);
    }

    @Test
    public void wordScoringRules() {
        language(0);
        WordPractice p = Robolectric.buildActivity(WordPractice.class).setup().get();
        String[] w = p.paragraph.split(" ");
        // a lone space is cleared and scores nothing
        type(p.inputField, " ");
        assertEquals(" 0 0 0 Accuracy", text(p.inputField) + " " + text(p.rightCountView) + " " + text(p.wrongCountView) + " " + text(p.accuracyView));
        // the red mark stops at the word's end
        type(p.inputField, w[0] + "xy");
        assertEquals(red, span(p.paragraphView, 0, w[0].length()));
        // a right prefix committed is wrong; 2 right of 3 is 66 (truncated)
        String prefix = w[0].substring(0, 2);
        type(p.inputField, prefix, prefix + " ", w[1], w[1] + " ", w[2], w[2] + " ");
        assertEquals("2 1 66% Accuracy", text(p.rightCountView) + " " + text(p.wrongCountView) + " " + text(p.accuracyView));
    }

    @Test
    public void sentencePracticeHighlightsCurrentWordInSevenWordWindow() {
        for (int lang = 0; lang < 2; lang++) {
            language(lang);
            SentencePractice p = Robolectric.buildActivity(SentencePractice.class).setup().get();
            String[] w = p.paragraph.split(" ");
            // Before any input, the whole first word carries the current-word colour, from 0 to
            // its length.
            assertEquals(current, span(p.paragraphView, 0, w[0].length()));
            type(p.userInput, w[0].substring(0, 1));
            // The sentence screen uses its own literal match and mismatch colours instead of the
            // resource colours the word screens use.
            assertEquals(Color.parseColor("#49a554"), span(p.paragraphView, 0, 1));
            type(p.userInput, "#");
            assertEquals(Color.parseColor("#a54955"), span(p.paragraphView, 0, 1));
            // at tracks where the next word starts in the displayed window: each committed word
            // adds its length plus one space. For example, words of 3 and 5 letters put the third
            // word at 10.
            int at = 0;
            for (int i = 0; i < 7; i++) {
                type(p.userInput, w[i], w[i] + " ");
                at += w[i].length() + 1;
                // After the seventh word no span is checked here, because the window has been
                // replaced.
                if (i < 6) assertEquals(current, span(p.paragraphView, at, at + w[i + 1].length()));
            }
            // The new window begins at w[7], and its first word is highlighted again from offset
            // 0.
            assertTrue(text(p.paragraphView).startsWith(w[7] + " "));
            assertEquals(current, span(p.paragraphView, 0, w[7].length()));
            type(p.userInput, "#", "# ");
            // Seven right and one wrong give 7 of 8 = 87.5, shown truncated as 87.
            assertEquals("7 1 87% Accuracy", text(p.rightCountView) + " " + text(p.wrongCountView) + " " + text(p.accuracyView));
            assertEquals(String.join(" ", java.util.Arrays.copyOf(w, 8)) + " ", text(p.originalView));
            // at now equals the length of the seven words plus their spaces, so the wrong "#" sits
            // at at..at + 1 in the entered text.
            assertEquals(Color.parseColor("#a54955"), span(p.enteredView, at, at + 1));
            leaves(p);
        }
    }

    @Test
    public void sentenceWindowRules() {
        language(0);
        SentencePractice p = Robolectric.buildActivity(SentencePractice.class).setup().get();
        String[] w = p.paragraph.split(" ");
        for (int i = 0; i < 14; i++) {
            // in the second window the red mark of a too-long input stays on the current word
            if (i == 8) {
                // This is checked before w[8] is committed. Three extra letters still mark only
                // w[8], which starts one space after w[7] in the second window.
                type(p.userInput, w[8] + "xyz");
                int start = w[7].length() + 1;
                assertEquals(Color.parseColor("#a54955"), span(p.paragraphView, start, start + w[8].length()));
            }
            type(p.userInput, w[i], w[i] + " ");
        }
        // the window moves again after 14 words
        assertTrue(text(p.paragraphView).startsWith(w[14] + " "));
        assertEquals(current, span(p.paragraphView, 0, w[14].length()));
    }

    private static void choose(View opener, int item) {
        opener.performClick();
        // The option lives in the dialog the opener shows, so it is looked up in the latest dialog
        // after the click.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    @Test
    public void readingPracticeShowsThreeWordsPerTickUntilReset() {
        ReadingPractice p = Robolectric.buildActivity(ReadingPractice.class).setup().get();
        String[] w = p.passage.split(" ");
        // After these choices, each 500 ms of looper time is expected to bring the next three
        // words.
        choose(p.wpmLayout, R.id.lin500);
        choose(p.watLayout, R.id.lin3);
        assertEquals("500 3", text(p.wpmView) + " " + text(p.watView));
        p.startButton.performClick();
        // Idling once runs the first tick right after start.
        shadowOf(getMainLooper()).idle();
        assertEquals(w[0] + " " + w[1] + " " + w[2], text(p.readingView));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // the clock shows the time left of ten minutes
        assertEquals(w[3] + " " + w[4] + " " + w[5] + " 09:59", text(p.readingView) + " " + text(p.timeView));
        // Fifteen more ticks advance from the chunk at word 3 to the chunk at word 48: 3 + 15 × 3
        // = 48.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(15 * 500));
        assertEquals(w[48] + " " + w[49] + " " + w[50], text(p.readingView));
        // The tick after the chunk that starts at word 50 shows the reset prompt instead of words,
        // and the start button is hidden.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Tap to Reset", text(p.readingView));
        assertEquals(View.GONE, p.startButton.getVisibility());
        p.resetLayout.performClick();
        // Reset shows the first chunk again and restores the clock to ten minutes; ticking resumes
        // from there.
        assertEquals(w[0] + " " + w[1] + " " + w[2] + " 10:00", text(p.readingView) + " " + text(p.timeView));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(w[3] + " " + w[4] + " " + w[5], text(p.readingView));
        leaves(p);
    }

    @Test
    public void readingChunkRules() {
        ReadingPractice p = Robolectric.buildActivity(ReadingPractice.class).setup().get();
        String[] w = p.passage.split(" ");
        int[] levels = {R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5};
        for (int n = 1; n <= 5; n++) {
            choose(p.watLayout, levels[n - 1]);
            // word 50 is still read, in chunks of n; the next call asks for a reset
            p.wordIndex = 50;
            p.showNextWords();
            assertEquals(String.join(" ", java.util.Arrays.copyOfRange(w, 50, 50 + n)), text(p.readingView));
            p.showNextWords();
            assertEquals("Tap to Reset", text(p.readingView));
        }
    }
}
