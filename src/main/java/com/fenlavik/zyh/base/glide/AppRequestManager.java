/*
 * Glide RequestManager that builds an AppRequestBuilder for every resource class through as, which
 * the base asBitmap, asDrawable and asGif route through, so their casts hold. load(Uri) and
 * load(String) start from asDrawable, and setRequestOptions wraps options of any other class in
 * AppRequestOptions.
 */
package com.fenlavik.zyh.base.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(com.bumptech.glide.Glide appGlide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(appGlide, lifecycle, treeNode, context);

    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    @Override
    public RequestBuilder load(Uri uri) {
        // Drawable is the resource type for both load overloads.
        return (AppRequestBuilder) asDrawable().load(uri);
    }

    @Override
    public RequestBuilder load(String string) {
        return (AppRequestBuilder) asDrawable().load(string);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Copies the given options into a fresh AppRequestOptions through apply, so the
            // manager always stores the subclass.
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }
}
