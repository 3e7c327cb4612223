/*
 * Screen contract for sell messages: a loading toggle and display of one SellMsg.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

public interface BranchView extends BaseView {
    void setLoading(boolean loading);

    void showSellMsg(Bean.SellMsg sellMsg);
}
