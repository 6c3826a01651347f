/*
 * Sets the reading practice to five words per chunk when clicked, shows "5" in watView, and closes
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Level5Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Level5Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Keep this number and the label text in step.
        this.practice.wordsPerChunk = 5;
        this.practice.watView.setText("5");
        this.dialog.dismiss();
    }
}
