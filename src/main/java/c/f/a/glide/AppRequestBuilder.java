package c.f.a.glide;

import android.content.Context;
import android.net.Uri;

import c.d.a.h_2;
import c.d.a.k;
import c.d.a.m;
import c.d.a.q.f_2;
import c.d.a.q.p.c.l;
import c.d.a.u.a_2;
import c.d.a.u.g_2;

/**
 * Each override casts the superclass result back to AppRequestBuilder so chained calls keep this
 * type; any other returned type fails with ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    public AppRequestBuilder(c.d.a.c_2 glide, c.d.a.l requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public k<TranscodeType> a(g_2 listener) {
        return (AppRequestBuilder<TranscodeType>) super.a(listener);
    }

    @Override
    public a_2 b() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    // Only sets the flag and returns this same instance.
    @Override
    public a_2 c() {
        t = true;
        return this;
    }

    /**
     * This override declares the subtype as its return type, so a clone needs no further cast.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public a_2 d() {
        return (AppRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public a_2 e() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public a_2 f() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    public k<TranscodeType> a_6(a_2 other) {
        return (AppRequestBuilder<TranscodeType>) super.a_6(other);
    }

    @Override
    public a_2 b(boolean sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }


    @SuppressWarnings("unchecked")
    @Override
    public a_2 a(a_2 other) {
        // This delegates to a_6 rather than super.a, so both entry points apply other the same
        // way.
        return (AppRequestBuilder<TranscodeType>) super.a_6(other);
    }

    @Override
    public a_2 a() {
        return (AppRequestBuilder<TranscodeType>) super.a();
    }

    @SuppressWarnings("unchecked")
    @Override
    public a_2 a(Class clazz) {
        return (AppRequestBuilder<TranscodeType>) super.a(clazz);
    }

    @Override
    public a_2 a(c.d.a.q.n.k strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public a_2 a(l downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public a_2 a(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @Override
    public a_2 a(h_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public a_2 a(c.d.a.q.g_2 option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public a_2 a(f_2 key) {
        return (AppRequestBuilder<TranscodeType>) super.a(key);
    }

    @Override
    public a_2 a(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.a(skipMemoryCache);
    }

    @Override
    public k<TranscodeType> a(m transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    /**
     * All three model overloads go through b(model) instead of the superclass a overloads, so
     * every model type takes one path.
     */
    @Override
    public k<TranscodeType> a(Object model) {
        return (AppRequestBuilder<TranscodeType>) b(model);
    }

    @Override
    public k<TranscodeType> a(Uri model) {
        return (AppRequestBuilder<TranscodeType>) b(model);
    }

    @Override
    public k<TranscodeType> a(String model) {
        return (AppRequestBuilder<TranscodeType>) b(model);
    }
}
