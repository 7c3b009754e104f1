/*
 * More-apps handler for the exit dialog: it closes the dialog and opens the store page for the
 * host app's own package.
 */
package com.selnedor.lib;

import android.app.Dialog;
import android.view.View;

final class MoreAppsClickListener implements View.OnClickListener {
    private final Dialog dialog;
    MoreAppsClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // Relies on showExitDialog having set ExitDialog.appContext before this click can happen.
        AppOpener.openMarket(ExitDialog.appContext, ExitDialog.appContext.getPackageName());
    }
}
