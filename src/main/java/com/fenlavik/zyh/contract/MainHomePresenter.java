/*
 * Builds the home screen's branch data. loadBranches and searchBranches turn an area and a
 * location into branch requests. selectArea picks which area to use from the server list.
 * withLastBranch falls back to the user's own branches when a search finds none. applyBranchResult
 * passes the outcome to the view. The emit helpers push one value into an emitter and complete it,
 * so a stream can start from the current location or the stored history.
 */
package com.fenlavik.zyh.contract;

import android.location.Location;

import app.contract.MainHomeView;
import app.net.api.ApiClient;
import app.common.AppUtils;
import app.common.AreaStore;
import app.common.HistoryStore;
import app.common.LocationHelper;
import app.common.UserSession;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import static app.common.AppUtils.isEmptyCollection;

public class MainHomePresenter extends BasePresenter<MainHomeView> {

    /**
     * This subscribes and unsubscribes on Schedulers.io().
     */
    public static Observable loadBranches(Bean.Area area, Location location) {
        // Latitude and longitude are sent as decimal strings, together with the area id.
        Map<String, Object> map = CMD.BranchesCMD(
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                area.area_id);

        return ApiClient.Holder.INSTANCE.service.getBranches(map)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io());
    }

    /**
     * Copies the result and error, then on success picks the stored area if the list contains it,
     * otherwise the first entry. A stored area missing from the list falls back to index 0 without
     * being saved again. An empty list gives a successful ack with no area.
     */
    public final ACK<Bean.Area, Void> selectArea(ACK<List<Bean.Area>, Void> areaAck) {
        ACK<Bean.Area, Void> ackArea = new ACK<>();
        ackArea.setResult(areaAck.isResult()).setError(areaAck.getError());

        if (!ackArea.isResult())
            return ackArea;

        List<Bean.Area> data = areaAck.getMsg();

        if (!isEmptyCollection(data)) {
            int position = 0;
            Bean.Area area;
            if ((area = AreaStore.getArea()) != null) {
                // indexOf matches through Area.equals, so a stored copy is found only if equals
                // treats it as the same area.
                position = data.indexOf(area);
                position = position < 0 ? 0 : position;
                area = data.get(position);
            } else {
                area = data.get(position);
                // The first area is saved only when no area was stored before.
                AreaStore.saveArea(area);
            }

            ackArea.setMsg(area);
        }

        return ackArea;
    }

    public static Observable searchBranches(Bean.Area area, Location location) {
        Map<String, Object> map = CMD.SearchBranchCMD(
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                area.area_id, null);

        // Goes through ApiClient's getBranch wrapper with no fourth search argument.
        return ApiClient.Holder.INSTANCE.getBranch(map);
    }

    /**
     * Falls back to the user's own branches when the list is empty and a user id exists, blocking
     * the calling thread until they arrive. An empty list with no user gives a failed ack carrying
     * a login prompt. A non-empty list is wrapped as a success.
     */
    public final ACK<String, List<Bean.Branch>> withLastBranch(List<Bean.Branch> branches) {
        String userId = UserSession.getUserId();
        if (branches.isEmpty() && userId != null) {
            Map<String, Object> map = CMD.UserIdCMD(userId);
            ACK<String, List<Bean.Branch>> ack = ApiClient.Holder.INSTANCE.service.getUserBranches(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .blockingFirst();
            // the first entry is the branch the user used last
            if (!isEmptyCollection(ack.getData()))
                ack.getData().get(0).lastBranch = true;
            return ack;
        }

        ACK<String, List<Bean.Branch>> ack = new ACK<>();
        if (branches.isEmpty() && userId == null) {
            ack.setResult(false).setError("请先登录");
        } else {
            ack.setResult(true).setData(branches);
        }
        return ack;
    }

    /**
     * Does nothing once the view is gone. Otherwise it shows the loading state from the result
     * flag, then either the error toast or the branch list.
     */
    public static void applyBranchResult(MainHomePresenter presenter, ACK ack) {
        MainHomeView view = presenter.getView();
        if (view == null)
            return;
        view.showLoading(ack.isResult());
        if (!ack.isResult())
            AppUtils.showToast(ack.getError());
        else
            view.showBranches((List<Bean.Branch>) ack.getData());
    }

    /**
     * Emits the current location once and completes, for use with Observable.create.
     */
    public static void emitUserLocation(ObservableEmitter emit) {
        emit.onNext(LocationHelper.getLocation());
        emit.onComplete();
    }

    public static void emitBranchHistory(ObservableEmitter emit) {
        emit.onNext(HistoryStore.getUserHistory());
        emit.onComplete();
    }

    /**
     * This emits the user history, the same as emitBranchHistory.
     */
    public static void emitCachedBranches(ObservableEmitter emit) {
        // Emits one value and completes, like the location emitter.
        emit.onNext(HistoryStore.getUserHistory());
        emit.onComplete();
    }
}
