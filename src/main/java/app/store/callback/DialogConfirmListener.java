/*
 * Callback run when a dialog's confirm action is chosen, receiving that dialog.
 */
package app.store.callback;

import android.app.Dialog;

public interface DialogConfirmListener {
    void onDialogConfirm(Dialog dialog);
}
