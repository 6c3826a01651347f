/*
 * Adds swipe-to-delete to the notes list. Dragging is disabled and swiping left or right is
 * enabled. A finished swipe opens a confirmation dialog whose three outcomes are handled by
 * DeleteNoteListener, SwipeRetryListener and SwipeCancelListener; each gets this callback and the
 * swiped holder, and reaches the adapter through the activity field. While a row is being swiped,
 * onChildDraw paints a delete-colored strip over the uncovered area and draws a delete icon in it.
 * It also lifts the row above its siblings and moves it by the swipe offsets.
 */
package app.notes;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.caltanix.typingmaster.R;
import com.caltanix.typingmaster.notes.NotesListActivity;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * Called when a note is swiped.
 */
public final class NoteSwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Serves as the dialog context and the source of resources, and lets the dialog listeners
     * reach the adapter and onNoteDeleted.
     */
    public final NotesListActivity activity;

    public NoteSwipeCallback(NotesListActivity activity) {
        // Drag directions are 0, so rows never move by dragging; swipe directions are left and
        // right.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // No reordering is accepted.
        return false;
    }

    // Ask before deleting the swiped note
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped row stays displaced until a listener either removes it or marks it changed,
        // which makes the RecyclerView draw it in place again.
        new AlertDialog.Builder(activity).setMessage("Delete this note?")
                .setPositiveButton("Delete", new DeleteNoteListener(this, viewHolder))
                .setNegativeButton("Cancel", new SwipeRetryListener(this, viewHolder))
                .setOnCancelListener(new SwipeCancelListener(this, viewHolder)).show();
    }

    // Draw view
    @Override
    public void onChildDraw(Canvas c,
                  RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder,
                  float dX,
                  float dY,
                  int actionState,
                  boolean isCurrentlyActive) {
        Paint p;
        // Only the swipe state is handled; in any other state this method draws nothing and does
        // not move the view.
        switch (actionState) {
            // Swiping
            case ItemTouchHelper.ACTION_STATE_SWIPE:

                View itemView = viewHolder.itemView;
                // A new Paint and a freshly decoded icon are created on each draw call during the
                // swipe.
                p = new Paint();
                // Draw bg color
                p.setColor(ContextCompat.getColor(activity, R.color.colorDelete));

                // Get delete icon
                Bitmap deleteIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_delete_white_24dp);
                float deleteIconTop;
                float deleteIconLeft;
                float itemHeight;

                // Positive dX means the row moves right; the strip runs from the item's left edge
                // to x = dX.
                if (dX > 0) {
                    // Swiping right
                    c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), p);
                    // The 16-unit margin is scaled by xdpi / DENSITY_DEFAULT (160): at xdpi 320
                    // the icon sits 32 px from the left edge.
                    deleteIconLeft = itemView.getLeft() + Math.round(16 * (activity.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
                } else {
                    // Swiping left
                    c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);
                    // The icon's right side is placed one margin inside the right edge: with right
                    // 1080, xdpi 320 and a 48 px icon, the left is 1080 - 32 - 48 = 1000.
                    deleteIconLeft = itemView.getRight() - Math.round(16 * (activity.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT)) - deleteIcon.getWidth();
                }
                itemHeight = itemView.getBottom() - itemView.getTop();
                // Centers the icon vertically: a 200 px row with a 48 px icon gives top + 76.
                deleteIconTop = itemView.getTop() + (itemHeight - deleteIcon.getHeight()) / 2;
                // Center icon
                c.drawBitmap(deleteIcon, deleteIconLeft, deleteIconTop, p);

                final View view = viewHolder.itemView;

                // True only while the finger is down; once the row is released, only the
                // translation below applies.
                if (isCurrentlyActive) {
                    // Raise the swiped item above its siblings while it is dragged

                    // Store the current elevation
                    Object originalElevation = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
                    // A non-null tag means the row was already lifted in this swipe; skipping
                    // keeps the saved original elevation from being overwritten by the raised one.
                    // The tag id is the one ItemTouchHelper's default clearView reads to restore
                    // elevation.
                    if (originalElevation == null) {
                        originalElevation = ViewCompat.getElevation(view);

                        float newElevation = 0f;
                        final int childCount = recyclerView.getChildCount();

                        // Find the Z elevation to display the deleting item on top
                        for (int i = 0; i < childCount; i++) {
                            final View child = recyclerView.getChildAt(i);
                            if (child != view) {
                                final float childElevation = ViewCompat.getElevation(child);
                                if (childElevation > newElevation) {
                                    newElevation = childElevation;
                                }
                            }
                        }
                        // Display on top
                        ViewCompat.setElevation(view, newElevation + 1);
                        view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
                    }
                }

                // Update x and y coords of holder's view
                view.setTranslationX(dX);
                view.setTranslationY(dY);
                break;
        }
    }
}
