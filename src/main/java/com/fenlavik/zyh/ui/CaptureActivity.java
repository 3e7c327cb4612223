package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.View;

import app.store.callback.DebouncedClickListener;
import app.scan.g_2;
import app.scan.h_2;
import app.scan.j_2;
import c.k.a.v.d_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;

/**
 * Scanner screen opened through the router path /app/Capture.
 */
@Route(path = "/app/Capture")
public class CaptureActivity extends h_2 implements DebouncedClickListener {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // scanner options, also passed on to the parts the helper has already created
        j_2 helper = u;
        helper.t = false;
        g_2 handler = helper.f;
        if (handler != null) {
            handler.d = false;
        }
        helper.s = true;
        g_2 handler2 = helper.f;
        if (handler2 != null) {
            handler2.c_4 = true;
        }
        helper.v = 1.0F;
        d_2 camera = helper.d;
        if (camera != null) {
            camera.m = 1.0F;
        }
        helper.u = true;
        d_2 camera2 = helper.d;
        if (camera2 != null) {
            camera2.l = true;
        }
        // Needs the layout returned by s() to contain backBtn; without it findViewById returns
        // null and this line throws.
        findViewById(R.id.backBtn).setOnClickListener(this);
    }

    @Override
    public int s() {
        return R.layout.cap_cm_qr_activity_capture;
    }

    @Override
    public int r() {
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
