/*
 * Dialog click handler that sets the reading practice's tickIntervalMillis to 500, shows the same
 * number in wpmView and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Speed500Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Speed500Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.practice.tickIntervalMillis = 500;
        // The label receives the interval number itself, so it always matches tickIntervalMillis.
        this.practice.wpmView.setText("500");
        this.dialog.dismiss();
    }
}
