package app.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.l_2;

import java.util.Objects;

/**
 * Same fallback logic as AlertDialogFragment, built on the l_2 base.
 */
public class SupportAlertDialogFragment extends l_2
{
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;

    public Dialog dialog;

    /**
     * Returns the supplied dialog. Otherwise it returns a blank AlertDialog that is created once
     * and then reused.
     */
    @Override
    public final Dialog f0()
    {
        Dialog result;
        result = dialog;

        if (result == null)
        {
            h0 = false;
            AlertDialog existing = alertDialog;
            if (existing == null) {
                Context context = k();
                // Throws NullPointerException when k() returns null.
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
