package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.ReadingPractice;

public final class Speed700Listener implements View.OnClickListener {
    public final ReadingPractice practice;
    public final Dialog dialog;

    public Speed700Listener(ReadingPractice readingPractice, Dialog dialog) {
        this.practice = readingPractice;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Stores 700 in tickIntervalMillis and shows the same number in wpmView; change both together.
        this.practice.tickIntervalMillis = 700;
        this.practice.wpmView.setText("700");
        this.dialog.dismiss();
    }
}
