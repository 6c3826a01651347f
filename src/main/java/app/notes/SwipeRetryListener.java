/*
 * Handles the Cancel button of the delete dialog. It marks the swiped row's item as changed, so
 * the RecyclerView rebinds it and the row returns to its place. Nothing is removed from the
 * adapter's lists or from disk.
 */
package app.notes;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Restores the swiped note when a dialog button is pressed
 */
public final class SwipeRetryListener implements DialogInterface.OnClickListener {
    public final NoteSwipeCallback swipeCallback;
    public final RecyclerView.ViewHolder viewHolder;

    public SwipeRetryListener(NoteSwipeCallback swipeCallback, RecyclerView.ViewHolder viewHolder) {
        this.swipeCallback = swipeCallback;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Restore view
        RecyclerView.Adapter adapter = swipeCallback.activity.adapter;
        // The position is taken when the button is pressed, matching the row's current place in
        // the adapter.
        int position = viewHolder.getAdapterPosition();
        adapter.notifyItemRangeChanged(position, 1, null);
    }
}
