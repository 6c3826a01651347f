/*
 * Sets wordsPerChunk on the ReadingPractice screen to 4 when clicked, mirrors the value in
 * watView, and dismisses the choice dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Level4Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Level4Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Replaces whatever chunk size was chosen before.
        this.practice.wordsPerChunk = 4;
        this.practice.watView.setText("4");
        this.dialog.dismiss();
    }
}
