/*
 * Glide-backed image engine for the photo picker library, used through one lazily created shared
 * instance. Both methods load a Uri into an ImageView; they differ only in decode type and
 * transition.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageLoader implements com.huantansheng.easyphotos.engine.ImageEngine {

    public static ImageLoader instance;

    /**
     * Double-checked locking on the class creates the instance at most once per racing caller
     * group.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(final Context context, final Uri uri, final ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context).load(uri);
        // Fades the drawable in over 300 milliseconds.
        request.transition(DrawableTransitionOptions.withCrossFade(300)).into(iv);
    }

    public void loadBitmap(final Context context, final Uri uri, final ImageView iv) {
        // Forces a Bitmap decode and applies no transition.
        Glide.with(context).asBitmap().load(uri).into(iv);
    }



}
