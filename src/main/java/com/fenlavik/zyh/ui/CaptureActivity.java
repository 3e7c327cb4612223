package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.View;

import app.store.callback.DebouncedClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;

/**
 * Scanner screen opened through the router path /app/Capture.
 */
@Route(path = "/app/Capture")
public class CaptureActivity extends com.king.zxing.CaptureActivity implements DebouncedClickListener {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // scanner options, also passed on to the parts the helper has already created
        getCaptureHelper().returnBitmap(false).supportVerticalCode(true).framingRectRatio(1.0f).fullScreenScan(true);
        // Needs the layout returned by getLayoutId() to contain backBtn; without it findViewById returns
        // null and this line throws.
        findViewById(R.id.backBtn).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cap_cm_qr_activity_capture;
    }

    @Override
    public int getIvTorchId() {
        // A return value of zero here is the base class's value; its meaning is not visible in
        // this file.
        return 0;
    }

    @Override
    public void onEnsureClick(View v) {
        finish();
    }

    @Override
    public void finish() {
        // The custom exit animation has to be set right after super.finish() to take effect on
        // every close path, including the back button.
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.activity_out);
    }
}
