/*
 * Gives the area picker its address text and its list of areas. loadAddressText reads
 * LocationHelper on an IO thread and delivers the text to showAddress on the main thread.
 * addAreaHeaders edits the area list in place. If no area is saved yet, it saves the first server
 * area. It puts a header row, with area_id "area_title", before the server areas, and appends the
 * history areas after their own header, with area_id "history_title".
 */
package com.fenlavik.zyh.contract;

import com.rxjava.rxlife.RxLife;

import app.contract.SearchAreaView;
import app.common.AppUtils;
import app.common.HistoryStore;
import app.common.LocationHelper;
import app.common.AreaStore;
import com.rxjava.rxlife.ObservableLife;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchAreaPresenter extends BasePresenter<SearchAreaView> {

    /**
     * Gets the address text off the caller's thread and delivers it through showAddress.
     */
    public void loadAddressText() {
        // The view is taken once here, so showAddress is bound to this instance even if the view
        // changes before the result arrives.
        SearchAreaView view = getView();
        if (view == null) return;
        ((ObservableLife) Observable.create(emitter -> {
            emitter.onNext(LocationHelper.getAddressText());
            emitter.onComplete();
        })
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .as(RxLife.asOnMain(this)))
        .subscribe((Consumer<String>) view::showAddress);
    }

    public final ACK<List<Bean.Area>, Void> addAreaHeaders(ACK<List<Bean.Area>, Void> response) {
        if (!response.isResult()) return response;

        List<Bean.Area> items = response.getMsg();
        if (!AppUtils.isEmptyCollection(items)) {
            // Only the first server area is saved, and only when no area is stored yet. This
            // happens before the header is inserted, so the header row is never saved.
            if (AreaStore.getArea() == null) {
                AreaStore.saveArea(items.get(0));
            }
            Bean.Area open = new Bean.Area();
            open.area_id = "area_title";
            open.area_name = "已开通城市";
            items.add(0, open);
        }

        // History goes after the server list. For example, server [X, Y] and history [H] give
        // [open header, X, Y, history header, H].
        List<Bean.Area> history = HistoryStore.getAreaHistory();
        if (!AppUtils.isEmptyCollection(history)) {
            Bean.Area area = new Bean.Area();
            area.area_id = "history_title";
            area.area_name = "历史选择";
            if (items != null) {
                items.add(area);
                items.addAll(history);
            }else {
                history.add(0, area);
                items = history;
            }
        }

        response.setMsg(items);
        return response;
    }
}
