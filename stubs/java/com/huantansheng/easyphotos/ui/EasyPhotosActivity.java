// Stand-in for EasyPhotos (com.huantansheng.easyphotos.ui.EasyPhotosActivity 3.x), not served by Maven Central:
// the picker screen, started with the number of photos it may hand back (EXTRA_COUNT). It lists no albums (the
// device's media store is outside the app); whoever runs it answers with setResult(RESULT_OK, data carrying
// EasyPhotos.RESULT_PHOTOS), or Back cancels.
package com.huantansheng.easyphotos.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class EasyPhotosActivity extends AppCompatActivity {

    public static final String EXTRA_COUNT = "count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
