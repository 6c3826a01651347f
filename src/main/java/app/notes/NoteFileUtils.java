package app.notes;

import android.content.Context;

import java.io.File;

/**
 * Common note file operations
 */
public final class NoteFileUtils {

    /**
     * @param value Initial value
     * @return <code>value</code> reduced by 1/5th
     */
    public static int reduceByFifth(int value) {
        double v = value;
        // Example: 10 gives 8 and 7 gives 5 (5.6 truncated). Negative inputs clamp to 0.
        return (int) Math.max(v - (0.2 * v), 0);
    }

    /**
     * Checks if a note file with specified title exists.
     *
     * @param ctx   App context
     * @param title Title to check
     * @return True if a file with the specified title exists, false if file does not exist
     */
    public static boolean noteExists(Context ctx, String title) {
        // Create reference to new note file
        String fname = title + ".txt";
        // Resolves inside the app's private files directory, so the title must not contain a path
        // separator.
        File inputFile = ctx.getFileStreamPath(fname);

        return inputFile.exists();
    }
}
