package c.f.a.glide;

import c.d.a.q.f_2;
import c.d.a.q.g_2;
import c.d.a.q.n.k;
import c.d.a.q.p.c.l;
import c.d.a.u.a_2;
import c.d.a.u.h_2;

/**
 * Each override delegates to the superclass and casts the result to AppRequestOptions, so a call
 * that returns any other type fails with ClassCastException.
 */
public final class AppRequestOptions extends h_2 implements Cloneable {

    @Override
    public a_2 a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public a_2 b() {
        return (AppRequestOptions) super.b();
    }

    // Only sets the flag and returns this same instance.
    @Override
    public a_2 c() {
        t = true;
        return this;
    }

    @Override
    public a_2 clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public a_2 f() {
        return (AppRequestOptions) super.f();
    }


    @SuppressWarnings("unchecked")
    @Override
    public a_2 a(Class clazz) {
        return (AppRequestOptions) super.a(clazz);
    }

    @Override
    public a_2 b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    @Override
    public a_2 a(k strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    public a_2 a(l downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public a_2 a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public a_2 a(c.d.a.h_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public a_2 a(g_2 option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public a_2 a(f_2 key) {
        return (AppRequestOptions) super.a(key);
    }

    @Override
    public a_2 a(boolean skipMemoryCache) {
        return (AppRequestOptions) super.a(skipMemoryCache);
    }

    /**
     * Unlike the other overrides, this one declares AppRequestOptions as its return type, so
     * callers get the subtype without casting.
     */
    @Override
    public AppRequestOptions a(a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }
}
