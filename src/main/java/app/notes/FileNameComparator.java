/*
 * Orders files by name using String.compareTo, so the order is case-sensitive: "Z.txt" sorts
 * before "a.txt".
 */
package app.notes;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts files by filename.
 */
public final class FileNameComparator implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        return o1.getName().compareTo(o2.getName());
    }
}
