/*
 * Closes the dialog whose button was pressed; the stored activity and the button id play no part.
 */
package es.solletor.clock7;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final TapToStartActivity activity;

    DialogDismissListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
