/*
 * Lists the note files in a RecyclerView with a swipe handler attached, and opens NoteActivity for
 * a new note. The list is reloaded in onResume, so notes saved in the editor appear on return.
 */
package com.caltanix.typingmaster.notes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanix.typingmaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.notes.FileNameComparator;
import app.notes.NoteDiffCallback;
import app.notes.NoteListAdapter;
import app.notes.NoteSwipeCallback;
import app.notes.TxtFileFilter;

/**
 * Lists the notes (.txt files in the app's files folder) by name.
 */
public class NotesListActivity extends AppCompatActivity {
    public NoteListAdapter adapter = new NoteListAdapter(Color.BLACK, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noteslist);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_notes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new ItemTouchHelper(new NoteSwipeCallback(this)).attachToRecyclerView(list);
        findViewById(R.id.btn_new_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NotesListActivity.this, NoteActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only files passing TxtFileFilter are kept, and they are sorted by FileNameComparator
        // before display.
        List<File> files = new ArrayList<>(Arrays.asList(getFilesDir().listFiles(new TxtFileFilter())));
        Collections.sort(files, new FileNameComparator());
        // The diff is taken against the old list before adapter.files is replaced; otherwise both
        // sides would be the same list and no change would be dispatched.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new NoteDiffCallback(adapter.files, files));
        adapter.files = files;
        // sortedFiles gets its own list, so adding or removing entries there leaves files
        // unchanged.
        adapter.sortedFiles = new ArrayList(files);
        // Dispatching after the swap lets the adapter read the new list when rows refresh.
        diff.dispatchUpdatesTo(adapter);
    }

    public void onNoteDeleted() {
        Toast.makeText(this, "Note deleted", Toast.LENGTH_SHORT).show();
    }
}
