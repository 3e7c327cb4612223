// Stand-in for EasyPhotos (com.huantansheng.easyphotos.Builder.AlbumBuilder 3.x), not served by Maven Central:
// keeps how many photos may be picked and starts EasyPhotosActivity from a headless fragment of the activity,
// which hands the picked photos to the SelectCallback. The stand-in picker takes no pictures, so it needs no
// file provider.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final FragmentActivity activity;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Picking fragment = (Picking) manager.findFragmentByTag(Picking.class.getName());
        if (fragment == null) {
            fragment = new Picking();
            manager.beginTransaction().add(fragment, Picking.class.getName()).commitNow();
        }
        fragment.callback = callback;
        fragment.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count), Picking.PICK);
    }

    /** Waits for the picker's answer and passes the photos on; Back (no photos) calls nothing. */
    public static class Picking extends Fragment {
        static final int PICK = 1;
        SelectCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // the activity may hand its other results to its fragments as well
            if (requestCode == PICK && resultCode == Activity.RESULT_OK && data != null && callback != null) {
                // Always reports non-original photos; the library passes on the picker's
                // original-photo choice.
                callback.onResult(data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS), false);
            }
        }
    }
}
