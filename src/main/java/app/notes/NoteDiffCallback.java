/*
 * DiffUtil callback for two lists of note files. Entries count as the same item when their file
 * names are equal. Whether contents changed depends only on the old file's modification time.
 */
package app.notes;

import androidx.recyclerview.widget.DiffUtil;

import java.io.File;
import java.util.List;

/**
 * Compares two lists of note files.
 */
public final class NoteDiffCallback extends DiffUtil.Callback {
    public List<File> oldFiles;
    public List<File> newFiles;

    public NoteDiffCallback(List<File> oldFiles, List<File> newFiles) {
        this.oldFiles = oldFiles;
        this.newFiles = newFiles;
    }

    @Override
    public int getOldListSize() {
        return oldFiles.size();
    }

    @Override
    public int getNewListSize() {
        return newFiles.size();
    }

    /**
     * The new position is ignored. A file modified within the last 5000 ms counts as changed so
     * its row is rebound: a note saved 3 s ago gives lastModified > now - 5000, which returns
     * false.
     */
    @Override
    public boolean areContentsTheSame(int position, int newItemPosition) {
        // True if the note was last modified more than 5 seconds ago
        return (oldFiles.get(position).lastModified() < System.currentTimeMillis() - 5000);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The names are compared exactly with equals, so a rename that changes only letter case
        // counts as a different item.
        return oldFiles.get(oldItemPosition).getName().equals(newFiles.get(newItemPosition).getName());
    }
}
