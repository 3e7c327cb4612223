/*
 * Robolectric tests that drive the home tab of MainActivity, the area and branch search screens,
 * and then call the presenters, HistoryStore and BranchAdapter directly. setUp nulls the static
 * fields of AreaStore, HistoryStore and LocationHelper and fixes a last known GPS location, so
 * every test starts with no saved area or history and measures the same distances. Screen tests
 * open MainActivity through openMain, wait with settle for results and main-thread posts, and read
 * rows through branchTexts. Screens the app starts are read back from the application's
 * started-intent queue, which openMain empties first.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavik.zyh.contract.MainHomePresenter;
import com.fenlavik.zyh.contract.SearchAreaPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.BranchActivity;
import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.ui.SearchAreaActivity;
import com.fenlavik.zyh.ui.SearchBranchActivity;
import com.fenlavik.zyh.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.BindingViewHolder;
import app.adapter.BranchAdapter;
import app.common.AreaStore;
import app.common.HistoryStore;
import app.common.LocationHelper;
import app.main.core.ui.HomeFragment;
import app.store.holder.ItemHomeBranchBinding;

/** The home tab (J5), choosing the area (J4) and searching a branch (J6), then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before each test. The stores and the location helper keep their state in static fields,
     * which outlive a single test in the same JVM, so they are nulled here before the privacy flag
     * is written through AreaStore.getPrefs().
     */
    @Before
    public void setUp() throws Exception {
        // Shop.server() is called for its effect only; the StubServer it returns is not kept here.
        Shop.server();
        AreaStore.area = null;
        AreaStore.prefs = null;
        HistoryStore.prefs = null;
        LocationHelper.locationManager = null;
        LocationHelper.lastLocation = null;
        LocationHelper.locationPrefs = null;
        LocationHelper.locating = false;
        AreaStore.getPrefs().edit().putBoolean("privacy", true).apply();
        // Storage and both location permissions are granted up front, so the home tab's location
        // lookup finds them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device stands near the Zhangjiang branch.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // Distances asserted later are measured from this point: 860.0 metres to the Zhangjiang
        // branch and 8.96 kilometres to the second branch.
        here.setLatitude(31.2108);
        here.setLongitude(121.5878);
        // The point is set on the shadow of the system LocationManager, so a request for the GPS
        // provider's last known location returns it.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Idles the main looper 300 ms so delayed main-thread work can start, waits until the
     * condition holds, then idles again so what the result posts to the main thread, such as
     * adapter updates and layout, has run before the caller asserts.
     */
    private static void settle(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Shop.waitFor(condition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this then
     * fails with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes and removes the oldest unread intent from the application's queue of started
     * activities; null once the queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The main screen, once its home tab has loaded the banner and chosen the area. */
    private static MainActivity openMain() {
        // setup() takes the activity through create, start and resume, so its current fragment is
        // already the home tab here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.currentFragment;
        // Once banner and area are in, the loop below drains every intent started during start-up,
        // so a test's first nextStarted() sees only what the test itself triggered.
        settle(() -> home.bannerAdapter != null && home.selectedArea != null);
        while (nextStarted() != null) ;
        return main;
    }

    /**
     * Reads one laid-out home row as three strings: the name, the distance text, and the literal
     * mark 最近使用 when lastBranch is visible, otherwise an empty string.
     */
    private static List<String> branchTexts(HomeFragment home, int position) {
        ItemHomeBranchBinding row = (ItemHomeBranchBinding) ((BindingViewHolder) home.binding.recycleView
                .findViewHolderForAdapterPosition(position)).binding;
        return Arrays.asList(row.name.getText().toString(), String.valueOf(row.distance.getText()),
                row.lastBranch.getVisibility() == View.VISIBLE ? "最近使用" : "");
    }

    /** A branch used before (an order picked up there), as the history keeps it: no distance. */
    private static void usedBefore(String id, String name) {
        // Distance -1 is what BranchAdapter shows as an empty distance text, as the last case of
        // branchRowShowsTheDistanceInMetresOrKilometres checks.
        Bean.Branch used = new Bean.Branch();
        used.id = id;
        used.name = name;
        used.distance = -1;
        HistoryStore.saveBranch(used);
    }

    /**
     * The 800dp screen height gives the home list room to lay out both rows that are read by
     * position. The test walks the home tab from first load through its three branch tabs, a pull
     * to refresh and the taps that open other screens.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void homeLoadsBannerProfileAndTheCheckedTabsBranches() {
        // A branch used before (an order picked up there) is in the history.
        usedBefore("7", "徐家汇广场店");

        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) main.currentFragment;
        // With no saved area the first open area is chosen and saved.
        assertEquals("浦东新区", home.binding.location.getText().toString());
        assertEquals("1", AreaStore.getArea().area_id);
        assertEquals("关于我们：智能取餐柜", home.binding.aboutZHCTxt.getText().toString());
        assertEquals(2, home.bannerAdapter.getItemCount());
        // "recently used" is checked first: the history's branch, marked as the last one used.
        settle(() -> home.branchAdapter.getItemCount() == 1);
        // The history entry has no distance, so the distance text is empty and only the mark
        // shows.
        assertEquals(Arrays.asList("徐家汇广场店", "", "最近使用"), branchTexts(home, 0));

        // Nearest to me lists both branches closest first, each distance formatted: 860 m stays in
        // metres with one decimal, while 8960 m is divided by 1000 into 8.96 km.
        Shop.click(home.binding.branchTabs.findViewById(R.id.nearestToMe));
        settle(() -> home.branchAdapter.getItemCount() == 2);
        assertEquals(Arrays.asList("张江科创园店", "距您860.0米", ""), branchTexts(home, 0));
        assertEquals(Arrays.asList("陆家嘴中心店", "距您8.96公里", ""), branchTexts(home, 1));

        // The comprehensive tab also lists the same two branches, with Zhangjiang first.
        Shop.click(home.binding.branchTabs.findViewById(R.id.comprehensive));
        settle(() -> home.branchAdapter.getItemCount() == 2);
        assertEquals("张江科创园店", branchTexts(home, 0).get(0));

        // Pull to refresh reloads the banner and profile, then the checked tab.
        home.binding.aboutZHCTxt.setText(null);
        // The about text was cleared just before, so its return shows the profile was reloaded;
        // the wait also needs the spinner stopped. The two rows afterwards are the comprehensive
        // tab's, which stayed checked.
        home.binding.refreshLayout.autoRefresh();
        settle(() -> home.binding.aboutZHCTxt.length() > 0 && !home.binding.refreshLayout.isRefreshing());
        assertEquals(2, home.branchAdapter.getItemCount());

        // Row 1 of the comprehensive list opens BranchActivity with that branch's id, 5, in the
        // branchId extra.
        Shop.click(row(home.binding.recycleView, 1));
        Intent branch = nextStarted();
        assertEquals(BranchActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("5", branch.getStringExtra("branchId"));

        // The about row opens WebViewActivity with the page address in the url extra.
        Shop.click(home.binding.aboutZHC);
        Intent about = nextStarted();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("https://www.shop-app.example/about.html", about.getStringExtra("url"));

        // Each banner image carries its Bean.Banner as the view tag; tapping the first one found
        // starts a screen whose title extra is that banner's name.
        View bannerImage = home.binding.banner.findViewById(R.id.bannerImage);
        Shop.click(bannerImage);
        assertEquals(((Bean.Banner) bannerImage.getTag()).name, nextStarted().getStringExtra("title"));
    }

    /**
     * Branch id 4 is both in the history and near the device; each tab draws its own copy, so
     * nearest shows a distance without the mark and recently used shows the mark without a
     * distance.
     */
    @Test
    public void aBranchInTwoListsShowsWhatEachListSays() {
        usedBefore("4", "张江科创园店");
        HomeFragment home = (HomeFragment) openMain().currentFragment;
        settle(() -> home.branchAdapter.getItemCount() == 1);
        Shop.click(home.binding.branchTabs.findViewById(R.id.nearestToMe));
        settle(() -> home.branchAdapter.getItemCount() == 2);
        assertEquals(Arrays.asList("张江科创园店", "距您860.0米", ""), branchTexts(home, 0));
        Shop.click(home.binding.branchTabs.findViewById(R.id.recentlyUsed));
        settle(() -> home.branchAdapter.getItemCount() == 1);
        assertEquals(Arrays.asList("张江科创园店", "", "最近使用"), branchTexts(home, 0));
    }

    /**
     * Round trip through SearchAreaActivity: the pick is saved in AreaStore and the area history,
     * and the home tab reloads once the result reaches MainActivity.
     */
    @Test
    public void choosingAnAreaSavesItAndTheHomeTabReloadsForIt() {
        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) main.currentFragment;
        Shop.click(home.binding.branchTabs.findViewById(R.id.nearestToMe));
        settle(() -> home.branchAdapter.getItemCount() == 2);

        Shop.click(home.binding.location);
        // The location label starts the area screen for a result, so its intent sits in the
        // activity's for-result queue, not in the application queue that nextStarted reads.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SearchAreaActivity.class.getName(), pick.getComponent().getClassName());
        // Built from that same intent, so any extras the home tab set reach the area screen.
        SearchAreaActivity areas = Robolectric.buildActivity(SearchAreaActivity.class, pick).setup().get();
        // The three list rows are the open-areas header and the two areas, as addAreaHeaders
        // builds them while the area history is still empty.
        settle(() -> areas.adapter.getItemCount() == 3 && areas.binding.text.length() > 0);
        assertEquals(Arrays.asList("选择城市", "定位失败", "已开通城市", "浦东新区", "徐汇区"), Shop.texts(areas));
        // The area saved by openMain is the one marked as selected.
        assertEquals("1", areas.adapter.selectedArea.area_id);

        // Position 0 is the header, so row 2 is the second area, 徐汇区 with id 2.
        Shop.click(row(areas.binding.list, 2));
        // Choosing finishes the screen with RESULT_OK and saves the area; the history entry is
        // waited for separately below.
        settle(areas::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(areas).getResultCode());
        assertEquals("徐汇区", AreaStore.getArea().area_name);
        settle(() -> HistoryStore.getAreaHistory().size() == 1);
        assertEquals("2", HistoryStore.getAreaHistory().get(0).area_id);

        // receiveResult hands MainActivity the RESULT_OK for the intent it started, and the home
        // tab then shows the new area with its single branch.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        settle(() -> home.branchAdapter.getItemCount() == 1);
        assertEquals("徐汇区", home.binding.location.getText().toString());
        assertEquals("徐家汇广场店", branchTexts(home, 0).get(0));
    }

    /**
     * Two searches from SearchBranchActivity, a hit and a miss, then the screen is opened again to
     * show both texts kept in the search history.
     */
    @Test
    public void searchShowsBranchesKeepsTheTextAndSaysWhenNothingIsFound() {
        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) main.currentFragment;
        Shop.click(home.binding.branch);
        Intent open = nextStarted();
        SearchBranchActivity search = Robolectric.buildActivity(SearchBranchActivity.class, open).setup().get();
        // Before any search the list shows the history adapter, which is empty after setUp.
        settle(() -> search.binding.list.getAdapter() == search.historyAdapter);
        assertEquals(0, search.historyAdapter.getItemCount());

        search.binding.input.setText("张江");
        Shop.click(search.binding.textTwo);
        settle(() -> search.branchAdapter.getItemCount() == 1);
        assertEquals("张江科创园店", search.branchAdapter.getItem(0).name);
        // Tapping the found branch opens it with its id, 4, in the branchId extra.
        Shop.click(row(search.binding.list, 0));
        assertEquals("4", nextStarted().getStringExtra("branchId"));

        search.binding.input.setText("南京路");
        Shop.click(search.binding.textTwo);
        // A search that finds nothing leaves the list empty and shows a toast instead.
        settle(() -> search.branchAdapter.getItemCount() == 0);
        assertEquals("什么都没搜到", ShadowToast.getTextOfLatestToast());

        // The texts searched are kept, the latest first, and shown when the screen opens again.
        SearchBranchActivity again = Robolectric.buildActivity(SearchBranchActivity.class, open).setup().get();
        settle(() -> again.historyAdapter.getItemCount() == 2);
        // 南京路 comes first because it was searched last, even though it found nothing.
        assertEquals(Arrays.asList("南京路", "张江"), HistoryStore.getBranchHistory());
        assertTrue(Shop.texts(again).containsAll(Arrays.asList("历史搜索", "南京路", "张江")));
    }

    /**
     * Builds an area with only its id and name set.
     */
    private static Bean.Area area(String id, String name) {
        Bean.Area area = new Bean.Area();
        area.area_id = id;
        area.area_name = name;
        return area;
    }

    /**
     * SearchAreaPresenter puts a header row with area_id area_title before the open areas and adds
     * a history_title header followed by the saved history; MainHomePresenter.selectArea picks the
     * area the home tab uses.
     */
    @Test
    public void areaListGetsHeadersAndTheFirstOpenAreaIsTheDefault() {
        SearchAreaPresenter presenter = new SearchAreaPresenter();
        ACK<List<Bean.Area>, Void> reply = new ACK<>();
        reply.setResult(true).setMsg(new ArrayList<>(Arrays.asList(area("1", "浦东新区"), area("2", "徐汇区"))));
        // With nothing saved, building the rows also saves the first open area, id 1, as the
        // current one.
        List<Bean.Area> rows = presenter.addAreaHeaders(reply).getMsg();
        assertEquals("1", AreaStore.getArea().area_id);
        assertEquals(Arrays.asList("area_title", "1", "2"), rows.stream().map(a -> a.area_id).collect(java.util.stream.Collectors.toList()));

        HistoryStore.addAreaHistory(area("2", "徐汇区"));
        // The reply gets the two plain areas again before the second call.
        reply.setMsg(new ArrayList<>(Arrays.asList(area("1", "浦东新区"), area("2", "徐汇区"))));
        rows = presenter.addAreaHeaders(reply).getMsg();
        assertEquals(Arrays.asList("area_title", "1", "2", "history_title", "2"), rows.stream().map(a -> a.area_id).collect(java.util.stream.Collectors.toList()));
        // Only the row under the history header has history set, which tells it apart from the
        // same area, id 2, in the open list.
        assertTrue(rows.get(4).history && !rows.get(2).history);

        // The home tab keeps a saved area that is still open and falls back to the first one otherwise,
        // without overwriting what was saved.
        MainHomePresenter home = new MainHomePresenter();
        ACK<List<Bean.Area>, Void> open = new ACK<>();
        // The areas open now are ids 1 and 2.
        open.setResult(true).setMsg(Arrays.asList(area("1", "浦东新区"), area("2", "徐汇区")));
        AreaStore.saveArea(area("2", "徐汇区"));
        // A saved area that is still open, id 2, is kept.
        assertEquals("2", home.selectArea(open).getMsg().area_id);
        AreaStore.saveArea(area("3", "闵行区"));
        // A saved area no longer open, id 3, gives way to the first open one, id 1, while
        // AreaStore still holds 3.
        assertEquals("1", home.selectArea(open).getMsg().area_id);
        assertEquals("3", AreaStore.getArea().area_id);
    }

    /**
     * Each history is newest first, drops its oldest entry past its size limit and moves a
     * repeated entry to the front instead of adding it twice.
     */
    @Test
    public void historiesKeepTheLatestFirstWithinTheirLimits() {
        // Six branches saved in order 1 to 6 against a limit of five leave 6, 5, 4, 3, 2; branch 1
        // drops out.
        for (int i = 1; i <= 6; i++) {
            Bean.Branch branch = new Bean.Branch();
            branch.id = String.valueOf(i);
            HistoryStore.saveBranch(branch);
        }
        // Index 3 of 6, 5, 4, 3, 2 is branch 3; saving it again moves it to the front, giving 3,
        // 6, 5, 4, 2, still five long with no duplicate.
        HistoryStore.saveBranch(HistoryStore.getUserHistory().get(3));
        List<Bean.Branch> used = HistoryStore.getUserHistory();
        assertEquals(Arrays.asList("3", "6", "5", "4", "2"), used.stream().map(b -> b.id).collect(java.util.stream.Collectors.toList()));
        // Only the front entry carries lastBranch.
        assertTrue(used.get(0).lastBranch);
        assertEquals(1, used.stream().filter(b -> b.lastBranch).count());

        // Eleven areas and eleven search texts against a limit of ten: the first of each drops
        // out.
        for (int i = 1; i <= 11; i++) {
            HistoryStore.addAreaHistory(area(String.valueOf(i), "区" + i));
            HistoryStore.addBranchHistory("店" + i);
        }
        // 店5 is already kept, so adding it again moves it to the front instead of pushing 店2 out:
        // 店5, 店11, 店10 and so on down to 店2 at index 9.
        HistoryStore.addBranchHistory("店5");
        assertEquals(10, HistoryStore.getAreaHistory().size());
        // Areas run from 11 at the front to 2 at the end, since area 1 dropped out.
        assertEquals("11", HistoryStore.getAreaHistory().get(0).area_id);
        assertEquals("2", HistoryStore.getAreaHistory().get(9).area_id);
        List<String> searched = HistoryStore.getBranchHistory();
        assertEquals(10, searched.size());
        assertEquals(Arrays.asList("店5", "店11", "店10"), searched.subList(0, 3));
        assertEquals("店2", searched.get(9));
    }

    /**
     * Under 1000 m the distance shows in metres with one decimal, from 1000 m it is divided by
     * 1000 and shown in kilometres, and a negative one shows nothing: 999 gives 999.0米, 1000 gives
     * 1.0公里, 12340 gives 12.34公里, -1 gives an empty text.
     */
    @Test
    public void branchRowShowsTheDistanceInMetresOrKilometres() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BranchAdapter adapter = new BranchAdapter(activity);
        // One row binding is reused for every case, so each bind must overwrite the text left by
        // the one before, including clearing it for -1.
        ItemHomeBranchBinding row = adapter.createBinding(new FrameLayout(activity), 0);
        Bean.Branch branch = new Bean.Branch();
        double[] distances = {999, 1000, 12340, -1};
        String[] shown = {"距您999.0米", "距您1.0公里", "距您12.34公里", ""};
        for (int i = 0; i < distances.length; i++) {
            branch.distance = distances[i];
            adapter.bindItem(row, branch, 0);
            assertEquals(shown[i], row.distance.getText().toString());
        }
    }
}
