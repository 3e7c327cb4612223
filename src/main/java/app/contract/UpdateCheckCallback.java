/*
 * Handles a version check reply. A version with a URL and type 1 or 2 is offered as a cancelable
 * update and cached through PayHelper; failures and replies without a usable version clear that
 * cache with null. showToasts only decides whether the failure and no-update cases toast.
 */
package app.contract;

import android.text.TextUtils;

import app.common.AppUtils;
import app.callback.AckCallback;
import app.util.PayHelper;

import com.fenlavik.zyh.contract.MainPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class UpdateCheckCallback extends AckCallback<String, Bean.Version> {
    public final boolean showToasts;
    public final MainPresenter presenter;

    public UpdateCheckCallback(MainPresenter presenter, boolean showToasts) {
        this.presenter = presenter;
        this.showToasts = showToasts;
    }

    @Override
    public void onResult(ACK<String, Bean.Version> message) {
        MainView view = presenter.getView();
        if (view != null) {
            if (!message.isResult()) {
                if (showToasts) {
                    AppUtils.showToast(message.getError());
                }
            } else {
                Bean.Version version = message.getData();
                if (version != null && !TextUtils.isEmpty(version.url)) {
                    int type = version.type;
                    // Only types 1 and 2 are offered as updates.
                    if (type != 1 && type != 2) {
                        if (showToasts) {
                            AppUtils.showToast("\u6ca1\u6709\u66f4\u65b0");
                        }
                        // Returns before the cacheVersion(null) below, so an unrecognised type
                        // leaves any cached version in place.
                        return;
                    }
                    // Passed as cancelable for both accepted types.
                    view.showUpdate(version, true);
                    PayHelper.cacheVersion(version);
                    return;
                }
                if (showToasts) {
                    AppUtils.showToast("\u6ca1\u6709\u66f4\u65b0");
                }
            }
            // Reached by failures and by successes that lack a version or a URL.
            PayHelper.cacheVersion(null);
        }
    }
}
