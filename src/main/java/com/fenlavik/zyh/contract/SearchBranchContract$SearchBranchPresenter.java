package com.fenlavik.zyh.contract;

import android.location.Location;

import app.common.AreaStore;
import app.common.HistoryStore;
import app.common.LocationHelper;
import app.contract.SearchBranchView;
import app.net.api.ApiClient;

import b.s.u;

import com.fenlavik.zyh.base.BaseContract$BasePresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import e.a.f_2;
import e.a.h_2;
import e.a.v.a_2;

import java.util.List;
import java.util.Map;

/**
 * Presenter for branch search; it reads the branch history off the calling thread and hands
 * results back to the attached view.
 */
public class SearchBranchContract$SearchBranchPresenter extends BaseContract$BasePresenter<SearchBranchView> {
    public void loadBranches() {
        //网点历史
        f_2.a(emitter -> {
            emitter.a(HistoryStore.getBranchHistory());
            emitter.onComplete();
        }).b(a_2.b).c(a_2.b).a(u.b(this)).a(
                this::showBranches
        );
    }

    /**
     * The view may already be detached when results arrive; in that case the list is dropped
     * silently.
     */
    public final void showBranches(List<String> branches) {
        SearchBranchView view = getView();
        if (view != null) {
            view.dismissLoading();
            view.showHistory(branches);
        }
    }

    /**
     * location must not be null. With no stored area, area_id is sent as an empty string rather
     * than left out.
     */
    public static f_2 searchBranch(String text, Location location) {
        Bean.Area area = AreaStore.getArea();
        Map<String, Object> cmd = CMD.SearchBranchCMD(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()), area != null ? area.area_id : "", text);
        return ApiClient.Holder.INSTANCE.getBranch(cmd);
    }

    /**
     * Emits one location value and then completes, for callers that build their own stream.
     */
    public static void emitArea(h_2 emitter) {
        emitter.a(LocationHelper.getLocation());
        emitter.onComplete();
    }
}
