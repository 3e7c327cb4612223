// Stand-in for ZXingLite 1.x (com.king.zxing.CaptureActivity), not served by Maven Central: the scanner screen.
// It shows the subclass's layout; the camera is a device outside the app, so nothing is ever decoded and the
// screen closes only when the user leaves it.
package com.king.zxing;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    private CaptureHelper mCaptureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mCaptureHelper = new CaptureHelper();
    }

    /** The screen's layout; 0 shows none. */
    public @LayoutRes int getLayoutId() {
        // The library returns its own scanner layout here, not 0.
        return 0;
    }

    /** The id of the torch toggle in the layout; 0 means the layout has none. */
    public int getIvTorchId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }
}
