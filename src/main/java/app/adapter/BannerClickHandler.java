package app.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.store.callback.DebouncedClickListener;
import app.common.AppUtils2;

import com.zhpan.bannerview.BaseBannerAdapter;

import com.fenlavik.zyh.http.protocol.Bean;

/**
 * Routes a banner tap from the banner object stored as the view tag; the view must carry a
 * Bean.Banner tag.
 */
public class BannerClickHandler extends BaseBannerAdapter<Bean.Banner> implements DebouncedClickListener {
    public final Fragment fragment;

    public BannerClickHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnsureClick(View view) {
        Bean.Banner banner = (Bean.Banner) view.getTag();

        (banner.redirect_type == 1
                ? AppUtils2.buildRoute(banner.url)
                : AppUtils2.buildRoute("/app/webView").withString("url", banner.url))
                .withString("title", banner.name).navigation();
    }
}
