/*
 * Callback run when a dialog is cancelled, receiving that dialog.
 */
package app.store.callback;

import android.app.Dialog;

public interface DialogCancelListener {
    void onDialogCancel(Dialog dialog);
}
