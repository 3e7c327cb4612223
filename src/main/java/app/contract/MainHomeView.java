/*
 * Home screen contract driven by the home callbacks: loading state, the chosen area, banners,
 * profile and the branch list.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public interface MainHomeView extends BaseView
{
    void showLoading(boolean isSuccess);

    void showArea(Bean.Area area);

    void showBanners(List<Bean.Banner> banners);

    void showProfile(Bean.Profile profile);

    void showBranches(List<Bean.Branch> branches);
}
