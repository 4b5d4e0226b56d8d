/*
 * Button click handler that cancels the host controller's open dialog, if any, and clears the
 * reference so a repeated click does nothing.
 */
package app.maps.adapter;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final CastDialogController host;

    public DialogCancelListener(CastDialogController host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (host.dialog != null) {
            host.dialog.cancel();
            host.dialog = null;
        }
    }
}
