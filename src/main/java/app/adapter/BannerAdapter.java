/*
 * Feeds banner items into a BaseBannerAdapter pager: each page loads its banner image with Glide
 * and, when tapped, opens either the banner's own route or a web view.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.store.callback.DebouncedClickListener;
import app.common.UiUtils;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.http.protocol.Bean;

public class BannerAdapter extends BaseBannerAdapter<Bean.Banner> implements DebouncedClickListener {
    public final Fragment fragment;

    public BannerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    /**
     * The page carries its banner as the tag, which onEnsureClick reads back on a tap.
     */
    @Override
    protected void bindData(BaseViewHolder<Bean.Banner> holder, Bean.Banner data, int position, int pageSize) {
        AppCompatImageView image = holder.findViewById(R.id.bannerImage);
        // Glide is given the fragment, so the image load follows that fragment's lifecycle.
        com.bumptech.glide.Glide.with(fragment).load(data.image).centerCrop().into(image);
        image.setTag(data);
        image.setOnClickListener(this);
    }

    /**
     * Redirect type 1 treats banner.url as an app route; any other type opens /app/webView with
     * the url passed as an extra, and both carry the banner name as the title.
     */
    @Override
    public void onEnsureClick(View view) {
        Bean.Banner banner = (Bean.Banner) view.getTag();

        (banner.redirect_type == 1
                ? UiUtils.buildRoute(banner.url)
                : UiUtils.buildRoute("/app/webView").withString("url", banner.url))
                .withString("title", banner.name).navigation();
    }
}
