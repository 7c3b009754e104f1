/*
 * Negative-button handler for the update prompt; it only cancels the dialog it was clicked in.
 */
package com.selnedor.lib;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogTask owner;

    CancelClickListener(UpdateDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
