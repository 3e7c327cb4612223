/*
 * Glide request builder subclass in which each override calls the RequestBuilder version and casts
 * the returned builder to AppRequestBuilder. The casts hold because those calls return this
 * builder or a clone of it, and a clone keeps the runtime class, so chains started from
 * AppRequestManager.as stay in this type. All but clone keep the declared return type
 * RequestBuilder, so callers still see the base type; the casts only check the runtime class.
 */
package com.fenlavik.zyh.base.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The arguments go straight to RequestBuilder; AppRequestManager.as supplies its Glide,
     * itself, the resource class and its context.
     */
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener listener) {
        // The raw RequestListener parameter makes the call unchecked, hence the suppression.
        return (AppRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    // Only sets the flag and returns this same instance.
    @Override
    public RequestBuilder<TranscodeType> lock() {
        super.lock();
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The only override that narrows its declared return type, so clone() callers get an
        // AppRequestBuilder without a cast.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
        // Merges the given options into this builder's options before the cast.
        return (AppRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    public RequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }


    @Override
    public RequestBuilder<TranscodeType> autoClone() {
        // After autoClone, later option calls work on a copy; the copy keeps this class, so the
        // casts in the other overrides still succeed.
        return (AppRequestBuilder<TranscodeType>) super.autoClone();
    }

    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder<TranscodeType> decode(Class clazz) {
        // Sets the resource class to decode into and returns the builder for chaining.
        return (AppRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public RequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the target width and height, in pixels, for this load.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public RequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option option, Object value) {
        // Stores one option value on the request, keyed by the Option.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public RequestBuilder<TranscodeType> signature(Key key) {
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public RequestBuilder<TranscodeType> transition(TransitionOptions transitionOptions) {
        // Sets the transition shown when the resource arrives.
        return (AppRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * The three model overloads pass the model to the superclass overload of the same type and
     * cast its builder back, like the overrides above.
     */
    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Uri model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }
}
