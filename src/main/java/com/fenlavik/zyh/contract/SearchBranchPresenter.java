/*
 * Backs the branch search screen. It reads the saved branch history on an IO thread and hands it
 * to the attached view on the main thread. Static helpers build a branch search request from a
 * location, the stored area and the query text, and push the current location into an Rx emitter.
 */
package com.fenlavik.zyh.contract;

import android.location.Location;

import app.common.AreaStore;
import app.common.HistoryStore;
import app.common.LocationHelper;
import app.contract.SearchBranchView;
import app.net.api.ApiClient;

import com.rxjava.rxlife.RxLife;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SearchBranchPresenter extends BasePresenter<SearchBranchView> {
    public void loadBranches() {
        //网点历史
        Observable.<List<String>>create(emitter -> {
            emitter.onNext(HistoryStore.getBranchHistory());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).as(RxLife.asOnMain(this)).subscribe(
                this::showBranches
        );
    }

    /**
     * The view can be null when none is attached. In that case the history is dropped without an
     * error.
     */
    public final void showBranches(List<String> branches) {
        SearchBranchView view = getView();
        if (view != null) {
            view.dismissLoading();
            view.showHistory(branches);
        }
    }

    /**
     * Location must be non-null. When no area is stored, area_id is sent as an empty string.
     * Callers must subscribe to the returned Observable to send the request.
     */
    public static Observable searchBranch(String text, Location location) {
        Bean.Area area = AreaStore.getArea();
        Map<String, Object> cmd = CMD.SearchBranchCMD(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()), area != null ? area.area_id : "", text);
        return ApiClient.Holder.INSTANCE.getBranch(cmd);
    }

    /**
     * Emits a single location and then completes. In RxJava 2, a null location becomes an error.
     */
    public static void emitLocation(ObservableEmitter emitter) {
        emitter.onNext(LocationHelper.getLocation());
        emitter.onComplete();
    }
}
