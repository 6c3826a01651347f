/*
 * Records the Easy difficulty on the Testtyping activity when clicked: it sets levelSelected,
 * saves "Easy" under rox_test_type, shows the same text in typeView, then closes the choice
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.caltanix.typingmaster.Testtyping;

public final class EasyLevelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Testtyping activity;

    public EasyLevelListener(Testtyping testtyping, Dialog dialog) {
        this.activity = testtyping;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.activity.levelSelected = true;
        this.activity.testPrefsEditor.putString("rox_test_type", "Easy");
        // commit() writes at once and its result is ignored.
        this.activity.testPrefsEditor.commit();
        this.activity.typeView.setText("Easy");
        this.dialog.dismiss();
    }
}
