package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import b.s.u;

import c.d.a.c_2;
import c.d.a.u.m.a_2;

public class ImageLoader {

    public static ImageLoader instance;

    /**
     * Double-checked lazy creation; instance is not volatile.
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
        c.d.a.k<Drawable> request = c_2.c(context).a(uri);
        c.d.a.m options = new c.d.a.q.p.e.c_2();
        // Builds a 300 ms cross-fade option for loadImage. loadBitmap gets no such option.
        a_2 factory = new a_2(300, false);
        // Rejects a null factory with this message before it is assigned to the options.
        u.a(factory, "Argument must not be null");
        options.a = factory;
        request.a(options).a(iv);
    }

    public void loadBitmap(final Context context, final Uri uri, final ImageView iv) {
        c_2.c(context).e().a(uri).a(iv);
    }



}
