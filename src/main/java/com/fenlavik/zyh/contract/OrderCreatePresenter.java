/*
 * Places an order for the selected store goods and sends the user to the matching payment or
 * pickup step. createOrder turns the goods into order lines on an IO thread and posts them with
 * the ticket and pay fields. It checks that the reply has msg, order_no and order_id, then
 * branches on the pay type: 6 or 601 opens the WeChat or UnionPay screen with appPayRequest, 8
 * opens Sand pay with sandBaoPayInfo, and 0 calls checkOrderStatus at once. pendingOrder is the
 * state they share: checkOrderStatus works only on it, first polling the lock result and then
 * loading the order's boxes. filterTickets and formatBoxMsg are static rewrites of an ACK.
 */
package com.fenlavik.zyh.contract;

import android.text.TextUtils;

import com.rxjava.rxlife.RxLife;

import app.contract.OrderCreateFunction;
import app.contract.BoxGoodsCallback;
import app.contract.OrderCreateView;
import app.callback.AckCallback;
import app.common.StoreCache;
import app.common.AppUtils;
import com.rxjava.rxlife.ObservableLife;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.net.api.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderCreatePresenter extends BasePresenter<OrderCreateView> {

    /**
     * Order waiting for payment or a status check; null means none. createOrder sets it only on a
     * branch that goes on to payment or checking, and checkOrderStatus stops with a toast when it
     * is null or has no order_id.
     */
    public Bean.CreateOrderMsg pendingOrder;

    public void createOrder(
            String user_id,
            String branch_business_id,
            List<Bean.StoreGood> items,
            int buyType,
            int requestedPayType,
            double order_money,
            String ticket_id,
            String buy_ticket_number,
            String buy_ticket_money,
            String buy_ticket_fee,
            String buy_ticket_use
    ) {
        // Cleared before the request so that a later checkOrderStatus call cannot pick up an order
        // from an earlier attempt while this one is in flight.
        pendingOrder = null;
        // A non-positive amount forces pay type 0. For example, order_money 0 with
        // requestedPayType 6 gives 0, while 12.5 keeps 6.
        final int payType = order_money <= 0 ? 0 : requestedPayType;
        ((ObservableLife) Observable.create(emitter -> {
            // The conversion runs inside Observable.create, so with subscribeOn(io) the StoreCache
            // lookups happen off the calling thread.
            List<Bean.CreateOrderGood> orderGoods = new ArrayList<>(items.size());
            for (Bean.StoreGood o : items) {
                Bean.CreateOrderGood goods = new Bean.CreateOrderGood();
                goods.store_key = o.store_key;
                goods.buy_type = o.buy_type;
                goods.type = o.type;
                goods.product_code = o.product_code;
                goods.id = o.product_id;
                goods.name = o.name;
                goods.price = AppUtils.formatPriceShort(o.price);
                // The quantity comes from StoreCache, not from the item; a missing count is sent
                // as 0.
                Integer count = StoreCache.findCount(o);
                goods.number = count == null ? 0 : count;
                orderGoods.add(goods);
            }
            emitter.onNext(orderGoods);
            emitter.onComplete();
        })
        .flatMap((Function) (Function<List, ObservableSource>) goods -> {
            // The adjusted payType is sent, so an order with no amount is requested as type 0.
            Map<String,Object> map = CMD.CreateOrderCMD(
                user_id,
                ticket_id,
                buyType,
                payType,
                branch_business_id,
                buy_ticket_number,
                buy_ticket_money,
                buy_ticket_fee,
                buy_ticket_use,
                goods
            );
            return ApiClient.Holder.INSTANCE.service.createOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
        })
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .as(RxLife.asOnMain(this)))
        .subscribe(new AckCallback<Bean.CreateOrderMsg, Void>() {
            // asOnMain delivers this on the main thread. If the view is gone, nothing is shown and
            // pendingOrder is left as it is.
            @Override public void onResult(ACK<Bean.CreateOrderMsg, Void> ack) {
                OrderCreateView view = getView();
                if (view == null) return;
                // Cleared again, so every early return below leaves no pending order.
                pendingOrder = null;
                if (!ack.isResult()) {
                    view.dismissLoading();
                    AppUtils.showToast(ack.getError());
                    return;
                }
                Bean.CreateOrderMsg msg = ack.getMsg();
                if (msg == null) {
                    view.dismissLoading();
                    AppUtils.showToast("下单失败，msg为空");
                    return;
                }
                if (TextUtils.isEmpty(msg.order_no)) {
                    view.dismissLoading();
                    AppUtils.showToast("下单失败，order_no为空");
                    return;
                }
                if (TextUtils.isEmpty(msg.order_id)) {
                    view.dismissLoading();
                    AppUtils.showToast("下单失败，order_id为空");
                    return;
                }

                // a free order needs no payment step
                int currentPayType = msg.order_money <= 0 ? 0 : payType;
                // The server's order_money overrides the request, so a reply with 0 takes case 0
                // even when payType was 6. Any type not listed matches default and nothing more
                // happens here.
                switch (currentPayType) {
                    default:
                        break;
                    case 6:
                    case 601: {
                        view.dismissLoading();
                        if (!TextUtils.isEmpty(msg.appPayRequest)) {
                            // Set before the pay screen opens. payType and buyType are stamped
                            // onto msg because checkOrderStatus later reads buyType from
                            // pendingOrder.
                            pendingOrder = msg;
                            msg.payType = currentPayType;
                            msg.buyType = buyType;
                            String requestJson = msg.appPayRequest;
                            // Both 6 and 601 pass the same appPayRequest string; only the screen
                            // they open differs.
                            if (currentPayType == 6) {
                                view.openWeChatPay(requestJson);
                            }else {
                                view.openUnionPay(requestJson);
                            }
                        }else {
                            AppUtils.showToast("下单失败, appPayRequest为空");
                        }
                        break;
                    }
                    case 8: {
                        view.dismissLoading();
                        if (!TextUtils.isEmpty(msg.sandBaoPayInfo)) {
                            pendingOrder = msg;
                            msg.payType = currentPayType;
                            msg.buyType = buyType;
                            view.openSandPay(msg.sandBaoPayInfo);
                        }else {
                            AppUtils.showToast("下单失败, sandBaoPayInfo为空");
                        }
                        break;
                    }
                    // Free order: loading stays up and the status check starts right away with no
                    // pay screen.
                    case 0: {
                        pendingOrder = msg;
                        msg.payType = currentPayType;
                        msg.buyType = buyType;
                        checkOrderStatus();
                        break;
                    }
                }
            }
        });
    }

    public void checkOrderStatus() {
        OrderCreateView view = getView();
        if (view == null) return;
        if (pendingOrder == null || TextUtils.isEmpty(pendingOrder.order_id)) {
            view.dismissLoading();
            AppUtils.showToast("下单失败, order_id为空");
            return;
        }

        // Held in a final local so the nested callbacks keep working on this order even if
        // pendingOrder is replaced meanwhile.
        final Bean.CreateOrderMsg order = pendingOrder;

        // An order_id of "0" skips the server. The view gets null goods with count 0, and the
        // toast text depends on whether buyType is 0.
        if ("0".equals(order.order_id)) {
            view.dismissLoading();
            view.showBoxGoods(null, order.buyType, 0);
            AppUtils.showToast(order.buyType == 0 ? "现场购买，请取货" : "下单成功");
            return;
        }

        view.showLoading("查询状态...");

        // The lock result is asked for by order id. delay holds the reply for one second before it
        // reaches the main thread.
        Map<String,Object> map = CMD.OrderIdCMD(order.order_id);
        ((ObservableLife) ApiClient.Holder.INSTANCE.service.getLockResult(map)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .delay(1L, TimeUnit.SECONDS)
            .as(RxLife.asOnMain(this)))
            .subscribe(new AckCallback<String, String>() {
                @Override public void onResult(ACK<String, String> ack) {
                    OrderCreateView view = getView();
                    if (view == null) return;
                    if (!ack.isResult()) {
                        view.dismissLoading();
                        AppUtils.showToast(ack.getError());
                        return;
                    }
                    // Only the data value "0" continues to the box lookup; any other value ends
                    // with the lock-failure toast.
                    if ("0".equals(ack.getData())) {
                        view.showLoading("查询格子...");
                        // The boxes are fetched with the same order id, mapped by
                        // OrderCreateFunction and delayed one second. BoxGoodsCallback receives
                        // this presenter and the captured order.
                        Map<String,Object> boxMap = CMD.OrderIdCMD(order.order_id);
                        ((ObservableLife) ApiClient.Holder.INSTANCE.service.getBoxes(boxMap)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .map(OrderCreateFunction.INSTANCE)
                            .delay(1L, TimeUnit.SECONDS)
                            .as(RxLife.asOnMain(OrderCreatePresenter.this)))
                            .subscribe(new BoxGoodsCallback(OrderCreatePresenter.this, order));
                    }else {
                        view.dismissLoading();
                        AppUtils.showToast("订单锁定失败");
                    }
                }
            });
    }

    /**
     * Rewrites the TicketMsg inside ack in place and returns the same ack. On success msg must be
     * a Bean.TicketMsg, or the cast fails. A null or empty ticket list returns without touching
     * enableCount or minTicket.
     */
    public static ACK filterTickets(double order_money, ACK ack) {
        if (ack.isResult() && ack.getMsg() != null) {
            List<Bean.Ticket> tickets = ((Bean.TicketMsg) ack.getMsg()).data;
            if (AppUtils.isEmptyCollection(tickets)) {
                return ack;
            }

            // counts the usable tickets and keeps the one with the highest price
            Bean.Ticket minTicket = null;
            for (Bean.Ticket ticket : tickets) {
                double condition_price = -1;
                try {
                    condition_price = Double.parseDouble(ticket.condition_price);
                }catch (Exception e){
                    // an unparsable condition counts as no minimum
                }
                double price = ticket.price;

                // The order must exceed the condition strictly. For example, with order_money 20:
                // a ticket with condition "20" and price 3 fails, one with "10" and price 5
                // passes, and one with "abc" and price 2 passes through the -1 default.
                // enableCount rises by 2 and minTicket becomes the price 5 ticket.
                if (order_money > condition_price) {
                    // A later ticket with an equal price does not replace the earlier one.
                    if (minTicket == null || minTicket.price < price) {
                        minTicket = ticket;
                    }
                    ((Bean.TicketMsg) ack.getMsg()).enableCount++;
                }
            }
            ((Bean.TicketMsg) ack.getMsg()).minTicket = minTicket;
        }
        return ack;
    }

    /**
     * Joins the boxes into text, one line of section, two spaces and box each, and stores it as
     * msg. On success the data must be a List of Bean.BoxGood. For example, A/3 and B/7 give "A
     * 3\nB  7". An empty list leaves msg unchanged.
     */
    public static ACK formatBoxMsg(ACK ack) {
        if (ack.isResult() && ack.getData() != null) {
            List<Bean.BoxGood> items = (List<Bean.BoxGood>) ack.getData();
            StringBuilder builder = AppUtils.getThreadBuilder();
            for (Bean.BoxGood o: items) {
                builder.append(o.section).append("  ").append(o.box).append("\n");
            }
            if (builder.length() > 0) {
                // Drops the newline after the last line.
                builder.setLength(builder.length() - 1);
                ack.setMsg(builder.toString());
            }
        }
        return ack;
    }
}
