/*
 * Confirmation dialog whose layout is inflated on the first show and kept in binding for later
 * shows. Clicks on both buttons go through the debounced listener; either button dismisses the
 * dialog, and only confirm notifies the DialogConfirmListener.
 */
package app.ui.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogConfirmListener;
import app.common.UiUtils;
import app.store.holder.ConstraintDialogBinding;
import com.fenlavik.zyh.R;

public class BoxOpenDialog extends AlertDialog implements DebouncedClickListener {
    /**
     * Null until the first show(); later shows reuse it.
     */
    public ConstraintDialogBinding binding;
    /**
     * Optional; when it is null a confirm click only dismisses the dialog.
     */
    public DialogConfirmListener callback;

    @Override
    public void show() {
        // Content is set after super.show() so that it replaces the layout the AlertDialog
        // installs when it is first created.
        super.show();
        if (binding != null) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_unpacking, null, false);
        // Every view of the layout is required; a missing one fails like generated binding code.
        AppCompatButton cancel = (AppCompatButton) view.findViewById(R.id.cancel);
        if (cancel == null) {
            throw new NullPointerException("Missing required view with ID: cancel");
        }
        AppCompatButton confirm = (AppCompatButton) view.findViewById(R.id.confirm);
        if (confirm == null) {
            throw new NullPointerException("Missing required view with ID: confirm");
        }
        AppCompatTextView confirmText = (AppCompatTextView) view.findViewById(R.id.confirmText);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: confirmText");
        }
        View divider = view.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View divider2 = view.findViewById(R.id.divider2);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: divider2");
        }
        AppCompatImageView titleImage = (AppCompatImageView) view.findViewById(R.id.titleImage);
        if (titleImage == null) {
            throw new NullPointerException("Missing required view with ID: titleImage");
        }
        // The cast needs the root of the layout to be a ConstraintLayout.
        binding = new ConstraintDialogBinding((ConstraintLayout) view, cancel, confirm, confirmText, divider, divider2, titleImage);
        binding.cancel.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        setContentView(binding.root);
        UiUtils.setDialogSize(this);
    }

    public BoxOpenDialog(Context context) {
        super(context, R.style.BaseDialog);
        // The back key cancels the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }


    @Override
    public void onEnsureClick(View v) {
        // Dismissal comes first for either button, so the listener runs with the dialog already
        // dismissed.
        dismiss();
        // Only the confirm button notifies the listener.
        if (v.getId() == R.id.confirm && callback != null) {
            callback.onDialogConfirm(this);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // Needs show() to have run first: before that binding is null and this throws
        // NullPointerException.
        binding.confirmText.setText(message);
    }
}
