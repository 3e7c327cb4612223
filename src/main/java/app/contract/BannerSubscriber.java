package app.contract;

import app.common.AppUtils;
import app.callback.AckCallback;

import com.fenlavik.zyh.contract.MainHomePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public class BannerSubscriber extends AckCallback<Bean.Profile, java.util.List<Bean.Banner>> {
    public final MainHomePresenter presenter;

    public BannerSubscriber(MainHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ACK<Bean.Profile, List<Bean.Banner>> message) {
        MainHomeView view = presenter.getView();
        if (view != null) {
            // Failure passes false to showLoading and toasts; success leaves loading untouched and
            // shows the profile from getMsg() and banners from getData().
            if (!message.isResult()) {
                view.showLoading(message.isResult());
                AppUtils.showToast(message.getError());
            } else {
                view.showProfile(message.getMsg());
                view.showBanners(message.getData());
            }
        }
    }

}
