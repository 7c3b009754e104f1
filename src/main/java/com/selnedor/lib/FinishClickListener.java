/*
 * OK-button handler for the exit dialog: it closes the dialog and then finishes the activity that
 * showExitDialog stored.
 */
package com.selnedor.lib;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private final Dialog dialog;
    FinishClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // The dialog is dismissed first. The cast below requires showExitDialog to have been
        // called with an Activity.
        dialog.dismiss();
        ((Activity) ExitDialog.appContext).finish();
    }
}
