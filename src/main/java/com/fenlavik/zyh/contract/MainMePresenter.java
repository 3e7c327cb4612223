package com.fenlavik.zyh.contract;

import app.util.PayHelper;

import app.contract.UserInfoView;
import app.common.UserSession;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class MainMePresenter extends BasePresenter<UserInfoView> {

    @Override
    public void onCreate() {
        super.onCreate();
        // The observer is bound to this presenter's lifecycle, so updates stop after ON_DESTROY.
        UserSession.userInfoLiveData.observe(this, this::onUserInfo);
    }

    /**
     * LiveData calls this on each change and also with the current value when observation starts.
     * With a detached view, the ticket reload is skipped as well.
     */
    public final void onUserInfo(Bean.UserInfo info) {
        UserInfoView view = getView();
        if (view == null)
            return;

        // A null info means logged out, so the ticket summary is cleared. Otherwise the user's
        // ticket summary is reloaded.
        if (info == null)
            PayHelper.publishTicketMsg((ACK) null);
        else
            PayHelper.reloadTickets(info.userId);

        view.showUserInfo(info);
    }
}
