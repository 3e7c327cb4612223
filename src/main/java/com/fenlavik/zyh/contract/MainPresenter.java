package com.fenlavik.zyh.contract;

import app.contract.MainView;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public class MainPresenter extends BasePresenter<MainView> {

    public int pickupFailCount = 0;
    public long lastScanTime = 0;

    /**
     * A successful ack is turned into a failure unless the server version is newer on some part, so
     * callers treat result true as an update offer.
     */
    public final ACK<String, Bean.Version> checkVersion(ACK<String, Bean.Version> ack) {
        if (!ack.isResult())
            return ack;
        Bean.Version version = ack.getData();
        // type 2 or a missing version skips the comparison, leaving the ack as is.
        if (version == null || version.type == 2 || version.version == null)
            return ack;

        // compare the server version with this client's, part by part
        String[] servVers = version.version.split("\\.", 3);
        // The client version is fixed here. The split limit of 3 keeps anything after the second
        // dot inside the third part.
        String[] clientVers = "1.1.9".split("\\.", 3);
        // Only a server version newer on some part is an update; an equal one, or "1.1" against
        // "1.1.9", is not.
        for (int i = 0; i < clientVers.length; i++) {
            String cVer = clientVers[i];
            if (i >= servVers.length)
                break;
            String sVer = servVers[i];
            // numeric parts: the longer one is the larger number
            int diff = cVer.length() != sVer.length()
                    ? cVer.length() - sVer.length()
                    : cVer.compareTo(sVer);
            // Example: server "1.2.0" against "1.1.9" gives "1" vs "2" on the second part, so diff
            // is -1 and the ack is offered. Server "1.1.10" against "1.1.9" has a longer third
            // part, so it also counts as newer.
            if (diff < 0)
                return ack;
            if (diff > 0) {
                break;
            }
        }
        // Reached when every compared part is equal, or when a client part is larger first.
        ack.setError("没有更新");
        ack.setResult(false);
        return ack;
    }
}
