/*
 * Takes goods from the cart of branch 4 through the order screen to payment, and checks both the
 * amounts the screens show and the orders the server records. Each test signs in a new WeChat user
 * and fills the cart on one branch screen. settle builds the order screen from the intent the
 * branch screen sends, and submit returns the order the server made. The test finishes payment
 * itself: it marks the order paid on the server, then replays the payment app's answer as an
 * activity result, a WeChat response or a broadcast. Started screens and apps come from one shared
 * queue, which started and opened drain.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.fenlavik.zyh.ui.BranchActivity;
import com.fenlavik.zyh.ui.OrderCreateActivity;
import com.fenlavik.zyh.ui.OrderPaymentActivity;
import com.fenlavik.zyh.ui.OrderTodayActivity;
import com.fenlavik.zyh.ui.RedEnveDetailActivity;
import com.fenlavik.zyh.ui.RedEnveSelectActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.UserSession;
import app.common.WeChatHelper;
import app.net.api.ApiClient;
import app.store.holder.ButtonRecyclerItemBinding;
import app.store.holder.CheckCardBinding;
import app.store.holder.DetailPageBinding;
import app.store.holder.FilterFormBinding;
import stubs.server.Shop.Order;
import stubs.server.StubServer;

/** Checkout: the order screen from a filled cart, its amounts and red envelopes, the order and its payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp")
public class CheckoutTest {
    /**
     * Appended to the login code so each setUp signs in with a code not used before in this run.
     */
    private static int users;
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private String userId;
    private BranchActivity branch;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
        // Both static fields are cleared so this test's application builds them anew instead of
        // reusing earlier instances.
        UserSession.prefs = null;
        WeChatHelper.api = null;
        // Registered as installed so the app treats WeChat as available.
        install("com.tencent.mm");
        // Signed in as WXEntryActivity signs in with WeChat's code.
        ACK<String, Bean.UserInfo> login = ApiClient.Holder.INSTANCE.wxLogin(CMD.AppWXLogin("checkout" + users++)).blockingFirst();
        UserSession.saveUser(login.getData());
        userId = login.getData().userId;
    }

    /** The meals are picked up (their boxes opened), so the cabinet has free boxes for the next tests. */
    @After
    public void pickUp() {
        // Fetches only this user's orders that have boxes and are not yet taken (take 0).
        for (Order order : server.orders())
            if (userId.equals(order.userId) && !order.boxes.isEmpty() && order.take == 0)
                ApiClient.Holder.INSTANCE.fetchVending(CMD.OrderIdCMD(order.id)).blockingFirst();
    }

    private ShadowPackageManager install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        // Returned so a test can add the package's activities, as the Sand case does.
        return packages;
    }

    /** Waits for the app's replies while the screens' clock runs on (their delayed posts). */
    private static void until(BooleanSupplier condition) {
        // Every check first runs the main looper on 100 ms, so timers and count-downs keep
        // advancing while the test waits.
        Shop.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The next screen the app opened of this class, passing over the other apps it opened. */
    private Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        until(() -> {
            // Each intent read here is consumed. Those for other classes, and implicit ones with
            // no component, are dropped and never reach opened.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** The screens and apps opened since the last look: screens by class, other apps by package. */
    private List<String> opened() {
        List<String> names = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            names.add(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getPackage());
        return names;
    }

    /** The UnionPay wallet that the screen opened for its answer. */
    private static ShadowActivity.IntentForResult wallet(Activity screen) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null && !"com.unionpay".equals(next.intent.getPackage())) ;
        return next;
    }

    /** Puts units of a good into the cart with its + button on branch 4's screen, opening it the first time. */
    private void add(String name, int units) {
        // Built once per test, so every add goes into the same screen and the same cart.
        if (branch == null) {
            branch = Robolectric.buildActivity(BranchActivity.class, new Intent(app, BranchActivity.class).putExtra("branchId", "4")).setup().get();
            Shop.waitForMenu(branch);
        }
        Shop.add(branch, name, units);
    }

    /** Settle on the branch screen: the order screen started with the intent it sends. */
    private ActivityController<OrderCreateActivity> settle() {
        ActivityController<OrderCreateActivity> controller = Robolectric.buildActivity(OrderCreateActivity.class, Shop.settle(branch)).setup();
        // The envelope data arrives after setup, and the checks that follow read it.
        until(() -> controller.get().ticketMsg != null);
        return controller;
    }

    /** Submits the order, confirming the new user's prompt when it shows, and returns it as the server made it. */
    private Order submit(OrderCreateActivity screen) {
        // The new order is taken to be the one appended at index before.
        int before = server.orders().size();
        Shop.click(((DetailPageBinding) screen.binding).confirm);
        // The prompt shows only on a new user's first submits, as
        // aNewUserConfirmsOnlyTheFirstThreeSubmits checks.
        if (screen.confirmDialog != null && screen.confirmDialog.isShowing()) Shop.click(screen.confirmDialog.binding.confirm);
        until(() -> server.orders().size() > before);
        return server.orders().get(before);
    }

    /** The envelope row: the select screen, a tap on a row (or on 不使用红包 for -1), then back to the order screen. */
    private void chooseEnvelope(ActivityController<OrderCreateActivity> order, int row) {
        Shop.click(((DetailPageBinding) order.get().binding).redEnveUseLayout);
        RedEnveSelectActivity select = Robolectric.buildActivity(RedEnveSelectActivity.class, started(RedEnveSelectActivity.class)).setup().get();
        ButtonRecyclerItemBinding binding = (ButtonRecyclerItemBinding) select.binding;
        // Waits until every envelope has a laid-out row, so a row index can be tapped.
        until(() -> binding.recycleView.getChildCount() == select.ticketMsg.data.size());
        if (row >= 0) Shop.click(binding.recycleView.getChildAt(row));
        Shop.click(row >= 0 ? binding.confirm : binding.ticketNoUse);
        // The select screen sends the order screen a new intent, which is fed to the existing
        // order screen rather than a fresh one.
        order.newIntent(started(OrderCreateActivity.class));
    }

    /** Today's orders open with the boxes the server locked for the order. */
    private static void assertBoxes(Intent today, Order order) {
        List<String> pick = new ArrayList<>();
        for (Bean.BoxGood good : today.<Bean.BoxGood>getParcelableArrayListExtra("pick")) pick.add(good.box);
        // The boxes must match the server's lock in order, and there must be exactly one.
        assertEquals(new ArrayList<>(order.boxes.values()), pick);
        assertEquals(1, pick.size());
    }

    private String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void cartOrderPaidThroughUnionPayOpensTodaysOrdersWithItsBoxes() {
        install("com.unionpay");
        add("鲜肉包", 1);
        add("红烧牛腩饭", 1);
        ActivityController<OrderCreateActivity> controller = settle();
        OrderCreateActivity screen = controller.get();
        DetailPageBinding binding = (DetailPageBinding) screen.binding;
        // Goods by meal with their prices, and the 30-3 tier that 34 reaches.
        assertEquals(List.of("早餐", "¥6.0", "午餐", "¥28.0"), Shop.texts(screen).subList(1, 5));
        assertTrue(Shop.texts(screen).containsAll(List.of("红烧牛腩饭", "x1", "鲜肉包", "¥6.0", "-¥3", "暂无可用红包")));
        // 6 + 28 = 34 reaches the 30-3 tier, leaving 31 to pay.
        assertEquals("¥31.0", text(binding.seventhLabel));

        Shop.click(binding.unionPay);
        Order order = submit(screen);
        assertEquals(601, order.payment);
        assertEquals(0, order.buyType);
        // The server's amounts match the screen: 34 before the discount, 3 off, 31 paid.
        assertEquals(List.of(34.0, 3.0, 31.0), List.of(order.orderAmount, order.rebate, order.realAmount));
        assertEquals(List.of("鲜肉包", "红烧牛腩饭"), List.of(order.lines.get(0).name, order.lines.get(1).name));
        assertEquals(List.of(1, 1), List.of(order.lines.get(0).number, order.lines.get(1).number));

        until(() -> opened().contains("com.unionpay"));
        ShadowActivity.IntentForResult wallet = wallet(screen);
        // Back from the wallet: the paying dialog asks, and the server says the order is not paid.
        controller.pause().stop().restart().start().resume();
        until(() -> screen.payingDialog != null && screen.payingDialog.isShowing());
        Shop.click(screen.payingDialog.binding.confirm);
        until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid answer opens nothing.
        assertEquals(List.of(), opened());

        // The wallet reports the payment the test made: the boxes are locked and today's orders open.
        assertTrue(server.markPaid(order.orderNo));
        shadowOf(screen).receiveResult(wallet.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        Intent today = started(OrderTodayActivity.class);
        assertBoxes(today, order);
        Bean.BoxGood pick = today.<Bean.BoxGood>getParcelableArrayListExtra("pick").get(0);
        // buyType is 0 because the reserve button was not tapped; tapping it gives 2.
        assertEquals(List.of("A柜", "4", 1, 0), List.of(pick.section, today.getStringExtra("branchId"),
                today.getIntExtra("branchType", -1), today.getIntExtra("buyType", -1)));
    }

    @Test
    public void envelopeRefusedThenChosenChangesThePayAmount() {
        // A 5 envelope with condition 20, and 28 is above 20, so it can be used.
        String card = server.giveEnvelope(userId, 5, "20", 30);
        add("红烧牛腩饭", 1);
        ActivityController<OrderCreateActivity> controller = settle();
        OrderCreateActivity screen = controller.get();
        DetailPageBinding binding = (DetailPageBinding) screen.binding;
        assertEquals("最大可用红包5元", text(binding.eighthLabel));

        chooseEnvelope(controller, -1);
        assertEquals("暂不使用红包", text(binding.ninthLabel));
        // With no envelope the full 28 is due.
        assertEquals("¥28.0", text(binding.seventhLabel));

        chooseEnvelope(controller, 0);
        assertEquals("-¥5  ", text(binding.ninthLabel));
        // With row 0, 28 - 5 = 23.
        assertEquals("¥23.0", text(binding.seventhLabel));
        assertEquals("已优惠5.0元", text(binding.thirteenthLabel));
        Order order = submit(screen);
        assertEquals(card, order.ticketCard);
        assertEquals(screen.payAmount, order.realAmount, 0.001);
    }

    @Test
    public void envelopesOverTheAmountAreFilteredAndTheDearestFirstOneIsBest() {
        String best = server.giveEnvelope(userId, 5, "20", 30);
        server.giveEnvelope(userId, 8, "28", 30);   // 28 is not above its condition
        server.giveEnvelope(userId, 5, "", 30);     // no condition; as dear as the first
        server.giveEnvelope(userId, 2, "10", 30);
        add("红烧牛腩饭", 1);
        OrderCreateActivity screen = settle().get();
        // The first 5 given wins over the unconditional 5 of equal value. The 8 is worth more but
        // cannot be used.
        assertEquals(best, screen.ticketMsg.minTicket.discount_card);
        // 3 of the 4 are usable, because only the one needing more than 28 is left out.
        assertEquals(3, screen.ticketMsg.enableCount);
        assertEquals("最大可用红包5元", text(((DetailPageBinding) screen.binding).eighthLabel));

        Shop.click(((DetailPageBinding) screen.binding).redEnveUseLayout);
        RedEnveSelectActivity select = Robolectric.buildActivity(RedEnveSelectActivity.class, started(RedEnveSelectActivity.class)).setup().get();
        RecyclerView list = ((ButtonRecyclerItemBinding) select.binding).recycleView;
        // All 4 envelopes are listed, the unusable one included, and row 1 must be laid out before
        // it is tapped.
        until(() -> select.adapter.getItemCount() == 4 && list.getChildCount() > 1);
        assertEquals("可用红包：3张", text(((ButtonRecyclerItemBinding) select.binding).coupons));
        Shop.click(list.getChildAt(1));
        assertEquals("大于28元才可使用该红包", ShadowToast.getTextOfLatestToast());
        // Tapping an unusable row selects nothing.
        assertNull(select.adapter.selectedTicket);
    }

    @Test
    public void envelopePackBoughtAddsItsFeeAndUsedTakesOffItsEnvelope() {
        add("红烧牛腩饭", 1);
        ActivityController<OrderCreateActivity> controller = settle();
        OrderCreateActivity screen = controller.get();
        DetailPageBinding binding = (DetailPageBinding) screen.binding;
        // There are no envelopes yet, so the pack offer shows.
        assertEquals(List.of("暂无可用红包", "买红包包，本单立减"), List.of(text(binding.ninthLabel), text(binding.eighthLabel)));
        assertEquals(View.VISIBLE, binding.redEnveBuy.getVisibility());

        // Bought only: the pack's 15 is added to the goods' 28.
        Shop.click(binding.redEnveBuy);
        RedEnveDetailActivity detail = Robolectric.buildActivity(RedEnveDetailActivity.class, started(RedEnveDetailActivity.class)).setup().get();
        assertEquals("5个4元红包，大于15元可用，售价¥15.0", text(((CheckCardBinding) detail.binding).text));
        Shop.click(((CheckCardBinding) detail.binding).card);
        Shop.click(((CheckCardBinding) detail.binding).layout);
        // The detail screen answers with a new intent for the order screen, which is fed to the
        // existing one.
        controller.newIntent(started(OrderCreateActivity.class));
        assertEquals(List.of("暂不使用红包", "包含红包购买15.0元", "¥43.0"),
                List.of(text(binding.ninthLabel), text(binding.tenthLabel), text(binding.seventhLabel)));

        // Bought and used: one of its 4 envelopes comes off the order.
        Shop.click(binding.redEnveBuy);
        detail = Robolectric.buildActivity(RedEnveDetailActivity.class, started(RedEnveDetailActivity.class)).setup().get();
        Shop.click(((CheckCardBinding) detail.binding).checkBox);
        Shop.click(((CheckCardBinding) detail.binding).layout);
        controller.newIntent(started(OrderCreateActivity.class));
        // Using one of the pack's 4 envelopes gives 43 - 4 = 39.
        assertEquals(List.of("-¥4  ", "¥39.0", "已优惠4.0元"),
                List.of(text(binding.ninthLabel), text(binding.seventhLabel), text(binding.thirteenthLabel)));
        Order order = submit(screen);
        // The server keeps the pack fee and the envelope part apart from the amount paid.
        assertEquals(List.of(15.0, 4.0, 39.0), List.of(order.packFee, order.promoCardPay, order.realAmount));
        assertEquals(screen.payAmount, order.realAmount, 0.001);
    }

    /** WeChat's side of a mini-program launch, which the WeChat SDK asks for through WeChat's provider. */
    public static class WeChat extends ContentProvider {
        /**
         * Static so the test can read it without the provider instance, and reset by the test
         * before use.
         */
        static String[] launch;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Only the mini-program launch path is recorded, and its selection args are where the
            // test looks for the order number.
            if ("/launchWXMiniprogram".equals(uri.getPath())) launch = args;
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void eachPayMethodStartsItsPaymentAndAFreeOrderGoesStraightOn() throws Exception {
        // A count of 3 puts this user past the three confirming prompts, so submits go straight
        // through.
        UserSession.getPrefs().edit().putInt("orderCount", 3).apply();
        WeChat.launch = null;
        // Registered at WeChat's provider authority so the SDK's query reaches this class.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        // WeChat through ChinaUMS, the default: WeChat's pay mini-program opens with the order's pay data.
        add("鲜肉包", 1);
        ActivityController<OrderCreateActivity> weChat = settle();
        // paying keeps the first screen for the lambda below, because screen is reassigned later.
        OrderCreateActivity screen = weChat.get(), paying = screen;
        Order order = submit(screen);
        // 6 is what the server records for the default method.
        assertEquals(6, order.payment);
        until(() -> WeChat.launch != null);
        assertTrue(String.join(",", WeChat.launch).contains(order.orderNo));
        // Back from WeChat the paying dialog asks and the order is not paid; WeChat's answer, once paid, goes on.
        weChat.pause().stop().restart().start().resume();
        until(() -> paying.payingDialog != null && paying.payingDialog.isShowing());
        Shop.click(screen.payingDialog.binding.confirm);
        until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.markPaid(order.orderNo));
        // The mini-program's response to the app, sent after the order is marked paid.
        Shop.weChatReplies(new WXLaunchMiniProgram.Resp());
        assertBoxes(started(OrderTodayActivity.class), order);

        // Sand: the wallet opens with the pay info; its broadcast for this trade number, once paid, goes on.
        ShadowPackageManager packages = install("com.sand.sandbao");
        ComponentName wallet = new ComponentName("com.sand.sandbao", "com.sand.sandbao.Main");
        packages.addActivityIfNotPresent(wallet);
        // A MAIN/LAUNCHER activity is registered so the wallet package has a launch intent the app
        // can start.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(wallet, launcher);
        screen = settle().get();
        Shop.click(((DetailPageBinding) screen.binding).sandPay);
        order = submit(screen);
        assertEquals(8, order.payment);
        // peek waits without taking the intent off the queue, and the next line takes it.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sand = shadowOf(app).getNextStartedActivity();
        assertEquals("com.sand.sandbao", sand.getPackage());
        assertTrue(sand.getStringExtra("payInfo").contains(order.orderNo));
        assertTrue(server.markPaid(order.orderNo));
        // Restricted to the app's package and carrying the order number as tn.
        app.sendBroadcast(new Intent("com.sand.sandbao.sps.broadcast").setPackage(app.getPackageName())
                .putExtra("tn", order.orderNo).putExtra("respCode", "0000"));
        assertBoxes(started(OrderTodayActivity.class), order);

        // An envelope above the amount: nothing to pay, no payment app, today's orders at once.
        server.giveEnvelope(userId, 10, "", 30);
        ActivityController<OrderCreateActivity> free = settle();
        chooseEnvelope(free, 0);
        assertEquals("¥0", text(((DetailPageBinding) free.get().binding).seventhLabel));
        order = submit(free.get());
        assertEquals(List.of(0, 2, 0.0), List.of(order.payment, order.st, order.realAmount));
        List<String> opened = new ArrayList<>();
        // Each opened call drains the queue, so names are gathered across polls. The check that
        // follows shows that only today's orders opened.
        until(() -> opened.addAll(opened()) && opened.contains(".ui.OrderTodayActivity"));
        assertEquals(List.of(".ui.OrderTodayActivity"), opened);
        assertFalse(order.boxes.isEmpty());
    }

    @Test
    public void aNewUserConfirmsOnlyTheFirstThreeSubmits() {
        add("宫保鸡丁饭", 1);
        OrderCreateActivity screen = settle().get();
        // Each of the three submits shows a prompt and, though cancelled, raises orderCount by
        // one.
        for (int prompt = 1; prompt <= 3; prompt++) {
            // The second and third submits are for 预订购买 (buy type 2).
            if (prompt == 2) Shop.click(((DetailPageBinding) screen.binding).reserveBuy);
            Shop.click(((DetailPageBinding) screen.binding).confirm);
            assertTrue(screen.confirmDialog.isShowing());
            assertEquals(prompt == 1 ? "确定进行【现场购买】吗？" : "确定进行【预定购买】吗？", screen.confirmDialog.binding.confirmText.getText().toString());
            Shop.click(screen.confirmDialog.binding.cancel);
            assertEquals(prompt, UserSession.getPrefs().getInt("orderCount", 0));
        }
        // At a count of 3 the fourth submit goes through without a prompt, as a reserve purchase
        // (2).
        Order order = submit(screen);
        assertFalse(screen.confirmDialog.isShowing());
        assertEquals(2, order.buyType);

        // Once an order is paid the user is no longer new, and no prompt shows whatever the count.
        assertTrue(server.markPaid(order.orderNo));
        // The count is reset to 0, yet no dialog is ever created because the server no longer
        // reports the user as new.
        UserSession.getPrefs().edit().putInt("orderCount", 0).apply();
        OrderCreateActivity again = settle().get();
        assertFalse(again.ticketMsg.newUser);
        submit(again);
        assertNull(again.confirmDialog);
    }

    @Test
    public void payingFailedOpensThePaymentScreenWhichPaysWithinItsCountDownAndNotAfter() {
        install("com.unionpay");
        add("宫保鸡丁饭", 1);
        ActivityController<OrderCreateActivity> order = settle();
        OrderCreateActivity create = order.get();
        Shop.click(((DetailPageBinding) create.binding).unionPay);
        Order unpaid = submit(create);
        until(() -> opened().contains("com.unionpay"));
        // Back from the wallet, the paying dialog is answered 支付失败: the payment screen opens for the order.
        order.pause().stop().restart().start().resume();
        until(() -> create.payingDialog != null && create.payingDialog.isShowing());
        Shop.click(create.payingDialog.binding.cancel);
        Intent route = started(OrderPaymentActivity.class);

        ActivityController<OrderPaymentActivity> controller = Robolectric.buildActivity(OrderPaymentActivity.class, route).setup();
        OrderPaymentActivity screen = controller.get();
        FilterFormBinding binding = (FilterFormBinding) screen.binding;
        // Waits until the count-down text has been drawn.
        until(() -> text(binding.timeLeft).endsWith("支付剩余时间"));
        // The order is 22, the price of its one good, with the full 15 minutes left.
        assertEquals(List.of("张江科创园店", "¥22", "15:00 支付剩余时间"),
                List.of(text(binding.branchName), text(binding.orderAmount), text(binding.timeLeft)));
        assertTrue(binding.checkWeChat.isChecked());

        Shop.click(binding.unionPay);
        assertTrue(binding.checkUnion.isChecked() && !binding.checkWeChat.isChecked());
        Shop.click(binding.confirmPay);
        // The UnionPay request carries the order number with the PP prefix.
        assertEquals("PP" + unpaid.orderNo, wallet(screen).intent.getStringExtra("paydata"));
        controller.pause().stop().restart().start().resume();
        until(() -> screen.confirmDialog != null && screen.confirmDialog.isShowing());
        Shop.click(screen.confirmDialog.binding.confirm);
        until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Unpaid, so the screen stays open.
        assertFalse(screen.isFinishing());

        assertTrue(server.markPaid(unpaid.orderNo));
        Shop.click(binding.confirmPay);
        controller.pause().stop().restart().start().resume();
        until(() -> screen.confirmDialog.isShowing());
        Shop.click(screen.confirmDialog.binding.confirm);
        until(screen::isFinishing);
        // Paid, so it closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Paid there: the order screen goes on to the boxes and today's orders.
        shadowOf(create).receiveResult(route, Activity.RESULT_OK, null);
        assertBoxes(started(OrderTodayActivity.class), unpaid);

        // The screen left open for 15 minutes: the count-down ends and paying is blocked.
        OrderPaymentActivity late = Robolectric.buildActivity(OrderPaymentActivity.class, route).setup().get();
        // One second past the 15 minutes ends the count-down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(1));
        assertEquals("订单已超时", text(((FilterFormBinding) late.binding).timeLeft));
        // Drains the queue so the last check sees only what the tap opens.
        opened();
        Shop.click(((FilterFormBinding) late.binding).confirmPay);
        assertEquals("订单已超时，请返回重新下单", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), opened());
    }
}
