// Stand-in for EasyPhotos (com.huantansheng.easyphotos.Builder.AlbumBuilder 3.x), not served by Maven Central:
// keeps the picker settings and starts EasyPhotosActivity from a headless HolderFragment, which hands the
// activity's result to the SelectCallback.
package com.huantansheng.easyphotos.Builder;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.utils.result.HolderFragment;

import java.lang.ref.WeakReference;

public class AlbumBuilder {

    private static final String TAG = "com.huantansheng.easyphotos";

    private final WeakReference<FragmentActivity> mActivity;
    final boolean isShowCamera;
    String fileProviderAuthority;
    int count = 1;

    private AlbumBuilder(FragmentActivity activity, boolean isShowCamera) {
        this.mActivity = new WeakReference<>(activity);
        this.isShowCamera = isShowCamera;
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera);
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        this.count = selectorMaxCount;
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentActivity activity = mActivity.get();
        if (activity == null) {
            throw new RuntimeException("mActivity or mFragmentV maybe null, you can not use this method... ");
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        HolderFragment fragment = (HolderFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new HolderFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.startEasyPhoto(callback, count, isShowCamera, fileProviderAuthority);
    }
}
