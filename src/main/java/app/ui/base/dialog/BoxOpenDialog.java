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
import app.common.AppUtils2;
import app.store.holder.ConstraintDialogBinding;

/**
 * The layout is inflated on the first show(), not in the constructor, so binding stays null until
 * then.
 */
public class BoxOpenDialog extends AlertDialog implements DebouncedClickListener {
    public ConstraintDialogBinding binding;
    public DialogConfirmListener callback;

    @Override
    public void show() {
        super.show();
        // Later shows reuse the first binding, so the views and click listeners are set up only
        // once.
        if (binding != null) {
            return;
        }
        View inflate = getLayoutInflater().inflate(2131427404, null, false);
        // Every view of the layout is required; a missing one fails like generated binding code.
        AppCompatButton cancel = (AppCompatButton) inflate.findViewById(2131230846);
        if (cancel == null) {
            throw new NullPointerException("Missing required view with ID: cancel");
        }
        AppCompatButton confirm = (AppCompatButton) inflate.findViewById(2131230890);
        if (confirm == null) {
            throw new NullPointerException("Missing required view with ID: confirm");
        }
        AppCompatTextView confirmText = (AppCompatTextView) inflate.findViewById(2131230892);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: confirmText");
        }
        View divider = inflate.findViewById(2131230942);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: divider");
        }
        View divider2 = inflate.findViewById(2131230943);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: divider2");
        }
        AppCompatImageView titleImage = (AppCompatImageView) inflate.findViewById(2131231439);
        if (titleImage == null) {
            throw new NullPointerException("Missing required view with ID: titleImage");
        }
        binding = new ConstraintDialogBinding((ConstraintLayout) inflate, cancel, confirm, confirmText, divider, divider2, titleImage);
        binding.cancel.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        setContentView(binding.root);
        // The size is applied only on that first show, after the content view is set.
        AppUtils2.setDialogSize(this);
    }

    public BoxOpenDialog(Context context) {
        super(context, 2131755250);
        // Touching outside never closes the dialog, while the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }


    @Override
    public void onEnsureClick(View v) {
        // Either button dismisses first, so the callback then runs on an already dismissed dialog.
        dismiss();
        // Only the confirm button notifies the listener.
        if (v.getId() == 2131230890 && callback != null) {
            callback.onDialogConfirm(this);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        binding.confirmText.setText(message);
    }
}
