// Stand-in for EasyPhotos (com.huantansheng.easyphotos.EasyPhotos 3.x), not served by Maven Central: opens the
// photo picker; the picked photos come back as the picker activity's result under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "photos";

    /**
     * The camera, width and engine arguments are ignored here.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
