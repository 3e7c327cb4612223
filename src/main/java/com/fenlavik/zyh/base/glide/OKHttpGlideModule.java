package com.fenlavik.zyh.base.glide;

import android.content.Context;

import c.d.a.c_2;
import c.d.a.j_2;
import c.d.a.q.o.g_2;
import c.d.a.s.a_2;

import app.net.api.ApiClient;

import java.io.InputStream;

public final class OKHttpGlideModule extends a_2 {

    @Override
    public void a(Context context, c_2 glide, j_2 registry) {
        // load images through the app's shared HTTP client
        c.d.a.p.a.c_2.a_2 factory = new c.d.a.p.a.c_2.a_2(ApiClient.InstanceHolder.INSTANCE.httpClient);
        // This registers the factory for the model class g_2 with InputStream output, so image
        // fetches share the API client's connection pool.
        registry.a.b(g_2.class, InputStream.class, factory);
    }
}
