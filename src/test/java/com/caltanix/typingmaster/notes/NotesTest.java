/*
 * Checks the notes screens under Robolectric: NotesListActivity lists the note files of the app's
 * files folder, NoteActivity saves a title and text there as "<title>.txt", and NoteSwipeCallback
 * asks before deleting a swiped row. Tests seed files through write and read the list back through
 * titles, which first runs the main looper. A note screen that finishes after save shows the save
 * was accepted; one that stays open with a toast shows a refusal.
 */
package com.caltanix.typingmaster.notes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.notes.NoteSwipeCallback;
import com.caltanix.typingmaster.R;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * The first test's check that this folder holds only Groceries.txt needs it to be empty at the
     * start of each test.
     */
    File dir = RuntimeEnvironment.getApplication().getFilesDir();

    static void idle() {
        // Runs the main-looper tasks due within one simulated second, so toasts, dialog changes
        // and row layout posted by the screens have happened before any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static List<String> titles(RecyclerView rv) {
        idle();
        List<String> t = new ArrayList<>();
        // Reads the laid-out rows in screen order, so it sees only the rows that RecyclerView has
        // laid out.
        for (int i = 0; i < rv.getChildCount(); i++) t.add(text(rv.getChildAt(i), R.id.tv_title));
        return t;
    }

    /** Types a title and text into a note screen (opened on the given note, or new) and presses Save. */
    static NoteActivity save(Intent open, String title, String body) {
        NoteActivity a = Robolectric.buildActivity(NoteActivity.class, open).setup().get();
        ((TextView) a.findViewById(R.id.et_title)).setText(title);
        ((TextView) a.findViewById(R.id.et_text)).setText(body);
        a.findViewById(R.id.btn_save).performClick();
        return a;
    }

    void write(String name) throws Exception {
        // Every seeded note has the body x, which the rename check later expects to find
        // untouched.
        try (FileWriter w = new FileWriter(new File(dir, name))) { w.write("x"); }
    }

    @Test
    public void newNoteIsSavedListedOpenedAndEdited() throws Exception {
        ActivityController<NotesListActivity> c = Robolectric.buildActivity(NotesListActivity.class).setup();
        NotesListActivity list = c.get();
        list.findViewById(R.id.btn_new_note).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not run the captured activity itself, so save builds it from that
        // intent and writes Groceries.txt.
        assertTrue(save(next, "Groceries", "milk").isFinishing());
        // Pausing and resuming brings the list back to the foreground, where it reloads the
        // folder.
        c.pause().resume();

        RecyclerView rv = list.findViewById(R.id.rv_notes);
        assertEquals(Arrays.asList("Groceries"), titles(rv));
        View row = rv.getChildAt(0);
        long modified = new File(dir, "Groceries.txt").lastModified();
        // The expected strings apply the same default-locale formats to the file's last-modified
        // time: a medium date and a short time.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(modified), text(row, R.id.tv_date));
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(modified), text(row, R.id.tv_time));

        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("Groceries", open.getStringExtra("EXTRA_NOTE_TITLE"));
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, open).setup().get();
        assertEquals("Groceries", text(note.getWindow().getDecorView(), R.id.et_title));
        assertEquals("milk", text(note.getWindow().getDecorView(), R.id.et_text));

        // Saving the opened note under its own title counts as an edit, not as a taken title, so
        // the file is overwritten in place.
        assertTrue(save(open, "Groceries", "milk, eggs").isFinishing());
        assertArrayEquals(new String[] {"Groceries.txt"}, dir.list());
        assertEquals("milk, eggs", new String(Files.readAllBytes(new File(dir, "Groceries.txt").toPath()), "UTF-8"));
    }

    @Test
    public void takenOrEmptyTitlesAreRefused() throws Exception {
        write("Groceries.txt");
        write("Bread.txt");
        // A null intent gives a new, empty note screen.
        NoteActivity a = save(null, "Groceries", "new");
        assertFalse(a.isFinishing());
        assertEquals("A note with this title already exists", ShadowToast.getTextOfLatestToast());
        assertFalse(save(null, "", "new").isFinishing());
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        // an opened note may not be renamed onto another note either
        Intent open = new Intent().putExtra("EXTRA_NOTE_TITLE", "Bread");
        // The save is refused, so the seeded Groceries.txt keeps its body x.
        assertFalse(save(open, "Groceries", "y").isFinishing());
        assertEquals("x", new String(Files.readAllBytes(new File(dir, "Groceries.txt").toPath())));
    }

    @Test
    public void swipeAsksThenDeletesOrRestores() throws Exception {
        write("Groceries.txt");
        NotesListActivity list = Robolectric.buildActivity(NotesListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_notes);
        // Called for its idle step, so that the row and its view holder exist before the swipe.
        titles(rv);
        NoteSwipeCallback swipe = new NoteSwipeCallback(list);
        // Step 0 presses the negative button, step 1 presses Back and step 2 presses the positive
        // button; the first two keep the note and slide its row back, and the last deletes it.
        for (int step = 0; step < 3; step++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
            // An active swipe drawn with dX -100 must shift the row 100 px left; the bitmap only
            // gives the canvas something to draw on.
            swipe.onChildDraw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)), rv, holder,
                    -100f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
            assertEquals(-100f, holder.itemView.getTranslationX(), 0f);
            swipe.onSwiped(holder, ItemTouchHelper.LEFT);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            if (step == 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            if (step == 1) dialog.onBackPressed();
            if (step == 2) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            if (step < 2) {
                assertEquals(Arrays.asList("Groceries"), titles(rv));
                // A translationX of 0 shows that the row of the refused swipe was put back in
                // place.
                assertEquals(0f, rv.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);
            }
        }
        assertEquals(Arrays.asList(), titles(rv));
        assertFalse(new File(dir, "Groceries.txt").exists());
        assertEquals("Note deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTxtFilesAreListedByCaseSensitiveName() throws Exception {
        for (String n : new String[] {"b.txt", "apple.TXT", "Zoo.txt", "x.txt.bak", "readme"}) write(n);
        ActivityController<NotesListActivity> c = Robolectric.buildActivity(NotesListActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_notes);
        // apple.TXT is listed but x.txt.bak and readme are not, so the extension is matched at the
        // end of the name without regard to case. Zoo comes before apple because capitals sort
        // before lower-case letters.
        assertEquals(Arrays.asList("Zoo", "apple", "b"), titles(rv));
        // leaving and coming back picks up notes added or removed meanwhile
        c.pause();
        write("Milk.txt");
        new File(dir, "b.txt").delete();
        c.resume();
        // Milk comes first because M sorts before both Z and a.
        assertEquals(Arrays.asList("Milk", "Zoo", "apple"), titles(rv));
    }
}
