package ui.common;

import android.content.DialogInterface;

/* The cancel button of a confirmation dialog: closes the dialog and does nothing else. */
public final class DialogCancelHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
