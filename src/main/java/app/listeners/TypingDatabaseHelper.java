/*
 * Gives access to typing_data.db, a prebuilt SQLite file shipped in the app's assets.
 * checkDatabaseExists copies the asset into the app's database folder when no file opens there.
 * The getters then read one practice text column by id from sampleData or hindi_sampleData, and
 * insertTestRecord adds a finished test to testRecords. Every getter opens and closes the database
 * on its own, so once the file is in place the calls can come in any order.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TypingDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared by all instances and set by each constructor; checkDatabaseExists,
     * copyDatabaseFromAssets and verifyDatabase build the file path from it.
     */
    public static String dbPath = "";
    public final Context context;

    public TypingDatabaseHelper(final Context context) {
        // Version 1 with no cursor factory; the name must match the asset and the file paths used
        // below.
        super(context, "typing_data.db", null, 1);
        this.context = context;
        // The folder where the system keeps this app's databases, ending in "/"; the file name is
        // appended to it.
        dbPath = context.getDatabasePath("typing_data.db").getParent() + "/";
        Log.e("Path of Db :", dbPath);
    }

    public final void insertTestRecord(final String correctWord, final String wrongWord, final String typingSpeed, final String accuracy, final String name, final String date, final String originalData, final String enteredData, final String testDuration, final String testMode) {
        // Values are bound rather than concatenated, so quotes in typed text cannot break the statement.
        this.getWritableDatabase().execSQL("insert into testRecords(correctWord,wrongWord,typingSpeed,accuracy,name,date,originalData,enteredData,testDuration,testMode) values(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{String.valueOf(correctWord), String.valueOf(wrongWord), String.valueOf(typingSpeed), String.valueOf(accuracy), String.valueOf(name), String.valueOf(date), String.valueOf(originalData), String.valueOf(enteredData), String.valueOf(testDuration), String.valueOf(testMode)});
    }

    /**
     * Nothing migrates between versions; the schema is whatever the copied asset holds.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /**
     * Checks for the file with a direct read-only open rather than through this helper, so the
     * check itself never creates it.
     */
    public final void checkDatabaseExists() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(TypingDatabaseHelper.dbPath + "typing_data.db", null, SQLiteDatabase.OPEN_READONLY);
        } catch (final SQLiteException e) {
            e.toString();
        }
        // The probe connection is closed at once; only whether it opened matters.
        if (checkDB != null) {
            checkDB.close();
        }
        if (checkDB == null) {
            // Opening through the helper creates an empty typing_data.db, and the folder at
            // dbPath, so the asset copy below has somewhere to write; the copy then replaces that
            // file.
            this.getReadableDatabase();
            try {
                this.copyDatabaseFromAssets();
            } catch (final Exception e2) {
                // A failed copy becomes an Error, which handlers that catch Exception let through.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Streams the asset over the file at dbPath in 1 KB chunks. A read of zero or fewer bytes ends
     * the copy. IOExceptions end the copy and are rethrown, and both streams are closed either way.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        Log.i("Database", "New database is being copied to device!");
        // Copies in 1 KB steps: a 3000-byte asset is written as 1024, 1024 and 952 bytes.
        final byte[] buffer = new byte[1024];
        try (final InputStream input = this.context.getAssets().open("typing_data.db");
             final FileOutputStream output = new FileOutputStream(TypingDatabaseHelper.dbPath + "typing_data.db")) {
            while (true) {
                final int bytesRead = input.read(buffer);
                if (bytesRead <= 0) {
                    break;
                }
                output.write(buffer, 0, bytesRead);
            }
            output.flush();
            Log.i("Database", "New database has been copied to device!");
        }
    }

    /**
     * Leaves a freshly created file empty; the tables come only from the copied asset.
     */
    @Override
    public final void onCreate(final SQLiteDatabase db) {
    }

    /**
     * Returns charStr from the sampleData row whose serialNo equals id, or an empty string when no
     * row matches. The cursor and the database are closed afterwards, so each getter reopens it.
     */
    public final String getCharStr(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        // Only the first matching row is read; if serialNo repeats, the other rows are ignored.
        final Cursor cur = db.rawQuery("select charStr from sampleData where serialNo = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("charStr"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Same pattern as getCharStr, reading paraStrEasy from sampleData.
     */
    public final String getParaStrEasy(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select paraStrEasy from sampleData where serialNo = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("paraStrEasy"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Same pattern, reading paraStrHard from sampleData; an unknown id gives an empty string.
     */
    public final String getParaStrHard(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select paraStrHard from sampleData where serialNo = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("paraStrHard"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Same pattern, reading paraStrMedium from sampleData.
     */
    public final String getParaStrMedium(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select paraStrMedium from sampleData where serialNo = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("paraStrMedium"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Same pattern, reading wordStr from sampleData.
     */
    public final String getWordStr(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select wordStr from sampleData where serialNo = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("wordStr"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * The Hindi getters query hindi_sampleData and match on its id column rather than serialNo;
     * otherwise they follow getCharStr and return an empty string for a missing row.
     */
    public final String getHindiParaStrEasy(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select hindi_paraStrEasy from hindi_sampleData where id = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("hindi_paraStrEasy"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Reads hindi_paraStrHard for the row with this id.
     */
    public final String getHindiParaStrHard(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select hindi_paraStrHard from hindi_sampleData where id = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("hindi_paraStrHard"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Reads hindi_paraStrMedium for the row with this id.
     */
    public final String getHindiParaStrMedium(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select hindi_paraStrMedium from hindi_sampleData where id = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("hindi_paraStrMedium"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Reads hindi_charStr for the row with this id.
     */
    public final String getHindiCharStr(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select hindi_charStr from hindi_sampleData where id = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("hindi_charStr"));
        }
        cur.close();
        db.close();
        return s;
    }

    /**
     * Reads hindi_wordStr for the row with this id.
     */
    public final String getHindiWordStr(final int id) {
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cur = db.rawQuery("select hindi_wordStr from hindi_sampleData where id = " + id, null);
        String s = new String();
        if (cur.moveToFirst()) {
            s = cur.getString(cur.getColumnIndex("hindi_wordStr"));
        }
        cur.close();
        db.close();
        return s;
    }

    @Override
    public final void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        // Turns write-ahead logging off each time a connection opens, so writes go straight into
        // typing_data.db rather than into a separate log file.
        db.disableWriteAheadLogging();
    }

    /**
     * Opens the file read-only and closes it at once; any exception is caught, so this returns
     * normally whether or not the file exists.
     */
    public final void verifyDatabase() {
        try {
            SQLiteDatabase.openDatabase(TypingDatabaseHelper.dbPath + "typing_data.db", null, SQLiteDatabase.OPEN_READONLY).close();
        } catch (final Exception e) {
        }
    }
}
