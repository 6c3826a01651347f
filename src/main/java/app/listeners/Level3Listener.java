/*
 * Sets the reading practice to three words per chunk when clicked, shows "3" in watView, and
 * closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Level3Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Level3Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // The field and the label carry the same number.
        this.practice.wordsPerChunk = 3;
        this.practice.watView.setText("3");
        this.dialog.dismiss();
    }
}
