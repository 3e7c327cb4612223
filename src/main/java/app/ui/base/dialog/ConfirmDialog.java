/*
 * Two-button confirmation dialog whose content view is inflated and bound on the first show() and
 * reused afterwards. Button taps pass through the debounced onClick into onEnsureClick, which
 * dismisses the dialog and then notifies listener for confirm or cancelListener for cancel. A
 * back-press cancel reaches cancelListener through onCancel instead. setMessage works only once
 * show() has built the binding.
 */
package app.ui.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.UiUtils;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogCancelListener;
import app.store.callback.DialogConfirmListener;
import app.store.holder.ButtonPairBinding;
import com.fenlavik.zyh.R;

public class ConfirmDialog extends AlertDialog implements DebouncedClickListener, DialogInterface.OnCancelListener {

    public ButtonPairBinding binding;
    public DialogConfirmListener listener;
    public DialogCancelListener cancelListener;

    /**
     * Outside taps do not close it but back does, and that cancellation is routed to the onCancel
     * registered here.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnCancelListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Built only on the first show; later calls reuse the same views and click listeners.
        if (binding == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
            AppCompatButton cancel = (AppCompatButton) view.findViewById(R.id.cancel);
            String missingId;
            // Each required view is looked up in turn; the first missing one stops the chain and
            // its ID is named in the NullPointerException at the end.
            if (cancel != null) {
                AppCompatButton confirm = (AppCompatButton) view.findViewById(R.id.confirm);
                if (confirm != null) {
                    AppCompatTextView confirmText = (AppCompatTextView) view.findViewById(R.id.confirmText);
                    if (confirmText != null) {
                        View divider = view.findViewById(R.id.divider);
                        if (divider != null) {
                            View divider2 = view.findViewById(R.id.divider2);
                            if (divider2 != null) {
                                AppCompatImageView titleImage = (AppCompatImageView) view.findViewById(R.id.titleImage);
                                if (titleImage != null) {
                                    View whiteSpace = view.findViewById(R.id.whiteSpace);
                                    if (whiteSpace != null) {
                                        binding = new ButtonPairBinding((ConstraintLayout) view, cancel, confirm, confirmText,
                                                divider, divider2, titleImage, whiteSpace);
                                        // Both buttons report to this dialog, whose debounced
                                        // onClick drops rapid repeat taps.
                                        binding.cancel.setOnClickListener(this);
                                        binding.confirm.setOnClickListener(this);
                                        setContentView(binding.rootView);
                                        UiUtils.setDialogSize(this);
                                        return;
                                    }
                                    missingId = "whiteSpace";
                                } else {
                                    missingId = "titleImage";
                                }
                            } else {
                                missingId = "divider2";
                            }
                        } else {
                            missingId = "divider";
                        }
                    } else {
                        missingId = "confirmText";
                    }
                } else {
                    missingId = "confirm";
                }
            } else {
                missingId = "cancel";
            }
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onDialogCancel(this);
        }
    }

    @Override
    public void onEnsureClick(View v) {
        // Dismissed first for either button, so listeners run with the dialog already closing.
        dismiss();
        if (v.getId() == R.id.confirm) {
            if (listener != null) {
                listener.onDialogConfirm(this);
            }
        }
        if (v.getId() == R.id.cancel) {
            if (cancelListener != null) {
                cancelListener.onDialogCancel(this);
            }
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        binding.confirmText.setText(message);
    }
}
