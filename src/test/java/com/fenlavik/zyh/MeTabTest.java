/*
 * Robolectric tests for the Me tab of MainActivity and the screens its rows open, run against the
 * stub shop server. setUp clears the static session, WeChat and PayHelper state so each test
 * starts signed out; meTab builds MainActivity, switches to the Me tab and keeps the activity in
 * main. WeChat is faked by registering its package and answering the auth intent with a SendAuth
 * reply, after drainAuthQueue lets the auth work queued on AsyncTask's serial executor finish.
 * Started screens are read through opened, which skips permission prompts, and built from their
 * own intents by open.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlavik.zyh.contract.ShippingAddressPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.fenlavik.zyh.ui.CaptureActivity;
import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.ui.RedEnveActivity;
import com.fenlavik.zyh.ui.RedEnveBuyActivity;
import com.fenlavik.zyh.ui.ShippingAddressActivity;
import com.fenlavik.zyh.ui.WebViewActivity;
import com.fenlavik.zyh.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.AreaStore;
import app.common.LocationHelper;
import app.common.UserSession;
import app.common.WeChatHelper;
import app.main.core.ui.HomeFragment;
import app.main.ui.MainMeFragment;
import app.main.ui.OrdersFragment;
import app.net.api.ApiClient;
import app.shared.core.databinding.ActivityWebBinding;
import app.store.holder.ActivityMainBinding;
import app.store.holder.HomeFragmentBinding;
import app.store.holder.ProfileHeaderBinding;
import app.ui.base.dialog.ConfirmDialog;
import app.util.PayHelper;
import stubs.server.StubServer;

/** The Me tab: WeChat sign-in, the user's details and envelope summary, its rows, web pages, calling the shop. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * The MainActivity built by the latest meTab call; tests read its binding and shadow and
     * switch its tabs.
     */
    private MainActivity main;

    /**
     * UserSession, WeChatHelper and PayHelper keep state in static fields that outlive a test, so
     * they are reset here; the user LiveData is set to null rather than replaced.
     */
    @Before
    public void setUp() throws Exception {
        Shop.server();
        UserSession.prefs = null;
        UserSession.userInfoLiveData.setValue(null);
        WeChatHelper.api = null;
        PayHelper.ticketLiveData = null;
        PayHelper.versionLiveData = null;
        PayHelper.userLiveData = null;
        AreaStore.getPrefs().edit().putBoolean("privacy", true).apply();
        // allowed at an earlier start, as the home tab's location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Builds a fresh MainActivity into main, waits until it has a current fragment, then taps the
     * Me tab and returns that fragment's binding as a ProfileHeaderBinding.
     */
    private ProfileHeaderBinding meTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shop.waitFor(() -> main.currentFragment != null);
        Shop.click(((ActivityMainBinding) main.binding).mainMeFragment);
        return (ProfileHeaderBinding) ((MainMeFragment) main.currentFragment).binding;
    }

    /** The next screen opened, the system's permission prompts left out. */
    private static Intent opened() {
        // Makes up to 200 looks: an empty queue gets one Shop.waitFor round before the next look,
        // a permission prompt is skipped, and the first other intent is returned.
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Shop.waitFor(() -> true);
            else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) return next;
        }
        // Reached when 200 looks found no screen other than permission prompts.
        throw new AssertionError("no screen opened");
    }

    /**
     * Checks that the next screen is the expected activity, then builds it from that very intent
     * so the extras set by the caller reach it.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = opened();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the WeChat auth requests the app queued on its serial executor. */
    private static void drainAuthQueue() {
        // SERIAL_EXECUTOR runs its tasks one at a time in the order they were queued, so once this
        // marker task sets the flag every task queued before it has finished.
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        Shop.waitFor(done::get);
    }

    private static void installWeChat() {
        // Registering a package named com.tencent.mm in the shadow PackageManager makes WeChat
        // count as installed; before this the login row only shows the not-installed toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat answers the auth request it was sent the way it does: a SendAuth reply to the app's WXEntryActivity. */
    private static WXEntryActivity weChatAnswers(String code) {
        // The next screen opened must be the auth request sent to the WeChat package, asking for
        // the snsapi_userinfo scope.
        Intent request = opened();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The state is copied from the request into the reply, as a WeChat auth reply returns it;
        // the code is the one the server signs the user in with.
        resp.state = request.getStringExtra("_wxapi_sendauth_req_state");
        return Shop.weChatReplies(resp);
    }

    /**
     * Signs in through the login row after a failed try without WeChat, then checks the user lands
     * in UserSession's prefs and reaches the Orders tab created earlier.
     */
    @Test
    public void weChatSignInStoresTheUserAndTellsTheTabs() {
        // A WeChat user who has ordered before elsewhere: signed in and ordering through the app's client, not stored here.
        Bean.CreateOrderGood good = new Bean.CreateOrderGood();
        good.store_key = "ZJ01-A";
        good.id = 101;
        good.number = 1;
        // Signing in through the client with this code gives the userId of the same server user
        // the app later signs in as.
        String userId = ApiClient.Holder.INSTANCE.wxLogin(CMD.AppWXLogin("wx-code-2024")).blockingFirst().getData().userId;
        // One order is placed under that user, so the Orders tab has exactly one order to load
        // after sign-in.
        ApiClient.Holder.INSTANCE.createOrder(CMD.CreateOrderCMD(userId, "", 0, 601, "4", "0", "0", "0", "0", List.of(good))).blockingFirst();
        ProfileHeaderBinding me = meTab();
        // The Orders tab, once shown, watches for the user as it does.
        Shop.click(((ActivityMainBinding) main.binding).mainOrdersFragment);
        // The Orders tab is shown once so its fragment exists and watches for the user before
        // sign-in, then the Me tab is shown again.
        OrdersFragment orders = (OrdersFragment) main.currentFragment;
        Shop.click(((ActivityMainBinding) main.binding).mainMeFragment);
        // Auth work queued during start-up is drained and the toasts reset first, so the toast
        // checked next comes from the login tap alone.
        drainAuthQueue();
        ShadowToast.reset();
        Shop.click(me.login);
        drainAuthQueue();
        assertEquals("未安装微信，请安装后再试", ShadowToast.getTextOfLatestToast());

        // With WeChat installed the same tap sends an auth request; the drain lets it go out
        // before weChatAnswers looks for it.
        installWeChat();
        Shop.click(me.login);
        drainAuthQueue();
        WXEntryActivity entry = weChatAnswers("wx-code-2024");
        // WXEntryActivity finishes once it has handled the reply.
        Shop.waitFor(entry::isFinishing);
        // The stored userId, nickname and headimgurl match the server's record for that code.
        stubs.server.Shop.User user = Shop.server().user("wx-code-2024");
        Map<String, ?> stored = UserSession.getPrefs().getAll();
        assertEquals(user.userId, stored.get("userId"));
        assertEquals(user.nickname, stored.get("nickname"));
        assertEquals(user.headimgurl, stored.get("headimgurl"));
        // Told of the user, the Orders tab loads their order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Told of the user, the fragment loads the single order placed at the start.
        Shop.waitFor(() -> orders.orderAdapter.getItemCount() == 1);
    }

    /**
     * With WeChat installed and nobody stored, the user below signs in through the request the
     * main screen sends by itself; the tab then shows name, phone, avatar, envelope summary and
     * the update mark.
     */
    @Test
    public void meTabShowsTheUserWithTheirEnvelopesAndOpensEachRow() {
        // The shop knows this WeChat user, with a phone number and envelopes: two usable, one expired, one used.
        StubServer server = Shop.server();
        // The user and the envelopes are added while holding the shop object's monitor.
        synchronized (server.shop) {
            stubs.server.Shop.User user = new stubs.server.Shop.User();
            user.userId = "u-me";
            user.code = "wx-code-me";
            user.nickname = "小林";
            user.phone = "13800138000";
            user.headimgurl = server.baseUrl() + "files/img/avatar-me.png";
            server.shop.users.put(user.userId, user);
            server.shop.giveEnvelope(user, 5, "20", 9);
            server.shop.giveEnvelope(user, 3, "15", 3);
            server.shop.giveEnvelope(user, 8, "30", -2);
            // Of the four envelopes only two count: the summary checked below reads 2张, with an
            // expiry three days from today.
            server.shop.giveEnvelope(user, 2, "10", 1).used = true;
        }
        // With WeChat installed and no user stored, the main screen asks WeChat to sign in by itself.
        installWeChat();
        ProfileHeaderBinding me = meTab();
        // The placeholder drawable is kept so the wait below can tell the avatar has loaded by the
        // drawable changing.
        Drawable noAvatar = me.avatar.getDrawable();
        assertEquals(View.VISIBLE, me.login.getVisibility());
        assertEquals(View.GONE, me.userGroup.getVisibility());
        // The start-up auth request is drained, then answered with this user's code.
        drainAuthQueue();
        weChatAnswers("wx-code-me");

        // Waits for both the envelope count and a new avatar drawable before reading the signed-in
        // views.
        Shop.waitFor(() -> me.couponCount.getText().toString().equals("2张") && me.avatar.getDrawable() != noAvatar);
        assertEquals(View.GONE, me.login.getVisibility());
        assertEquals(View.VISIBLE, me.userGroup.getVisibility());
        assertEquals("小林", me.nickname.getText().toString());
        assertEquals("13800138000", me.phone.getText().toString());
        // The tip is the date three days from today in the ISO form LocalDate prints, followed by
        // 到期.
        assertEquals(LocalDate.now().plusDays(3) + "到期", me.couponTips.getText().toString());
        // The start's update check found version 1.2.0: the version label carries the dot.
        Shop.waitFor(() -> me.version.getCompoundDrawables()[0] != null);
        // The label keeps the installed version, 1.1.9; only its left compound drawable marks the
        // newer 1.2.0.
        assertEquals("1.1.9", me.version.getText().toString());

        Shop.click(me.buyRedEnve);
        assertEquals(RedEnveBuyActivity.class.getName(), opened().getComponent().getClassName());
        Shop.click(me.checkCoupons);
        assertEquals(RedEnveActivity.class.getName(), opened().getComponent().getClassName());
        // The camera permission is granted before the tap, so the capture row opens
        // CaptureActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shop.click(me.capture);
        assertEquals(CaptureActivity.class.getName(), opened().getComponent().getClassName());
        // The latest dialog is noted first, so assertNotSame proves the version row put up a new
        // ConfirmDialog rather than an earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        Shop.click(me.versionLL);
        ConfirmDialog update = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, update);
        assertEquals("发现新版本1.2.0", update.binding.confirmText.getText().toString());
    }

    /**
     * A main-frame GET request for the given URL with no headers, enough for the WebViewClient
     * callbacks called below.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * Calls the WebViewClient and WebChromeClient callbacks directly to check, per entry point,
     * the title, tabs and URL, then the progress bar, link handling and the error view with retry.
     */
    @Test
    public void webPagesShowTheirTitleLoadingBarAndErrorWithRetry() {
        // The Home tab loads its banners once it may locate the user (allowed in setUp).
        LocationHelper.locationManager = null;
        // The location manager field is nulled and GPS enabled before MainActivity is built, so
        // the home tab opened later in this test can locate the device.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ProfileHeaderBinding me = meTab();

        Shop.click(me.aboutUs);
        WebViewActivity about = open(WebViewActivity.class);
        ActivityWebBinding page = (ActivityWebBinding) about.binding;
        ShadowWebView web = shadowOf(page.webView);
        // The about page has its title and no tab bar, and loads the shop's site.
        assertEquals("关于我们", about.layoutHolder.title.getText().toString());
        assertEquals(View.GONE, page.tabLayout.getVisibility());
        assertEquals("http://www.shop.example", web.getLastLoadedUrl());
        // A secure page loads no plain-HTTP scripts or frames.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());
        WebViewClient client = web.getWebViewClient();
        // Progress 60 shows the bar at 60; progress 100 and the finish hide it and show the page
        // with the error text hidden.
        client.onPageStarted(page.webView, "http://www.shop.example", null);
        web.getWebChromeClient().onProgressChanged(page.webView, 60);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(60, page.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(page.webView, 100);
        client.onPageFinished(page.webView, "http://www.shop.example");
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals(View.GONE, page.text.getVisibility());
        // Only web links are followed; a link the page fails to load shows the error text, whose tap reloads the page.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, request("tel:4000000000")));
        // The tel: link returns true and is not loaded in the view.
        assertEquals("http://www.shop.example", web.getLastLoadedUrl());
        // A web link is loaded in the same view.
        client.shouldOverrideUrlLoading(page.webView, request("https://www.shop.example/news.html"));
        assertEquals("https://www.shop.example/news.html", web.getLastLoadedUrl());
        client.onPageStarted(page.webView, "https://www.shop.example/news.html", null);
        // An error reported between the start and the finish of the news page leaves the page
        // hidden and the error text shown after the finish.
        client.onReceivedError(page.webView, request("https://www.shop.example/news.html"), null);
        client.onPageFinished(page.webView, "https://www.shop.example/news.html");
        assertEquals(View.GONE, page.webView.getVisibility());
        assertEquals(View.VISIBLE, page.text.getVisibility());
        Shop.click(page.text);
        // The retry loads the URL the activity opened with, not the news link that failed.
        assertEquals("http://www.shop.example", web.getLastLoadedUrl());

        // The privacy terms: two tabs, the app's terms and the analytics provider's policy.
        Shop.click(me.privacy);
        // The privacy row opens the same activity with two tabs; tab 0 loads the app's terms and
        // selecting tab 1 loads the second policy into the same WebView.
        WebViewActivity privacy = open(WebViewActivity.class);
        ActivityWebBinding terms = (ActivityWebBinding) privacy.binding;
        assertEquals("隐私条款", privacy.layoutHolder.title.getText().toString());
        assertEquals(View.VISIBLE, terms.tabLayout.getVisibility());
        assertEquals(2, terms.tabLayout.getTabCount());
        assertEquals("https://www.shop-app.example/xieyi.html", shadowOf(terms.webView).getLastLoadedUrl());
        terms.tabLayout.getTabAt(1).select();
        assertEquals("https://www.umeng.com/page/policy", shadowOf(terms.webView).getLastLoadedUrl());

        // A banner page from the Home tab.
        Shop.click(((ActivityMainBinding) main.binding).mainHomeFragment);
        HomeFragment home = (HomeFragment) main.currentFragment;
        // More than one banner is needed so that page 1 exists.
        Shop.waitFor(() -> home.bannerAdapter != null && home.bannerAdapter.getItemCount() > 1);
        // The ViewPager2 is the banner view's first child; it is moved to page 1 without animation
        // before the search for a web banner.
        ViewPager2 pages = (ViewPager2) ((HomeFragmentBinding) home.binding).banner.getChildAt(0);
        pages.setCurrentItem(1, false);
        Shop.waitFor(() -> true);
        // webBanner finds the first banner image whose banner has redirect_type 0; tapping it
        // opens a web page titled with the banner's name.
        Shop.click(webBanner(pages));
        WebViewActivity banner = open(WebViewActivity.class);
        assertEquals("新店开业", banner.layoutHolder.title.getText().toString());
        assertEquals("https://www.shop-app.example/news/open.html", shadowOf(((ActivityWebBinding) banner.binding).webView).getLastLoadedUrl());

        // The envelope rules from the envelope shop.
        RedEnveBuyActivity buy = Robolectric.buildActivity(RedEnveBuyActivity.class).setup().get();
        // The instructions view on the envelope purchase screen opens the envelope rules page.
        Shop.click(buy.findViewById(R.id.instructions));
        WebViewActivity rules = open(WebViewActivity.class);
        assertEquals("示例商城红包使用规则", rules.layoutHolder.title.getText().toString());
        assertEquals("https://shop.example/index.php/Home/Index/hongbao", shadowOf(((ActivityWebBinding) rules.binding).webView).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree for the first bannerImage view whose Bean.Banner tag has
     * redirect_type 0, or null when none does. Each bannerImage met must carry a Bean.Banner tag,
     * or the cast or the field read fails.
     */
    private static View webBanner(View view) {
        if (view.getId() == R.id.bannerImage && ((Bean.Banner) view.getTag()).redirect_type == 0) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = webBanner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * A denied phone permission brings up a dialog leading to the app's settings; once the
     * permission is granted there, coming back places the call.
     */
    @Test
    public void callingTheShopAsksForThePhonePermissionFirst() {
        ProfileHeaderBinding me = meTab();
        Shop.click(me.call);
        // Only CALL_PHONE is asked for; the request is answered by hand with PERMISSION_DENIED.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Shop.waitFor(() -> true);
        // The start-up update check may put its own dialog up meanwhile: find the permission one.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ConfirmDialog && "未授予电话权限无法进入拨号界面".equals(((ConfirmDialog) d).binding.confirmText.getText().toString()))
                .findFirst().orElseThrow(AssertionError::new);

        // The user goes to the settings, allows calls and comes back: the dialer opens with the shop's number.
        Shop.click(dialog.binding.confirm);
        // The dialog's confirm starts the app details settings screen for a result.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The permission is granted before the result comes back as RESULT_CANCELED; the call
        // still follows, so the permission itself is checked again rather than the result code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Other intents may come first; the loop below reads on until the ACTION_CALL one.
        Intent call = opened();
        while (!Intent.ACTION_CALL.equals(call.getAction())) call = opened();
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void addressRowOpensTheShippingAddressPage() {
        // The address row opens ShippingAddressActivity with its title and a
        // ShippingAddressPresenter.
        ProfileHeaderBinding me = meTab();
        Shop.click(me.address);
        ShippingAddressActivity page = open(ShippingAddressActivity.class);
        assertEquals("收货地址", page.layoutHolder.title.getText().toString());
        assertTrue(page.presenter instanceof ShippingAddressPresenter);
    }

    @Test
    public void userSessionStoresAUserAndAUserWithoutIdClearsIt() {
        // saveUser with an id stores the user's fields in prefs; saveUser with a user whose userId
        // is null empties the prefs entirely.
        Bean.UserInfo user = new Bean.UserInfo();
        user.userId = "u42";
        user.nickname = "小王";
        user.phone = "13900000000";
        user.headimgurl = "http://127.0.0.1/a.png";
        UserSession.saveUser(user);
        UserSession.userInfoLiveData.setValue(null); // a new process: only the stored prefs remain
        // All four fields come back from the prefs alone.
        Bean.UserInfo stored = UserSession.getUserInfo();
        assertEquals("u42", stored.userId);
        assertEquals("小王", stored.nickname);
        assertEquals("13900000000", stored.phone);
        assertEquals("http://127.0.0.1/a.png", stored.headimgurl);

        // An unrelated key is written first, so the empty prefs after the id-less save show the
        // whole store is cleared, not only the user's fields.
        UserSession.getPrefs().edit().putInt("orderCount", 3).apply();
        UserSession.saveUser(new Bean.UserInfo());
        assertNull(UserSession.getUserId());
        assertTrue(UserSession.getPrefs().getAll().isEmpty());
    }
}
