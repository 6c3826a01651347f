/*
 * Sets wordsPerChunk on the ReadingPractice screen to 2 when clicked, mirrors the value in
 * watView, and dismisses the choice dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Level2Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Level2Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Any earlier chunk size is simply overwritten.
        this.practice.wordsPerChunk = 2;
        this.practice.watView.setText("2");
        this.dialog.dismiss();
    }
}
