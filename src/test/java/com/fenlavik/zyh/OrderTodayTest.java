/*
 * Checks the today's-orders screen under Robolectric against the test server that Shop runs.
 * Helpers create and pay orders through the app's own ApiService. They then build
 * OrderTodayActivity with chosen extras and wait until its adapter holds an exact row count. In
 * both tests the first row is the pickup block, and each further row is one order card. ScanTest
 * reuses freshStart, paidOrder, good, api, open and branchName, so these helpers serve both
 * classes.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.fenlavik.zyh.ui.BranchActivity;
import com.fenlavik.zyh.ui.OrderTodayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.HistoryStore;
import app.net.api.ApiClient;
import app.net.api.ApiService;
import app.store.holder.ButtonListBinding;
import app.util.PayHelper;

@RunWith(RobolectricTestRunner.class)
public class OrderTodayTest {

    /**
     * freshStart runs first so the server is back at its seed and the router context points at
     * this test's application before any screen is built. Storage read and write are then granted
     * on the application's shadow.
     */
    @Before
    public void setUp() {
        freshStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the stand-in and lets the user's live data start over: it keeps the screens of earlier tests. */
    static void freshStart() {
        Shop.server();
        // The field is static, so it outlives the Robolectric application that each test gets.
        PayHelper.userLiveData = null;
    }

    /** An order at branch 4 (cabinet A) made through the app's client and paid by the test. */
    static Bean.CreateOrderMsg paidOrder(String userId) {
        // Two goods from store key ZJ01-A, ids 201 and 101, one unit each, so the first test's
        // card shows two good names.
        return paidOrder(userId, "4", good("ZJ01-A", 201, 1), good("ZJ01-A", 101, 1));
    }

    static Bean.CreateOrderMsg paidOrder(String userId, String branchId, Bean.CreateOrderGood... items) {
        // blockingFirst waits for the request observable's first reply, so the order exists on the
        // server before it is marked paid.
        Bean.CreateOrderMsg msg = api().createOrder(CMD.CreateOrderCMD(userId, null, 0, 6, branchId,
                null, null, null, null, List.of(items))).blockingFirst().getMsg();
        // markPaid must report true; otherwise the test fails here rather than later on a screen
        // that shows an unpaid order.
        assertTrue(Shop.server().markPaid(msg.order_no));
        return msg;
    }

    static Bean.CreateOrderGood good(String storeKey, int id, int number) {
        Bean.CreateOrderGood good = new Bean.CreateOrderGood();
        good.store_key = storeKey;
        good.id = id;
        good.number = number;
        return good;
    }

    /**
     * This is the same service instance the app's screens use, so test requests and screen
     * requests reach one server.
     */
    static ApiService api() {
        return ApiClient.Holder.INSTANCE.service;
    }

    /** Today's orders opened with these extras, once its rows have loaded. */
    static OrderTodayActivity open(Intent intent, int rows) {
        // setup() takes the activity through create, start and resume; idleFor then moves the
        // paused main looper's clock 250 ms so delayed posts run.
        OrderTodayActivity today = Robolectric.buildActivity(OrderTodayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The count must match exactly: a list that overshoots never matches, and waitFor fails
        // after its 10 s limit.
        Shop.waitFor(() -> today.adapter.getItemCount() == rows);
        return today;
    }

    static String branchName(OrderTodayActivity today) {
        return ((TextView) today.findViewById(R.id.branchName)).getText().toString();
    }

    @Test
    public void afterPayingShowsPickupNumbersAndTheOrderCard() {
        String userId = Shop.signIn("today-1");
        // Clearing the history preferences leaves only this order's branch for the history check
        // below.
        HistoryStore.getPrefs().edit().clear().commit();
        Bean.CreateOrderMsg order = paidOrder(userId);
        // What the order screen does once paid: lock boxes, fetch them, open today's orders.
        assertEquals("0", api().getLockResult(CMD.OrderIdCMD(order.order_id)).blockingFirst().getData());
        // The boxes are copied into an ArrayList because putParcelableArrayListExtra takes that
        // type.
        ArrayList<Bean.BoxGood> pick = new ArrayList<>(api().getBoxes(CMD.OrderIdCMD(order.order_id)).blockingFirst().getData());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTodayActivity.class)
                .putParcelableArrayListExtra("pick", pick).putExtra("branchId", "4")
                .putExtra("branchType", pick.get(0).branch_type).putExtra("buyType", 0);
        // Two rows: the pickup block with the box numbers, and the one order card.
        OrderTodayActivity today = open(intent, 2);
        List<String> texts = Shop.texts(today);
        assertTrue(today.adapter.differ.readOnlyList.get(0).pickNumbersHolder);
        assertTrue(texts.containsAll(List.of(pick.get(0).box, "张江科创园店", "浦东新区科苑路88号1楼", "订单号：" + order.order_no, "红烧牛腩饭", "鲜肉包")));
        // The branch reaches the history after the screen loads, so the check waits instead of
        // reading at once.
        Shop.waitFor(() -> !HistoryStore.getUserHistory().isEmpty());
        assertEquals("4", HistoryStore.getUserHistory().get(0).id);

        RecyclerView list = ((ButtonListBinding) today.binding).recycleView;
        // With checkActivities(true), starting an intent that no activity resolves throws, so the
        // map button finds no map app and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Shop.click(list.getChildAt(0).findViewById(R.id.goToMap));
        assertEquals("请安装高德或百度地图App中的任意一个", ShadowToast.getTextOfLatestToast());

        // The check is turned off again so the call intent is recorded instead of rejected;
        // CALL_PHONE lets the button start it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Shop.click(list.getChildAt(0).findViewById(R.id.goToCall));
        Intent call = shadowOf(today).getNextStartedActivity();
        assertEquals("tel:4000000000", call.getDataString());

        Shop.click(today.findViewById(R.id.buyAgain));
        // The branch screen's start is recorded on the application's queue, not the activity's,
        // and it carries the order's branch id.
        Intent branch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BranchActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("4", branch.getStringExtra("branchId"));
        // Buying again also finishes today's orders.
        assertTrue(today.isFinishing());
    }

    @Test
    public void pickupBlockTakesTheGivenBranchElseTheNewestOrders() {
        String userId = Shop.signIn("today-2");
        // The intent has no extras yet; with no order the adapter still holds the pickup block as
        // its single row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTodayActivity.class);
        // No order today: the pickup block alone, without numbers.
        OrderTodayActivity today = open(intent, 1);
        assertEquals(View.GONE, today.findViewById(R.id.pickNumLabel).getVisibility());
        assertTrue(today.adapter.differ.readOnlyList.get(0).pickNumbersHolder);

        paidOrder(userId);
        // Branch 4 is paid first and branch 5 second, so branch 5's order is the newest; with both
        // cards the screen has three rows. The later putExtra changes the same intent, so the last
        // open differs only by the branch extra.
        paidOrder(userId, "5", good("LJZ01-1", 501, 1));
        // Without a branch the block shows the newest order's branch.
        assertEquals("陆家嘴中心店", branchName(open(intent, 3)));
        // A branch given wins.
        assertEquals("张江科创园店", branchName(open(intent.putExtra("branchId", "4"), 3)));
    }
}
