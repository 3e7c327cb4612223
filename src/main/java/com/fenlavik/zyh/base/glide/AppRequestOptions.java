/*
 * Final RequestOptions subclass that AppRequestManager stores as its default options. Each
 * override calls the RequestOptions version and casts the result to AppRequestOptions, which holds
 * because those calls return this object or a clone of it, and a clone keeps the runtime class.
 * Only apply narrows its declared return type to AppRequestOptions.
 */
package com.fenlavik.zyh.base.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public RequestOptions autoClone() {
        // After autoClone, later changes act on a copy; the copy keeps this class, so the casts
        // still hold.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    // Only sets the flag and returns this same instance.
    @Override
    public RequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public RequestOptions clone() {
        // The declared type stays RequestOptions, unlike apply below, so callers must cast to
        // reach AppRequestOptions.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }


    @SuppressWarnings("unchecked")
    @Override
    public RequestOptions decode(Class clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Sets the target width and height in pixels.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        // Stores one option value, keyed by the Option.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        // Merges the settings of other into this object; AppRequestManager uses it on a fresh
        // instance to copy options of another class.
        return (AppRequestOptions) super.apply(other);
    }
}
