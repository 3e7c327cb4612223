/*
 * Contract driven by the scan and update callbacks: box goods, a scan prompt, a pickup message and
 * an update offer.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;

public interface MainView extends BaseView {
    void showBoxGoods(ArrayList<Bean.BoxGood> boxGoods, String code, int branchType);

    void showScanPrompt(String barcode);

    void showPickupMessage(String result);

    void showUpdate(Bean.Version data, boolean cancelable);
}
