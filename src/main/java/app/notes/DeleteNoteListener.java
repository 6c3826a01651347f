/*
 * Handles the confirm button of the delete dialog. It removes the swiped row's file from both of
 * the adapter's lists, tells the RecyclerView that one row was removed, deletes the file on disk,
 * and then notifies the activity.
 */
package app.notes;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * Deletes the swiped note when a dialog button is pressed
 */
public final class DeleteNoteListener implements DialogInterface.OnClickListener {
    public final NoteSwipeCallback swipeCallback;
    public final RecyclerView.ViewHolder viewHolder;

    public DeleteNoteListener(NoteSwipeCallback swipeCallback, RecyclerView.ViewHolder viewHolder) {
        this.swipeCallback = swipeCallback;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NoteListAdapter adapter = swipeCallback.activity.adapter;
        // The position is read when the button is pressed, because the row may have moved since
        // the swipe.
        int position = viewHolder.getAdapterPosition();

        // Delete file
        File file = adapter.files.get(position);
        // Removed by object, not by index, because the file's place in sortedFiles can differ from
        // its place in files.
        adapter.sortedFiles.remove(file);
        adapter.files.remove(file);
        // Sent after both lists shrink, so the adapter's item count already matches the removal.
        adapter.notifyItemRangeRemoved(position, 1);
        file.delete();

        swipeCallback.activity.onNoteDeleted();
    }
}
