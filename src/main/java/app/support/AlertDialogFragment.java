/*
 * Provides the dialog for a framework DialogFragment. A dialog assigned to the dialog field is
 * returned as is; otherwise an empty AlertDialog is built once from the host activity and reused.
 * Cancellation is forwarded to an optional listener.
 */
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;

public final class AlertDialogFragment extends DialogFragment
{
    public AlertDialog alertDialog;

    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public final Dialog onCreateDialog(Bundle bundle)
    {
        Dialog result;
        result = dialog;
        if (result == null)
        {
            // In this fallback case the fragment does not show the dialog itself.
            setShowsDialog(false);
            if (alertDialog == null)
            {
                Activity activity = getActivity();
                // Requires an attached activity; without one this throws NullPointerException.
                Objects.requireNonNull(activity, "null reference");
                alertDialog = (new AlertDialog.Builder(activity)).create();
            }
            result = alertDialog;
        }
        return result;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface)
    {
        if (cancelListener != null)
        {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
