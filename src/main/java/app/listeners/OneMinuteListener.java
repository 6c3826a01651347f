/*
 * Records a one-minute test length on the Testtyping activity when clicked: it sets timeSelected,
 * saves "1 Minute" under rox_test_time, shows the same text in timeView, then dismisses the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.Testtyping;

public final class OneMinuteListener implements View.OnClickListener {
    public final Testtyping activity;
    public final Dialog dialog;

    public OneMinuteListener(Testtyping testtyping, Dialog dialog) {
        this.activity = testtyping;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.activity.timeSelected = true;
        this.activity.testPrefsEditor.putString("rox_test_time", "1 Minute");
        // The write finishes before the dialog closes.
        this.activity.testPrefsEditor.commit();
        this.activity.timeView.setText("1 Minute");
        this.dialog.dismiss();
    }
}
