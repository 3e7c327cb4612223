package com.fenlavik.zyh.base.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import app.net.api.ApiClient;

import java.io.InputStream;

@GlideModule
public final class OKHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // load images through the app's shared HTTP client
        com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory factory = new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(ApiClient.Holder.INSTANCE.httpClient);
        // This registers the factory for the model class GlideUrl with InputStream output, so image
        // fetches share the API client's connection pool.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
