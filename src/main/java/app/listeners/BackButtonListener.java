/*
 * Forwards a click on whatever view it is attached to into the Testtyping activity's own
 * back-press handling.
 */
package app.listeners;

import android.view.View;

import com.caltanix.typingmaster.Testtyping;

public final class BackButtonListener implements View.OnClickListener {
    public final Testtyping activity;

    public BackButtonListener(Testtyping activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
