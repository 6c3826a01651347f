package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.Testtyping;

public final class Duration10ClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Testtyping activity;

    public Duration10ClickListener(final Testtyping activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // timeSelected marks that a duration was picked. commit writes synchronously, so the choice
        // is saved before the dialog closes.
        this.activity.timeSelected = true;
        this.activity.testPrefsEditor.putString("rox_test_time", "10 Minutes");
        this.activity.testPrefsEditor.commit();
        this.activity.timeView.setText("10 Minutes");
        dialog.dismiss();
    }
}
