package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.Testtyping;

public final class HardLevelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Testtyping activity;

    public HardLevelListener(Testtyping testtyping, Dialog dialog) {
        this.activity = testtyping;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.activity.levelSelected = true;
        this.activity.testPrefsEditor.putString("rox_test_type", "Hard");
        // The boolean from commit() is ignored; levelSelected is already true even if the write
        // fails.
        this.activity.testPrefsEditor.commit();
        this.activity.typeView.setText("Hard");
        this.dialog.dismiss();
    }
}
