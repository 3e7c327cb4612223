/*
 * Contract for a screen that shows a single user info object.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

public interface UserInfoView extends BaseView
{
    void showUserInfo(Bean.UserInfo userInfo);
}
