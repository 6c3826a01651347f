package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.caltanix.typingmaster.Testtyping;

public final class NameInputConfirmListener implements View.OnClickListener {
    public final Testtyping activity;
    public final EditText input;
    public final Dialog dialog;

    public NameInputConfirmListener(Testtyping testtyping, EditText editText, Dialog dialog) {
        this.activity = testtyping;
        this.input = editText;
        this.dialog = dialog;
    }

    /**
     * testLabel is overwritten before validation, so an empty entry still replaces it; the dialog
     * stays open until the text is non-empty.
     */
    @Override
    public final void onClick(View view) {
        Testtyping.testLabel = this.input.getText().toString();
        if (Testtyping.testLabel.length() <= 0) {
            this.input.setError("Invalid Value");
            return;
        }
        this.activity.inputSelected = true;
        this.dialog.dismiss();
    }
}
