/*
 * Callback that receives the image view once its image is ready.
 */
package image.gesture;

import android.widget.ImageView;

/**
 * 完成回调监听
 */
public interface ImageListener {
    void onImageReady(ImageView imageView);
}
