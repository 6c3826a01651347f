/*
 * Accepts names ending in ".txt" in any letter case, such as "NOTE.TXT"; the directory argument is
 * ignored.
 */
package app.notes;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters non-.txt files
 */
public final class TxtFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return (name.toLowerCase().endsWith(".txt"));
    }
}
