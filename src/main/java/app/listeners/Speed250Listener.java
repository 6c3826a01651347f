/*
 * Dialog click handler that sets the reading practice's tickIntervalMillis to 250, shows the same
 * number in wpmView and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Speed250Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Speed250Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.practice.tickIntervalMillis = 250;
        // The label receives the interval number itself, so it always matches tickIntervalMillis.
        this.practice.wpmView.setText("250");
        this.dialog.dismiss();
    }
}
