/*
 * Sets the ReadingPractice tick interval to 1000 milliseconds when clicked, shows 1000 in wpmView,
 * and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Speed1000Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Speed1000Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // The label text shows this same number, so change both together.
        this.practice.tickIntervalMillis = 1000;
        this.practice.wpmView.setText("1000");
        this.dialog.dismiss();
    }
}
