package com.fenlavik.zyh;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.BranchActivity;
import com.fenlavik.zyh.ui.OrderCreateActivity;
import com.fenlavik.zyh.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.AbstractListAdapter;
import app.adapter.BindingViewHolder;
import app.store.holder.ActivityBranchBinding;
import app.store.holder.ItemStoreGoodBinding;
import stubs.server.StubServer;

/** Test helper: one stand-in shop server for the run, the app pointed at it, and waiting for the app's replies. */
public final class Shop {
    /**
     * Started once per JVM and shared by every test; the system property carries its address under
     * zyh.api.baseUrl.
     */
    private static StubServer server;
    private static Object application;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("zyh.api.baseUrl", server.baseUrl());
        }
        // Each test has its own application: the first call in a test starts the shop from its seed again.
        if (application != org.robolectric.RuntimeEnvironment.getApplication()) {
            application = org.robolectric.RuntimeEnvironment.getApplication();
            server.reset();
        }
        // ARouter is set up once a run, with the first test's application: routes without a context start from it.
        try {
            // The field is private and static, so it is reached by reflection. Each call points it
            // at the current test's application. Any lookup failure fails the test instead of
            // letting routes run with an earlier test's application.
            java.lang.reflect.Field routerContext =
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            routerContext.setAccessible(true);
            routerContext.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Signs a WeChat user in on the stand-in through the app's client and keeps them as the app's user. */
    public static String signIn(String code) {
        // blockingFirst waits on this thread for the first reply, so the user is saved before
        // signIn returns.
        com.fenlavik.zyh.http.protocol.Bean.UserInfo user = app.net.api.ApiClient.Holder.INSTANCE
                .wxLogin(com.fenlavik.zyh.http.protocol.CMD.AppWXLogin(code)).blockingFirst().getData();
        app.common.UserSession.saveUser(user);
        return user.userId;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The 10 s budget is wall-clock time, because the replies come from real threads. Each
        // round drains the main looper before checking, so a condition that holds at the deadline
        // still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The 20 ms pause lets other threads deliver before the next drain.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** A user's tap: a moment after the last one, so the app's double-tap guard lets it through. */
    public static void click(View view) {
        // Both the stored time and the looper clock are moved, so the tap never counts as a repeat
        // of the previous one.
        app.common.UiUtils.lastClickTime = 0;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        view.performClick();
        // Runs what the click posted before the caller looks at the result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn up (negative dy) or down the middle of the view, in small steps. */
    public static void drag(View view, int dy) {
        // All events share down time t. There are 10 moves 10 ms apart; with dy = -300 they reach
        // y-30, y-60 … y-300, and the up event comes at t+120.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // Advances the clock 500 ms so what the gesture posted runs before the caller checks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Waits until the branch screen shows the goods of its chosen section. */
    public static void waitForMenu(BranchActivity branch) {
        // The first 300 ms lets the screen's posted loading start.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Compared by identity: the adapter must hold the chosen section's own goodMenu list, not
        // an earlier or copied one.
        waitFor(() -> branch.storeAdapter != null && branch.sectionAdapter.selectedSection != null
                && branch.storeAdapter.differ.list == branch.storeAdapter.section.goodMenu);
        // Gives the RecyclerView time to lay out the submitted list.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown row of a good on the branch screen's menu, scrolled into view. */
    public static ItemStoreGoodBinding good(BranchActivity branch, String name) {
        RecyclerView list = branch.sectionViews.goodsView;
        // Searches the adapter's data, not the views. Items that are not StoreGood are skipped,
        // and the first good with the name wins.
        List<?> items = ((AbstractListAdapter<?, ?>) list.getAdapter()).differ.readOnlyList;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Bean.StoreGood && name.equals(((Bean.StoreGood) items.get(i)).name)) {
                // findViewHolderForAdapterPosition gives null for a row that is not laid out, so
                // the row is scrolled to and laid out first.
                list.scrollToPosition(i);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return (ItemStoreGoodBinding) ((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(i)).binding;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Puts units of a good into the cart with its + button on the branch screen. */
    public static void add(BranchActivity branch, String name, int units) {
        // Each unit is its own guarded click.
        for (int i = 0; i < units; i++) click(good(branch, name).plus);
    }

    /** Presses Settle on the branch screen: the intent of the order screen it starts. */
    public static Intent settle(BranchActivity branch) {
        click(((ActivityBranchBinding) branch.binding).settlement);
        // Takes the next started intent off the queue. If nothing was started, the next line
        // throws NullPointerException.
        Intent next = Shadows.shadowOf(branch).getNextStartedActivity();
        Assert.assertEquals(OrderCreateActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** WeChat's answer, sent as WeChat sends it: the app's WXEntryActivity started with it. */
    public static WXEntryActivity weChatReplies(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.fenlavik.zyh";
        args.bundle = bundle;
        // Reports WeChat's package name, so the message appears to come from WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getPackageName() { return "com.tencent.mm"; }
        };
        MMessageActV2.send(weChat, args);
        // The activity that send started is caught here as an intent. It is built below from that
        // intent with the token extra added.
        Intent reply = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
    }

    /** The texts of the shown views under the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. Any TextView subclass, such as a Button, counts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
