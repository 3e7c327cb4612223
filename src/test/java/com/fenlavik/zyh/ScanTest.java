/*
 * Drives locker-code scanning end to end. A tab's capture icon starts the scanner for a result,
 * and the test hands back a scanned URL through receiveResult. The app's reply then decides which
 * screen opens next or which toast shows. The scan helper resets toasts and drains started intents
 * first, so each call sees only its own outcome. setUp reuses OrderTodayTest.freshStart, so server
 * data from other tests is gone, and one MainActivity per test serves every scan.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.fenlavik.zyh.ui.BranchActivity;
import com.fenlavik.zyh.ui.CaptureActivity;
import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.ui.OrderDetailActivity;
import com.fenlavik.zyh.ui.OrderTodayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.store.holder.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Built in setUp and shared by openScanner and scan, which deliver the scanner's results to
     * it.
     */
    MainActivity main;

    @Before
    public void setUp() {
        OrderTodayTest.freshStart();
        // CAMERA is granted along with storage, before CaptureActivity is built in openScanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the first fragment means the home tab's view, and its capture icon, exist
        // before a test opens the scanner.
        Shop.waitFor(() -> main.currentFragment != null);
    }

    /** The scanner's result for a scanned code, then the app's wait and the stand-in's reply; what it opens. */
    Intent scan(ShadowActivity.IntentForResult scanner, String url) {
        // The toast record is reset so getLatestToast stays null until this scan produces a toast.
        ShadowToast.reset();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The scanned text comes back as the SCAN_RESULT extra, delivered with the intent the
        // scanner was started with so the request code matches.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", url));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The wait ends when a toast has appeared, or when the loading dialog exists and is hidden
        // again; if no dialog was ever made, only a toast ends it.
        Shop.waitFor(() -> ShadowToast.getLatestToast() != null || main.loadingDialog != null && !main.loadingDialog.isShowing());
        // A further 250 ms lets a screen started just after the toast reach the queue; the method
        // returns null when nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The scanner opened for a result from a tab's capture icon, its screen shown. */
    ShadowActivity.IntentForResult openScanner(int tab) {
        ActivityMainBinding tabs = (ActivityMainBinding) main.binding;
        // Only the Me tab needs a tap; any other value uses the current fragment, which is the
        // home tab after setUp.
        if (tab == R.id.mainMeFragment) Shop.click(tabs.mainMeFragment);
        Shop.click(main.currentFragment.getView().findViewById(R.id.capture));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The capture screen is built from the started intent only to check its hint text; results
        // are sent to main, not from it.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        assertTrue(Shop.texts(capture).contains("将取货码放入框内，即可自动扫描"));
        return started;
    }

    @Test
    public void scannedLockerKeyGivesEachOutcome() {
        String userId = Shop.signIn("scan-1");
        Bean.CreateOrderMsg order = OrderTodayTest.paidOrder(userId);

        ShadowActivity.IntentForResult home = openScanner(R.id.mainHomeFragment);
        // Each tab uses its own request code: 104 here, and 106 for the Me tab below.
        assertEquals(104, home.requestCode);
        // A paid order whose boxes are not yet assigned: open its box from the order screen.
        Intent next = scan(home, "https://shop.example/scan?key=ZJ01&type=1");
        assertEquals("扫码成功，请点击开箱取餐", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the same order id that paidOrder returned.
        assertEquals(order.order_id, next.getStringExtra("orderId"));

        // With its boxes assigned the order is picked up now, from today's orders, with another one: three boxes, one row.
        assertEquals("0", OrderTodayTest.api().getLockResult(CMD.OrderIdCMD(order.order_id)).blockingFirst().getData());
        // The second order adds two more goods at branch 4, giving three boxes across the two
        // orders.
        Bean.CreateOrderMsg other = OrderTodayTest.paidOrder(userId, "4", OrderTodayTest.good("ZJ01-A", 202, 1),
                OrderTodayTest.good("ZJ01-B", 301, 1));
        assertEquals("0", OrderTodayTest.api().getLockResult(CMD.OrderIdCMD(other.order_id)).blockingFirst().getData());
        ShadowActivity.IntentForResult me = openScanner(R.id.mainMeFragment);
        assertEquals(106, me.requestCode);
        next = scan(me, "https://shop.example/scan?key=ZJ01&type=1");
        assertEquals("扫码成功，请取餐", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderTodayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZJ01", next.getStringExtra("storeKey"));
        List<Bean.BoxGood> pick = next.getParcelableArrayListExtra("pick");
        assertEquals(3, pick.size());
        // Three rows: the pickup block plus one card for each order.
        OrderTodayActivity today = OrderTodayTest.open(next, 3);
        assertEquals("张江科创园店", OrderTodayTest.branchName(today));
        RecyclerView numbers = today.findViewById(R.id.pickUpNumbers);
        for (int i = 0; i < 3; i++) {
            assertTrue(Shop.texts(today).contains(pick.get(i).box));
            // All three numbers share the first one's top, so they sit in one row of the pickup
            // list.
            assertEquals(numbers.getChildAt(0).getTop(), numbers.getChildAt(i).getTop());
        }

        // Nothing left to pick up at this store: buy here.
        next = scan(me, "https://shop.example/scan?key=ZJ01&type=1");
        assertEquals(BranchActivity.class.getName(), next.getComponent().getClassName());
        // The store key from the scanned code is passed on to the branch screen.
        assertEquals("ZJ01", next.getStringExtra("storeKey"));

        next = scan(home, "https://shop.example/scan?key=NOPE&type=1");
        assertEquals("无法识别的柜子二维码", ShadowToast.getTextOfLatestToast());
        // An unknown key starts no screen, so scan returns null.
        assertNull(next);
    }

    @Test
    public void failuresInARowAskToContactTheShopUntilAMinuteWithoutScans() {
        Shop.signIn("scan-2");
        ShadowActivity.IntentForResult home = openScanner(R.id.mainHomeFragment);
        // Keys NOPE1 to NOPE5 all differ, so the run counts failures in a row rather than repeats
        // of one code; each of the five shows the ordinary toast.
        for (int i = 1; i <= 5; i++) {
            scan(home, "https://shop.example/scan?key=NOPE" + i);
            assertEquals("无法识别的柜子二维码", ShadowToast.getTextOfLatestToast());
        }
        scan(home, "https://shop.example/scan?key=NOPE");
        // The sixth failure in a row shows the contact-the-shop toast instead.
        assertEquals("连续取餐失败超过5次，请联系客服", ShadowToast.getTextOfLatestToast());
        // Moving the main looper's clock 61 s, past a minute without scans, ends the run, so the
        // next bad code gets the ordinary toast again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        scan(home, "https://shop.example/scan?key=NOPE");
        assertEquals("无法识别的柜子二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyAndTypeAreReadFromTheScannedUrlsQuery() {
        Shop.signIn("scan-3");
        ShadowActivity.IntentForResult home = openScanner(R.id.mainHomeFragment);
        // The query after the last "?"; once key and type are both known, later parameters are ignored.
        assertEquals("ZJ01", scan(home, "https://shop.example/a?x=1?type=1&key=ZJ01&key=LJZ01").getStringExtra("storeKey"));
        // In the first URL the query is type=1&key=ZJ01&key=LJZ01: type is known first, ZJ01
        // completes the pair, and the second key is ignored. Here type comes last, so LJZ01
        // replaces ZJ01 before type=2 completes the pair.
        assertEquals("LJZ01", scan(home, "https://shop.example/a?key=ZJ01&key=LJZ01&type=2").getStringExtra("storeKey"));
        // A key alone is enough; "=" inside the value stays.
        assertEquals("XJH01", scan(home, "https://shop.example/a?key=XJH01").getStringExtra("storeKey"));
        // The value is read whole as XJH01=1, which matches no locker, so the unknown-locker toast
        // shows.
        scan(home, "https://shop.example/a?key=XJH01=1");
        assertEquals("无法识别的柜子二维码", ShadowToast.getTextOfLatestToast());
        // An empty key, an empty query, and text with no "?" each fail to parse, and show a toast
        // different from the unknown-key one.
        for (String url : new String[]{"https://shop.example/a?type=1&key=", "https://shop.example/a?", "ZJ01"}) {
            scan(home, url);
            assertEquals("无法识别扫码结果", ShadowToast.getTextOfLatestToast());
        }
        // An empty scan result has its own toast.
        scan(home, "");
        assertEquals("没有扫码的结果", ShadowToast.getTextOfLatestToast());
        // With no saved user, even a well-formed code stops at the sign-in toast.
        app.common.UserSession.saveUser(null);
        scan(home, "https://shop.example/a?key=ZJ01");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
