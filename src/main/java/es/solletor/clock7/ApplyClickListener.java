/*
 * Runs the dialog's apply action with the stored context, then dismisses the dialog, so apply runs
 * before the dialog closes.
 */
package es.solletor.clock7;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Context context;

    ApplyClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DialogActions.apply(context);
        dialog.dismiss();
    }
}
