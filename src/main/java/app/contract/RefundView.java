/*
 * Refund screen contract: loading state, the list of refund types, a success signal and the
 * collected image strings.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public interface RefundView extends BaseView {
    void setLoading(boolean status);

    void showRefundTypes(List<Bean.RefundType> refundTypes);

    void showRefundSuccess();

    void showRefundImages(List<String> images);
}
