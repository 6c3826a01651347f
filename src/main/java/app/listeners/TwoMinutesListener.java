package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.Testtyping;

public final class TwoMinutesListener implements View.OnClickListener {
    public final Testtyping activity;
    public final Dialog dialog;

    public TwoMinutesListener(Testtyping testtyping, Dialog dialog) {
        this.activity = testtyping;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // timeSelected is set before saving, so the flag is true even if commit() returns false.
        this.activity.timeSelected = true;
        this.activity.testPrefsEditor.putString("rox_test_time", "2 Minutes");
        this.activity.testPrefsEditor.commit();
        this.activity.timeView.setText("2 Minutes");
        this.dialog.dismiss();
    }
}
