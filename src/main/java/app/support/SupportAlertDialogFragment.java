/*
 * Returns the assigned dialog when one is set. Otherwise it builds one empty AlertDialog from the
 * fragment's context on first use and reuses it, and it forwards cancel events to cancelListener
 * when present.
 */
package app.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

/**
 * Same fallback logic as AlertDialogFragment, built on the androidx DialogFragment.
 */
public class SupportAlertDialogFragment extends DialogFragment
{
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;

    public Dialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle bundle)
    {
        Dialog result;
        result = dialog;

        if (result == null)
        {
            // When falling back, the fragment does not show the dialog on its own.
            setShowsDialog(false);
            AlertDialog existing = alertDialog;
            // The built dialog is cached in alertDialog, so later calls return the same instance.
            if (existing == null) {
                Context context = getContext();
                // Throws NullPointerException when getContext() returns null.
                Objects.requireNonNull(context, "null reference");
                alertDialog = (new AlertDialog.Builder(context)).create();
            }
            result = alertDialog;
        }

        return result;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
