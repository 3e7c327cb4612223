// Stand-in for EasyPhotos (com.huantansheng.easyphotos.callback.SelectCallback 3.x), not served by Maven
// Central: receives the picked photos. onResult has an empty body here so a subclass may leave it out.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
    }
}
