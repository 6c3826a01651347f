/*
 * Checks TypingDatabaseHelper's copy of the asset database. Text queries must read from it, a
 * second existence check must keep saved records, and a write that cannot complete must end in an
 * IOException.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypingDatabaseHelperTest {
    @Test
    public void textsComeFromAssetAndSavedRecordsSurviveSecondCheck() {
        Context context = RuntimeEnvironment.getApplication();
        TypingDatabaseHelper helper = new TypingDatabaseHelper(context);
        helper.checkDatabaseExists();
        // The hard paragraph with id 100 has at least 60 space-separated words. The easy Hindi one
        // holds only Devanagari characters, spaces, question marks and commas.
        assertTrue(helper.getParaStrHard(100).split(" ").length >= 60);
        assertTrue(helper.getHindiParaStrEasy(1).matches("[\\u0900-\\u097F ?,]+"));

        helper.insertTestRecord("9", "1", "9 WPM", "90", "Asha", "01-JAN-2025 10:00", "a b", "a c", "1 Minute", "Easy");
        // A second helper runs the check again, and the inserted record must still be there, so
        // the existing file is not recopied.
        new TypingDatabaseHelper(context).checkDatabaseExists();
        Cursor cursor = helper.getReadableDatabase().rawQuery("select * from testRecords", null);
        assertTrue(cursor.moveToFirst());
        // The fourth, fifth and tenth arguments come back at indexes 1, 5 and 10, so the column
        // order differs from the argument order.
        assertEquals("90", cursor.getString(1));
        assertEquals("Asha", cursor.getString(5));
        assertEquals("Easy", cursor.getString(10));
    }

    @Test
    public void aCopyThatCannotWriteFailsAndEnds() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        TypingDatabaseHelper helper = new TypingDatabaseHelper(context);
        File file = context.getDatabasePath("typing_data.db");
        file.getParentFile().mkdirs();
        // Removed first, because creating the link fails when the file already exists.
        file.delete();
        // every write to /dev/full fails as on a full disk
        Files.createSymbolicLink(file.toPath(), Paths.get("/dev/full"));
        assertThrows(IOException.class, helper::copyDatabaseFromAssets);
    }
}
