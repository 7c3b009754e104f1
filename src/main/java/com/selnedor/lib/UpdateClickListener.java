/*
 * A dialog button handler that opens the store page for the running app's own package, using the
 * library's shared application context rather than the dialog.
 */
package com.selnedor.lib;

import android.content.DialogInterface;

/**
 * "Update" opens this app's store page.
 */
final class UpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogTask owner;

    UpdateClickListener(UpdateDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppOpener.openMarket(AdsManager.appContext, AdsManager.appContext.getPackageName());
    }
}
