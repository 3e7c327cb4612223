package c.f.a.glide;

import android.content.Context;
import android.net.Uri;

import c.d.a.k;
import c.d.a.l;
import c.d.a.r.q;
import c.d.a.u.h_2;

/**
 * Request manager whose builders are always AppRequestBuilder instances.
 */
public class AppRequestManager extends l {

    public AppRequestManager(c.d.a.c_2 appGlide, c.d.a.r.l lifecycle, q requestTracker, Context context) {
        super(appGlide, lifecycle, requestTracker, context);

    }

    @Override
    public k a(Class resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b_4);
    }

    @Override
    public k e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public k f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public k g() {
        return (AppRequestBuilder) a(c.d.a.q.p.g.c_2.class).a_6(l.l_2);
    }

    @Override
    public k a(Uri uri) {
        return (AppRequestBuilder) f().a(uri);
    }

    @Override
    public k a(String string) {
        return (AppRequestBuilder) f().a(string);
    }

    @Override
    public void a(h_2 requestOptions) {
        // Options of another type are merged into a new AppRequestOptions, so the superclass
        // always receives AppRequestOptions.
        if (requestOptions instanceof AppRequestOptions) {
            super.a((AppRequestOptions) requestOptions);
        } else {
            super.a(new AppRequestOptions().a(requestOptions));
        }
    }
}
