/*
 * Click handler that dismisses the given dialog. Both action branches call dismiss, so the action
 * value does not change the outcome.
 */
package app.editor.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog, int i) {
        this.action = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.action;
        AlertDialog alertDialog = this.dialog;
        switch (id) {
            case 0:
                alertDialog.dismiss();
                break;
            default:
                alertDialog.dismiss();
        }
    }
}
