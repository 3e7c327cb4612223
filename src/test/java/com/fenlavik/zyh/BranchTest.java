/*
 * Opens BranchActivity against the server from Shop.server() in three ways: through the app's
 * route, from a plain intent, and through a new intent. It then checks what the screen shows and
 * does, including branch details, stores and categories, and the category list following the goods
 * list. It also covers the cart panel, stock and lunch limits, a closed branch, tier discount
 * hints and the per-store counts kept in StoreCache. Texts are read from laid-out views, so the
 * checks depend on the screen size and on running the main looper first. StoreCache keeps its
 * entries between steps, so the order of adds and removals within a test matters.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.BranchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.common.UiUtils;
import app.common.StoreCache;
import app.store.holder.ActivityBranchBinding;
import app.store.holder.ItemStoreGoodBinding;

/**
 * The fixed screen size keeps the number of laid-out rows the same on every run, and with it the
 * visible positions and texts checked below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class BranchTest {
    private ActivityController<BranchActivity> controller;
    private BranchActivity branch;
    private ActivityBranchBinding views;

    @Before
    public void setUp() throws Exception {
        // Called before each test for its side effect, so the server is in place before any screen
        // asks for data.
        Shop.server();
    }

    /** Starts the branch screen from the intent and waits until its first section's goods are shown. */
    private void open(Intent intent) {
        // visible() attaches the window, which texts needs because it only reads TextViews that
        // are shown.
        controller = Robolectric.buildActivity(BranchActivity.class, intent).setup().visible();
        branch = controller.get();
        views = (ActivityBranchBinding) branch.binding;
        Shop.waitForMenu(branch);
    }

    /**
     * Collects texts depth-first from laid-out children only, so RecyclerView rows off screen are
     * missed, and hidden or empty TextViews are skipped. Every call, recursive ones included,
     * first runs the main looper on 50 ms so pending posts and layouts land before reading.
     */
    private static List<String> texts(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        if (view instanceof RecyclerView)
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) out.addAll(texts(((RecyclerView) view).getChildAt(i)));
        else if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        else if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).length() > 0)
            out.add(((android.widget.TextView) view).getText().toString());
        return out;
    }

    @Test
    public void branchRowOpensMenuFillsCartAndSettles() {
        // What the home tab's branch row does with the seed's branch 4.
        UiUtils.buildRoute("/app/branch").withString("branchId", "4").navigation();
        // Navigation only records the started intent, and the test builds the activity from it.
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("张江科创园店", views.name.getText().toString());
        assertEquals("满30元减3元  满50元减8元", views.moneySub.getText().toString());
        assertEquals(Arrays.asList("A柜", "早午餐", "B柜", "饮品"), texts(views.stores));
        assertEquals(Arrays.asList("早餐", "加餐", "午餐"), texts(branch.sectionViews.menuView));
        assertEquals(Arrays.asList("早餐特供拼团", "午餐特供拼团"), texts(branch.sectionViews.recommendTab));
        assertEquals(2, branch.recommendGoodsAdapter.getItemCount());
        assertTrue(texts(branch.sectionViews.recommendView).containsAll(Arrays.asList("豆浆套餐", "¥9.5")));
        ItemStoreGoodBinding bun = Shop.good(branch, "鲜肉包");
        assertEquals(Arrays.asList("鲜肉包", "两只装", "¥6.0", "¥8.0"), texts(bun.getRoot()));
        ItemStoreGoodBinding egg = Shop.good(branch, "茶叶蛋");
        // The sold-out label takes the place of the + button.
        assertEquals("已抢光", egg.noSell.getText().toString());
        assertFalse(egg.plus.isShown());
        assertTrue(branch.sectionAdapter.reservationView.cardView.isShown());
        assertEquals("开启预定", branch.sectionAdapter.reservationView.textView.getText().toString());

        // The category list follows the goods: picking 午餐 scrolls to its goods, past 加餐's header (it has no goods),
        // scrolling back selects 早餐.
        Shop.click(branch.sectionViews.menuView.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Under this screen size, position 5 is where the 午餐 goods start.
        assertEquals(5, ((LinearLayoutManager) branch.sectionViews.goodsView.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("lunch", branch.storeGroupAdapter.selectedGroup.type);
        // Scrolling far past the top stops at the first row, and the selected category changes
        // from the scroll alone.
        branch.sectionViews.goodsView.scrollBy(0, -5000);
        assertEquals("breakfast", branch.storeGroupAdapter.selectedGroup.type);

        Shop.add(branch, "豆浆套餐", 3);
        Shop.add(branch, "鲜肉包", 1);
        Shop.click(views.bottomView);
        assertEquals(View.VISIBLE, views.cartLayout.getVisibility());
        assertEquals("已选商品", views.cartTitle.getText().toString());
        // Cart rows keep the order in which goods were added, and each ends with its count.
        assertEquals(Arrays.asList("豆浆套餐", "豆浆+油条", "¥9.5", "3", "鲜肉包", "两只装", "¥6.0", "¥8.0", "1"), texts(views.recycleView));
        Shop.click(views.cartClose);
        assertEquals(View.GONE, views.cartLayout.getVisibility());

        Intent order = Shop.settle(branch);
        assertEquals("4", order.getStringExtra("branchId"));
        assertEquals("ZJ01-A", ((Bean.Section) order.getParcelableExtra("section")).store_key);
        // 3 × 9.5 + 6 = 34.5 reaches the 30-3 tier, so the 3 off travels with the order.
        assertEquals(3.0, ((Bean.MoneySub) order.getParcelableExtra("moneySub")).sub_price, 0);
        assertEquals("张江科创园店", ((Bean.SellMsg) order.getParcelableExtra("sellMsg")).name);
        // openAdvance stays false while the reservation menu has not been opened.
        assertFalse(order.getBooleanExtra("openAdvance", true));
    }

    @Test
    public void stockLunchAndClosedLimits() {
        // Opened with neither key: the area's branch (4 by default).
        open(new Intent(RuntimeEnvironment.getApplication(), BranchActivity.class));
        assertEquals("4", branch.branchId);
        // Only 3 are in stock, so the fourth tap is refused with a toast and the count stays at 3.
        Shop.add(branch, "豆浆套餐", 4);
        assertEquals("太多人抢，只剩这么多了", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Shop.good(branch, "豆浆套餐").buyCount.getText().toString());

        // The reservation menu: lunch units are capped per good and in total by lunch_remain (5).
        Shop.click(branch.sectionAdapter.reservationView.cardView);
        Shop.waitForMenu(branch);
        assertEquals("关闭预定", branch.sectionAdapter.reservationView.textView.getText().toString());
        Shop.add(branch, "明日牛腩饭", 5);
        // Cleared so the check below sees a toast from the sixth tap, not the identical one left
        // over from the stock check.
        ShadowToast.reset();
        Shop.add(branch, "明日牛腩饭", 1);
        assertEquals("太多人抢，只剩这么多了", ShadowToast.getTextOfLatestToast());
        // The per-good cap is not reached here, so this refusal comes from the total: 5 lunch
        // units are already in the cart.
        Shop.add(branch, "明日鸡腿饭", 1);
        assertEquals("午餐总份数过多", ShadowToast.getTextOfLatestToast());
        Intent order = Shop.settle(branch);
        assertTrue(order.getBooleanExtra("openAdvance", false));
        assertEquals("lunch", order.getStringExtra("advanceType"));

        // Buying again from today's orders reopens the screen with a store key: branch 7, whose only section is closed.
        controller.newIntent(new Intent().putExtra("tag", "/app/orderToday").putExtra("storeKey", "XJH01"));
        // The main looper runs on 300 ms so the new intent's work starts before the wait for
        // branch 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Shop.waitFor(() -> "7".equals(branch.branchId));
        Shop.waitForMenu(branch);
        assertEquals("徐家汇广场店", views.name.getText().toString());
        assertEquals("7", branch.branchId);
        assertTrue(texts(branch.contentFrame).contains("暂停营业，明日7:00开门"));
        Shop.add(branch, "葱油饼", 1);
        assertEquals("非营业状态，暂不可购买", ShadowToast.getTextOfLatestToast());
        // The refused add left nothing in StoreCache for the closed section.
        assertNull(StoreCache.getStoreTotalPrice(branch.storeAdapter.section));
    }

    @Test
    public void tierDiscountAndNextTierHint() {
        open(new Intent(RuntimeEnvironment.getApplication(), BranchActivity.class).putExtra("branchId", "4"));
        // 6 is below the first tier, so 30 - 6 = 24 is still to buy.
        Shop.add(branch, "鲜肉包", 1);
        assertEquals("¥6.0", views.discountMoney.getText().toString());
        assertEquals("再买24.0元可享满30减3『去凑单』", views.moneySub2.getText().toString());
        // Adding 28 makes 34. Taking 3 off gives 31, and 50 - 34 = 16 remains to the next tier.
        Shop.add(branch, "红烧牛腩饭", 1);
        assertEquals("¥34.0", views.cartMoney.getText().toString());
        assertEquals("¥31.0", views.discountMoney.getText().toString());
        assertEquals("已享满30减3,再买16.0元可享满50减8『去凑单』", views.moneySub2.getText().toString());

        // The hint opens the top-up list: the whole menu of the section.
        Shop.click(views.moneySub2);
        assertEquals("凑单", views.cartTitle.getText().toString());
        // The list reaches the adapter's differ later, so the test waits until it is the section's
        // own goodMenu list, compared by identity.
        Shop.waitFor(() -> branch.cartAdapter.differ.list == branch.sectionAdapter.selectedSection.goodMenu);
        Shop.click(views.cartClose);

        // The total becomes 56, because this good costs 22 as the checkout tests show. The 50-8
        // tier then gives 48, and no further hint follows.
        Shop.add(branch, "宫保鸡丁饭", 1);
        assertEquals("¥48.0", views.discountMoney.getText().toString());
        assertEquals("已享满50减8", views.moneySub2.getText().toString());
        assertEquals(8.0, branch.moneySub.sub_price, 0);
    }

    @Test
    public void storeCacheCountsPerStoreAndType() {
        open(new Intent(RuntimeEnvironment.getApplication(), BranchActivity.class).putExtra("branchId", "4"));
        Shop.add(branch, "鲜肉包", 2);
        Shop.add(branch, "红烧牛腩饭", 1);
        // Child 1 is the B柜 row, since each store row shows the store with its section name.
        Shop.click(views.stores.getChildAt(1));
        Shop.waitForMenu(branch);
        Shop.add(branch, "美式咖啡", 1);

        StoreCache.StoreEntry a = StoreCache.storeCache.get("ZJ01-A"), b = StoreCache.storeCache.get("ZJ01-B");
        // ZJ01-A holds 2 × 6 + 28 = 40. Entries are grouped by good type, with counts kept per
        // good id, where 101 is the bun.
        assertEquals(40.0, a.totalPrice, 0);
        assertEquals(Integer.valueOf(2), a.types.get("breakfast").count);
        assertEquals(Integer.valueOf(2), a.types.get("breakfast").counts.get(101));
        assertEquals(12.0, a.types.get("breakfast").totalPrice, 0);
        assertEquals(Integer.valueOf(1), a.types.get("lunch").count);
        assertEquals(Integer.valueOf(1), b.types.get("drink").count);
        assertEquals(Arrays.asList("饮品(1)"), texts(branch.sectionViews.menuView));

        Shop.click(Shop.good(branch, "美式咖啡").minus);
        // Removing a store's last unit drops the store's whole entry.
        assertFalse(StoreCache.storeCache.containsKey("ZJ01-B"));
        Shop.click(views.stores.getChildAt(0));
        Shop.waitForMenu(branch);
        Shop.click(Shop.good(branch, "红烧牛腩饭").minus);
        // The emptied lunch type is removed the same way, and the total falls back to the buns'
        // 12.
        assertEquals(Arrays.asList("breakfast"), Arrays.asList(a.types.keySet().toArray()));
        assertEquals(12.0, a.totalPrice, 0);
        assertEquals(Arrays.asList("早餐(2)", "加餐", "午餐"), texts(branch.sectionViews.menuView));
    }
}
