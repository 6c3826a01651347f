/*
 * Edits one note kept as a private file named after its title plus .txt. onCreate loads that file
 * when the intent names a title. The save button runs save, which validates the title, writes the
 * text and closes the screen.
 */
package com.caltanix.typingmaster.notes;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caltanix.typingmaster.R;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.notes.NoteFileUtils;

/**
 * Shows and saves one note: its title is the file name, its text the file's content.
 */
public class NoteActivity extends AppCompatActivity {
    // Title the note was opened with; null for a new note
    String title;
    EditText titleView;
    EditText textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note);
        titleView = (EditText) findViewById(R.id.et_title);
        textView = (EditText) findViewById(R.id.et_text);
        // A null extra means a new note: the fields stay empty, and save checks any title against
        // the existing files.
        title = getIntent().getStringExtra("EXTRA_NOTE_TITLE");
        if (title != null) {
            titleView.setText(title);
            try {
                // The buffer is sized from the file's length on disk. A missing file gives length
                // 0, and then openFileInput throws, ending in the toast.
                byte[] data = new byte[(int) getFileStreamPath(title + ".txt").length()];
                DataInputStream in = new DataInputStream(openFileInput(title + ".txt"));
                in.readFully(data);
                in.close();
                // Decoded as UTF-8, the charset save writes with.
                textView.setText(new String(data, "UTF-8"));
            } catch (IOException e) {
                Toast.makeText(this, "Could not open note", Toast.LENGTH_SHORT).show();
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void save() {
        String newTitle = titleView.getText().toString();
        if (newTitle.isEmpty()) {
            Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show();
            return;
        }
        // The opened title skips this check, so re-saving a note overwrites its own file; any
        // other title that already exists is refused.
        if (!newTitle.equals(title) && NoteFileUtils.noteExists(this, newTitle)) {
            Toast.makeText(this, "A note with this title already exists", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // MODE_PRIVATE replaces any earlier content of the file.
            FileOutputStream out = openFileOutput(newTitle + ".txt", MODE_PRIVATE);
            out.write(textView.getText().toString().getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save note", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after a successful write; on any error the screen stays open with the typed
        // text intact.
        finish();
    }
}
