/*
 * Non-cancellable loading dialog whose content view and square, centred window size are set up on
 * the first show(); setLoadingText updates the message and must come after that first show.
 */
package app.ui.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.UiUtils;
import app.store.holder.DialogLoadingBinding;
import com.fenlavik.zyh.R;

public class LoadingDialog extends androidx.appcompat.app.AlertDialog {

    public DialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // Only the first show inflates and sizes the window; later shows reuse the binding.
        if (binding == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
            AppCompatTextView text = (AppCompatTextView) view.findViewById(R.id.textView);
            if (text == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("textView"));
            }
            binding = new DialogLoadingBinding((LinearLayoutCompat) view, text);
            setContentView(binding.rootView);
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The square side is dialogBaseWidth * 21 / 5, so a base of 100 gives 420 for both
                // width and height.
                params.width = params.height = UiUtils.dialogBaseWidth * 21 / 5;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }

    public void setLoadingText(CharSequence text) {
        // Null or empty text sets the label to GONE, so it takes no space.
        if (TextUtils.isEmpty(text)) {
            binding.textView.setVisibility(View.GONE);
        } else {
            binding.textView.setVisibility(View.VISIBLE);
        }
        binding.textView.setText(text);
    }
}
