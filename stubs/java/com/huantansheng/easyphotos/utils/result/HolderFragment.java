// Stand-in for EasyPhotos (com.huantansheng.easyphotos.utils.result.HolderFragment 3.x), not served by Maven
// Central: headless fragment that starts the picker for a result and passes RESULT_PHOTOS to the callback.
package com.huantansheng.easyphotos.utils.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class HolderFragment extends Fragment {

    private static final int HOLDER_SELECT_REQUEST_CODE = 0x44;
    private SelectCallback mSelectCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public void startEasyPhoto(SelectCallback callback, int count, boolean isShowCamera, String fileProviderAuthority) {
        mSelectCallback = callback;
        EasyPhotosActivity.start(this, HOLDER_SELECT_REQUEST_CODE, count, isShowCamera, fileProviderAuthority);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HOLDER_SELECT_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && mSelectCallback != null && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            boolean selectedOriginal = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
            mSelectCallback.onResult(photos, selectedOriginal);
        }
    }
}
