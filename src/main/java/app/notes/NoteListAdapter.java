/*
 * Supplies a RecyclerView from a list of note files. Each row shows the file name without its last
 * four characters, plus the file's last-modified date and time in the locale's medium and short
 * formats. Tapping a row opens NoteActivity with that title. The files list drives the item count
 * and binding. sortedFiles is a second list that DeleteNoteListener keeps in step by removing the
 * same File from both. textColor is applied to a row's three text views once, when its holder is
 * created.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanix.typingmaster.R;
import com.caltanix.typingmaster.notes.NoteActivity;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridge between notes list and list of file objects
 */
public final class NoteListAdapter extends RecyclerView.Adapter {

    // Our file list as a list
    public List<File> files = new ArrayList<>();

    /**
     * Raw ArrayList holding the same File objects as files, possibly in another order, so removals
     * from it go by object.
     */
    public ArrayList sortedFiles = new ArrayList();

    // RecyclerView stuff
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the layout params come out right.
        return new NoteViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem, viewGroup, false), textColor);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        NoteViewHolder holder = (NoteViewHolder) viewHolder;
        File newNote = files.get(position);
        // Drops the last four characters, meant for the ".txt" extension: "shopping.txt" becomes
        // "shopping".
        String noteTitle = newNote.getName().substring(0, newNote.getName().length() - 4);
        // The date and the time come from the same timestamp but are formatted separately, for the
        // two text views.
        String noteDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(newNote.lastModified());
        String noteTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(newNote.lastModified());
        // Stored on the holder so a tap opens the note that is currently bound, even after the
        // holder is recycled.
        holder.title = noteTitle;
        holder.titleView.setText(noteTitle);
        holder.dateView.setText(noteDate);
        holder.timeView.setText(noteTime);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Read only when a holder is created, so a later change affects only holders created after it.
     */
    public int textColor;

    public int sortBy;

    public NoteListAdapter(int textColor, int sortBy) {
        this.textColor = textColor;
        this.sortBy = sortBy;
    }

    /**
     * ViewHolder for RecyclerView
     */
    public static final class NoteViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final TextView titleView;
        public final TextView dateView;
        public final TextView timeView;
        /**
         * Set on each bind; the click handler reads it.
         */
        public String title;

        public NoteViewHolder(View itemView, int textColor) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            titleView.setTextColor(textColor);
            dateView.setTextColor(textColor);
            timeView.setTextColor(textColor);
            // The holder is its own click listener, so each tap reaches the title of the current
            // binding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            Intent intent = new Intent(v.getContext(), NoteActivity.class);
            // The title is passed without its extension under the "EXTRA_NOTE_TITLE" key.
            intent.putExtra("EXTRA_NOTE_TITLE", title);
            context.startActivity(intent);
        }
    }
}
