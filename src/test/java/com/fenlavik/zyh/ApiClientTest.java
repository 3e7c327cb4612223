/*
 * Calls the ApiClient singleton against the server from Shop.server() and checks three replies.
 * They are the active-area list, an order created by a newly logged-in user and read back by its
 * id, and an order refused for lack of stock. Each request becomes a blocking call by subscribing
 * an AckCallback and waiting for its reply.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.AckCallback;
import app.net.api.ApiClient;
import io.reactivex.Observable;
import stubs.server.StubServer;

/** The app's network layer against the stand-in shop server: replies reach the caller's callback as ACKs. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The callback may run on another thread, so the reply goes through an AtomicReference. The
     * wait ends once onResult has stored a non-null reply.
     */
    private static <M, D> ACK<M, D> call(Observable<ACK<M, D>> request) {
        AtomicReference<ACK<M, D>> reply = new AtomicReference<>();
        request.subscribe(new AckCallback<M, D>() {
            @Override
            public void onResult(ACK<M, D> response) {
                reply.set(response);
            }
        });
        Shop.waitFor(() -> reply.get() != null);
        return reply.get();
    }

    private static Bean.CreateOrderGood good(String storeKey, int id, String name, int number) {
        Bean.CreateOrderGood good = new Bean.CreateOrderGood();
        good.store_key = storeKey;
        good.id = id;
        good.name = name;
        good.number = number;
        // Every line is sent with type breakfast, whatever the good.
        good.type = "breakfast";
        return good;
    }

    @Test
    public void listReplyCreatedOrderAndFailureReachTheCallback() {
        StubServer server = Shop.server();
        ApiClient client = ApiClient.Holder.INSTANCE;

        ACK<List<Bean.Area>, Void> areas = call(client.getActiveAreas());
        assertTrue(areas.isResult());
        assertEquals(Arrays.asList("浦东新区", "徐汇区"), Arrays.asList(areas.msg.get(0).area_name, areas.msg.get(1).area_name));

        // The msg of the login reply serves as the user id for the orders below.
        String userId = call(client.wxLogin(CMD.AppWXLogin("code-api"))).msg;
        java.util.Map<String, Object> request = CMD.CreateOrderCMD(userId, null, 0, 6, "4", null, null, null, "0",
                new ArrayList<>(Arrays.asList(good("ZJ01-A", 101, "鲜肉包", 2), good("ZJ01-A", 102, "豆浆套餐", 1))));
        ACK<Bean.CreateOrderMsg, Void> created = call(client.createOrder(request));
        assertTrue(created.isResult());
        ACK<String, Bean.UserOrder> readBack = call(client.getOrderItems(CMD.OrderIdCMD(created.msg.order_id)));
        assertEquals(created.msg.order_no, readBack.data.order_no);
        assertEquals(2, readBack.data.items.size());
        // Two buns at 6 and one set at 9.5 give 21.5. The server's stored realAmount must equal
        // the amount the reply reports.
        assertEquals(2 * 6 + 9.5, created.msg.order_money, 0.001);
        assertEquals(created.msg.order_money, server.order(created.msg.order_no).realAmount, 0.001);

        // Good 103 is the one the branch screen shows as sold out. The reply carries the server's
        // error text instead of a result.
        java.util.Map<String, Object> soldOut = CMD.CreateOrderCMD(userId, null, 0, 6, "4", null, null, null, "0",
                new ArrayList<>(Arrays.asList(good("ZJ01-A", 103, "茶叶蛋", 1))));
        ACK<Bean.CreateOrderMsg, Void> failed = call(client.createOrder(soldOut));
        assertFalse(failed.isResult());
        assertEquals("茶叶蛋库存不足", failed.error);
    }
}
