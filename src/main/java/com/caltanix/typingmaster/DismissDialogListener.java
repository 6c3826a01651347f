/*
 * Dismisses the dialog it was built with on any click; DetailRecord attaches it to the delete
 * dialog's No button.
 */
package com.caltanix.typingmaster;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
