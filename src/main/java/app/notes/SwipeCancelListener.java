/*
 * Handles the delete dialog being dismissed without a button, for example by Back or a touch
 * outside it. It marks the swiped row's item as changed, so the RecyclerView rebinds it and draws
 * it back in place; the file and the adapter's lists are left as they are.
 */
package app.notes;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called when a user cancels deleting a note
 */
public final class SwipeCancelListener implements DialogInterface.OnCancelListener {
    public final NoteSwipeCallback swipeCallback;
    public final RecyclerView.ViewHolder viewHolder;

    public SwipeCancelListener(NoteSwipeCallback swipeCallback, RecyclerView.ViewHolder viewHolder) {
        this.swipeCallback = swipeCallback;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Restore view
        RecyclerView.Adapter adapter = swipeCallback.activity.adapter;
        // Read when the dialog is cancelled, so the item's current position is used.
        int position = viewHolder.getAdapterPosition();
        // A null payload asks for a full rebind of that one item rather than a partial update.
        adapter.notifyItemRangeChanged(position, 1, null);
    }
}
