// Stand-in for EasyPhotos (com.huantansheng.easyphotos.ui.EasyPhotosActivity 3.x), not served by Maven Central:
// the picker screen. It lists no albums (the device's media store is outside the app); whoever runs it answers
// with setResult(RESULT_OK, data carrying EasyPhotos.RESULT_PHOTOS), or Back cancels.
package com.huantansheng.easyphotos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class EasyPhotosActivity extends AppCompatActivity {

    public static final String EXTRA_COUNT = "keyOfEasyPhotosCount";
    public static final String EXTRA_SHOW_CAMERA = "keyOfEasyPhotosShowCamera";
    public static final String EXTRA_FILE_PROVIDER_AUTHORITY = "keyOfEasyPhotosFileProviderAuthority";

    public static void start(Fragment fragment, int requestCode, int count, boolean isShowCamera, String fileProviderAuthority) {
        Intent intent = new Intent(fragment.requireActivity(), EasyPhotosActivity.class);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_SHOW_CAMERA, isShowCamera);
        intent.putExtra(EXTRA_FILE_PROVIDER_AUTHORITY, fileProviderAuthority);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
