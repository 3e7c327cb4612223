/*
 * Exercises the red-envelope screens under Robolectric: a user's envelope list and its expired
 * list, buying a pack with a payment round trip, sharing it, the presenter that formats a pack,
 * and the Me tab's count and earliest-expiry summary. Envelopes are placed straight on the test
 * server with giveEnvelope. Tests move between screens by pulling started intents from the
 * application's queue and building the next activity themselves. Results are fed back to
 * MainActivity with receiveResult. Static app state is cleared in setUp because it survives from
 * one test's application to the next.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.fenlavik.zyh.contract.RedEnveBuyPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.ui.RedEnveActivity;
import com.fenlavik.zyh.ui.RedEnveBuyActivity;
import com.fenlavik.zyh.ui.RedEnveInvalidActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import app.common.AreaStore;
import app.common.WeChatHelper;
import app.store.holder.ActivityMainBinding;
import app.util.PayHelper;
import stubs.server.Shop.Order;

@RunWith(RobolectricTestRunner.class)
public class RedEnveTest {

    @Before
    public void setUp() {
        Shop.server();
        // The privacy flag is stored as true before MainActivity reads these preferences.
        AreaStore.getPrefs().edit().putBoolean("privacy", true).apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Shared state a former test's app left behind.
        PayHelper.ticketLiveData = null;
        WeChatHelper.api = null;
    }

    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // currentFragment is set once the main screen has attached a tab, so the tab bar exists
        // when the Me tab is tapped.
        Shop.waitFor(() -> main.currentFragment != null);
        Shop.click(((ActivityMainBinding) main.binding).mainMeFragment);
        return main;
    }

    /** The next screen of the app that was started, skipping the intents for other apps. */
    static Intent started(Class<? extends Activity> type) {
        // Drains the application's queue of started intents. Intents with no component, such as
        // those for other apps, and those for other screens are discarded rather than kept, so a
        // later call cannot find them. An empty queue ends in an AssertionError naming the screen.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Gives the new screen 300 ms of main-looper time for its delayed posts; data loaded from
        // the server still needs a waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering the package with the shadow package manager makes checks for an installed
        // app with that package name succeed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void myEnvelopesTheExpiredOnesAndUse() {
        String uid = Shop.signIn("code-mine");
        MainActivity main = meTab();
        // Waiting for zero first means the summary loaded before any envelope existed, so the
        // later counts come from a refresh.
        Shop.waitFor(() -> Shop.texts(main).contains("0张"));
        // giveEnvelope takes amount, minimum spend ("" for none) and days until the end date.
        // Here: 5 above 20 ending in 3 days, 3 with no minimum ending in 10, and 8 above 30 that
        // ended yesterday.
        Shop.server().giveEnvelope(uid, 5, "20", 3);
        Shop.server().giveEnvelope(uid, 3, "", 10);
        Shop.server().giveEnvelope(uid, 8, "30", -1);
        Shop.click(main.findViewById(R.id.checkCoupons));
        Intent mineIntent = started(RedEnveActivity.class);
        RedEnveActivity mine = open(RedEnveActivity.class, mineIntent);
        // Two rows, because the expired envelope stays out of this list.
        Shop.waitFor(() -> mine.adapter.getItemCount() == 2);
        assertTrue(Shop.texts(mine).containsAll(Arrays.asList("可用红包：2张",
                "¥5", "大于20元可用", LocalDate.now().plusDays(3) + "前使用", "去使用",
                "¥3", "无门槛", LocalDate.now().plusDays(10) + "前使用")));
        // The Me tab's summary follows the list: the count and the earliest end.
        assertTrue(Shop.texts(main).containsAll(Arrays.asList("2张", LocalDate.now().plusDays(3) + "到期")));

        Shop.click(mine.findViewById(R.id.invalid));
        // Expired envelopes open in their own screen, started from the list, with one row for the
        // 8 envelope.
        RedEnveInvalidActivity invalid = open(RedEnveInvalidActivity.class, started(RedEnveInvalidActivity.class));
        Shop.waitFor(() -> invalid.adapter.getItemCount() == 1);
        List<String> expired = Shop.texts(invalid);
        assertTrue(expired.containsAll(Arrays.asList("失效红包", "¥8", "大于30元可用", LocalDate.now().minusDays(1) + "前使用")));
        // Expired rows have no use button.
        assertFalse(expired.contains("去使用"));

        Shop.click(mine.findViewById(R.id.toUse));
        // The use button ends the list with RESULT_OK and also starts the branch screen, whose
        // intent started() then drains.
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        started(com.fenlavik.zyh.ui.BranchActivity.class);
        mine.finish();
        // Robolectric does not deliver the finished screen's result by itself, so the result is
        // handed to MainActivity with the intent that started the list; the Me tab then still
        // shows two.
        shadowOf(main).receiveResult(mineIntent, Activity.RESULT_OK, null);
        Shop.waitFor(() -> Shop.texts(main).contains("2张"));
    }

    @Test
    public void buyAPackPayItAndShareIt() {
        String uid = Shop.signIn("code-buyer");
        MainActivity main = meTab();
        Shop.waitFor(() -> Shop.texts(main).contains("0张"));
        Shop.click(main.findViewById(R.id.buyRedEnve));
        Intent buyIntent = started(RedEnveBuyActivity.class);
        ActivityController<RedEnveBuyActivity> screen = Robolectric.buildActivity(RedEnveBuyActivity.class, buyIntent).setup();
        RedEnveBuyActivity buy = screen.get();
        // The pack holds five envelopes, so the adapter has one row per envelope.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The pack on sale in the seed: 5 envelopes of 4 yuan above 15, 30 days, for 15 yuan.
        Shop.waitFor(() -> buy.adapter != null && buy.adapter.getItemCount() == 5);
        assertTrue(Shop.texts(buy).containsAll(Arrays.asList("4元", "大于15元可用", "限时福利红包", "不限商家 30天有效",
                "购买后节省¥5  今天让自己吃好点", "¥15")));

        Shop.click(buy.findViewById(R.id.instructions));
        // The instructions button opens the web screen with the page address in its url extra.
        assertEquals("https://shop.example/index.php/Home/Index/hongbao",
                started(com.fenlavik.zyh.ui.WebViewActivity.class).getStringExtra("url"));

        Shop.click(buy.findViewById(R.id.share));
        // Without WeChat's package installed, share stops at a toast.
        Shop.waitFor(() -> "未安装微信，请安装后再试".equals(ShadowToast.getTextOfLatestToast()));
        installApp("com.tencent.mm");
        Shop.click(buy.findViewById(R.id.share));
        Intent[] card = new Intent[1];
        // The shared card is the first started intent whose component lies in that package.
        // card[0] lets the lambda hand the intent out, and any intents before it are dropped.
        Shop.waitFor(() -> (card[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && card[0].getComponent() != null && "com.tencent.mm".equals(card[0].getComponent().getPackageName()));
        // The mini-program path extra starts with the pack page and ends with the buyer's user id.
        assertTrue(card[0].getStringExtra("_wxminiprogram_path").startsWith("pages/order/buy_red"));
        assertTrue(card[0].getStringExtra("_wxminiprogram_path").endsWith("?user_id=" + uid));
        assertEquals("限时福利红包", card[0].getStringExtra("_wxobject_title"));

        // Bought with UnionPay: the stand-in wallet pays nothing, so when the user says "paid",
        // api/pay_success finds the order unpaid.
        installApp("com.unionpay");
        Shop.click(buy.findViewById(R.id.buy));
        // Picking the card option checks it and unchecks the WeChat one, as asserted next.
        Shop.click(buy.dialogBinding.unionPay);
        assertTrue(buy.dialogBinding.checkUnion.isChecked() && !buy.dialogBinding.checkWeChat.isChecked());
        Order unpaid = pay(screen);
        // The new order carries the pack's price, 15.0, and 601 in payment with this option
        // chosen.
        assertEquals(15.0, unpaid.realAmount, 0.001);
        assertEquals(601, unpaid.payment);
        // Confirming the paying dialog asks the server about the order, which is still unpaid at
        // this point.
        Shop.click(buy.payDialog.binding.confirm);
        Shop.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // st stays 1 and the result stays RESULT_CANCELED, so the same screen is used again for
        // the second purchase.
        assertEquals(1, unpaid.st);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(buy).getResultCode());

        // Bought again, and this time the test marks the order paid before the user confirms.
        Order paid = pay(screen);
        // The second order is marked paid on the server before confirm, so this confirm reaches
        // the success toast.
        assertTrue(Shop.server().markPaid(paid.orderNo));
        Shop.click(buy.payDialog.binding.confirm);
        Shop.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The paid path sets RESULT_OK; the main screen then receives it in the same way as the
        // list result above.
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        buy.finish();
        shadowOf(main).receiveResult(buyIntent, Activity.RESULT_OK, null);
        Shop.waitFor(() -> Shop.texts(main).contains("5张"));
        // Exactly five envelopes: the paid pack gives them all, and the unpaid first order gives
        // none.
        assertEquals(5, Shop.server().user(uid).envelopes.size());
    }

    /** Confirms the checkout sheet and comes back from the wallet to the "paying" dialog. */
    private static Order pay(ActivityController<RedEnveBuyActivity> screen) {
        // The order list must grow by exactly one, with the new order at index before, so an
        // earlier order cannot be taken for it. pause/stop and then start/resume stand for leaving
        // for the wallet and coming back, after which the paying dialog must be showing.
        RedEnveBuyActivity buy = screen.get();
        int before = Shop.server().orders().size();
        Shop.click(buy.dialogBinding.confirm);
        Shop.waitFor(() -> buy.paying);
        List<Order> orders = Shop.server().orders();
        assertEquals(before + 1, orders.size());
        Order order = orders.get(before);
        assertTrue(order.ticketOrder);
        screen.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(buy.payDialog.isShowing());
        return order;
    }

    @Test
    public void savingAndPriceTextsOfAPack() {
        RedEnveBuyPresenter presenter = new RedEnveBuyPresenter();
        // The pack: 3 envelopes of 4.4 each, a fee of 10, a minimum spend of 12 and an empty day.
        Bean.SellingTicket pack = new com.google.gson.Gson().fromJson(
                "{num:3,price:4.4,fee:10,day:'',condition_price:'12'}", Bean.SellingTicket.class);
        ACK<String, Bean.SellingTicket> onSale = new ACK<String, Bean.SellingTicket>().setResult(true);
        onSale.setData(pack);
        ACK<String, List<Bean.SellingTicket>> shown = presenter.prepareSellingTickets(onSale);
        // One shown item per envelope, so num 3 gives three.
        assertEquals(3, shown.getData().size());
        Spanned saving = (Spanned) pack.saveMsg;
        // The saving matches num × price − fee: 3 × 4.4 − 10 = 3.2, just as the seeded pack gives
        // 5 × 4 − 15 = 5.
        assertEquals("购买后节省¥3.2  今天让自己吃好点", saving.toString());
        ForegroundColorSpan red = saving.getSpans(0, saving.length(), ForegroundColorSpan.class)[0];
        // The colour span covers exactly the amount with its currency sign, not the words around
        // it.
        assertEquals("¥3.2", saving.subSequence(saving.getSpanStart(red), saving.getSpanEnd(red)).toString());
        Spanned price = (Spanned) pack.priceMsg;
        assertEquals("4.4元", price.toString());
        AbsoluteSizeSpan unit = price.getSpans(0, price.length(), AbsoluteSizeSpan.class)[0];
        // The size span covers only the unit character after the number.
        assertEquals("元", price.subSequence(price.getSpanStart(unit), price.getSpanEnd(unit)).toString());
        // An empty day gives the no-date text here, where the seeded 30-day pack showed its day
        // count.
        assertEquals("不限商家 不限日期", pack.dayMsg);

        ACK<String, Bean.SellingTicket> failed = new ACK<String, Bean.SellingTicket>().setResult(false).setError("红包已下架");
        // A failed reply passes its result flag and error through and carries no list.
        ACK<String, List<Bean.SellingTicket>> none = presenter.prepareSellingTickets(failed);
        assertFalse(none.isResult());
        assertEquals("红包已下架", none.getError());
        assertNull(none.getData());
    }

    @Test
    public void usableEnvelopesAndTheEarliestExpiry() {
        String uid = Shop.signIn("code-rules");
        // Five envelopes: 2 ending in 9 days, 6 that ended two days ago, 4 above 10 ending today,
        // 7 ending in 4 days, and 9 ending tomorrow.
        Shop.server().giveEnvelope(uid, 2, "", 9);
        Shop.server().giveEnvelope(uid, 6, "", -2);
        Shop.server().giveEnvelope(uid, 4, "10", 0);
        Shop.server().giveEnvelope(uid, 7, "", 4);
        String spent = Shop.server().giveEnvelope(uid, 9, "", 1);
        // The 9 envelope is found by the card id giveEnvelope returned and marked used directly on
        // the server's record.
        Shop.server().user(uid).envelopes.stream().filter(e -> e.discountCard.equals(spent)).findFirst().get().used = true;

        // Usable: not used and not past its day (one that ends today still counts); the Me tab shows
        // how many and the earliest end among them, not the expired one's.
        MainActivity main = meTab();
        // The usable envelopes are 2, 4 and 7, so the count is three, and the earliest end among
        // them is today's. The expired 6 ends earlier but is left out, as is the used 9.
        Shop.waitFor(() -> Shop.texts(main).containsAll(Arrays.asList("3张", LocalDate.now() + "到期")));
    }
}
