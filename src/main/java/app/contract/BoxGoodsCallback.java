/*
 * Handles the box-goods reply during order creation. It looks up the presenter's view and hides
 * loading, then on success hands the goods list to showBoxGoods. With the list go the buy type
 * from the captured order message and a branch type read from the first good. On failure it only
 * toasts the error text.
 */
package app.contract;

import app.callback.AckCallback;
import app.common.AppUtils;

import com.fenlavik.zyh.contract.OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;
import java.util.List;

public class BoxGoodsCallback extends AckCallback<String, List<Bean.BoxGood>>
{
    public final OrderCreatePresenter presenter;
    public final Bean.CreateOrderMsg createOrderMsg;

    public BoxGoodsCallback(OrderCreatePresenter presenter, Bean.CreateOrderMsg createOrderMsg)
    {
        this.presenter = presenter;
        this.createOrderMsg = createOrderMsg;
    }

    @Override public void onResult(ACK<String, List<Bean.BoxGood>> ack)
    {
        OrderCreateView view = presenter.getView();
        // The view may be gone by the time the reply arrives; returning here skips all UI work,
        // including dismissLoading.
        if (view == null)
        {
            return;
        }
        view.dismissLoading();
        if (ack.isResult())
        {
            List<Bean.BoxGood> list = ack.getData();
            int buyType = createOrderMsg.buyType;
            // branch type used when no goods were returned
            int branchType = 3;
            if (list != null && !list.isEmpty())
            {
                // Only the first element is read: goods whose first item has branch_type 2 give 2,
                // while a null or empty list keeps the default.
                branchType = list.get(0).branch_type;
            }

            view.showBoxGoods((ArrayList<Bean.BoxGood>) list, buyType, branchType);
        }
        else
        {
            AppUtils.showToast(ack.getError());
        }
    }
}
