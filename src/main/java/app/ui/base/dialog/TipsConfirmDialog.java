/*
 * Confirmation dialog with an extra tips text view, built on the first show() and reused after.
 * Both buttons go through the debounced onClick into onEnsureClick, which always dismisses and
 * calls listener only for the confirm button. There is no cancel callback: the cancel button and a
 * back press just close it.
 */
package app.ui.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.UiUtils;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogConfirmListener;
import app.store.holder.ButtonPairViewsBinding;
import com.fenlavik.zyh.R;

public class TipsConfirmDialog extends AlertDialog implements DebouncedClickListener {

    /**
     * Views of the tips layout; null until the first show().
     */
    public ButtonPairViewsBinding binding;
    public DialogConfirmListener listener;

    /**
     * Outside taps are ignored, but back still cancels the dialog.
     */
    public TipsConfirmDialog(Context context) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        // Inflated only once; later show() calls just redisplay the existing views.
        if (binding == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_confirm_tips, null, false);
            AppCompatButton cancel = (AppCompatButton) view.findViewById(R.id.cancel);
            String missingId;
            // Views are checked in order cancel, confirm, confirmText, divider, divider2,
            // tipsText, titleImage, whiteSpace; the first missing ID is named in the
            // NullPointerException thrown below.
            if (cancel != null) {
                AppCompatButton confirm = (AppCompatButton) view.findViewById(R.id.confirm);
                if (confirm != null) {
                    AppCompatTextView confirmText = (AppCompatTextView) view.findViewById(R.id.confirmText);
                    if (confirmText != null) {
                        View divider = view.findViewById(R.id.divider);
                        if (divider != null) {
                            View divider2 = view.findViewById(R.id.divider2);
                            if (divider2 != null) {
                                AppCompatTextView tipsText = (AppCompatTextView) view.findViewById(R.id.tipsText);
                                if (tipsText != null) {
                                    AppCompatImageView titleImage = (AppCompatImageView) view.findViewById(R.id.titleImage);
                                    if (titleImage != null) {
                                        View whiteSpace = view.findViewById(R.id.whiteSpace);
                                        if (whiteSpace != null) {
                                            binding = new ButtonPairViewsBinding((ConstraintLayout) view, cancel, confirm,
                                                    confirmText, divider, divider2, tipsText, titleImage, whiteSpace);
                                            // Both buttons route here, so rapid repeat taps are
                                            // filtered by the debounced onClick before
                                            // onEnsureClick.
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
                                    missingId = "tipsText";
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
    public void onEnsureClick(View v) {
        // Dismissal happens for both buttons; the cancel button needs nothing more.
        dismiss();
        // listener is optional; with none set, confirm only closes the dialog.
        if (v.getId() == R.id.confirm) {
            if (listener != null) {
                listener.onDialogConfirm(this);
            }
        }
    }
}
