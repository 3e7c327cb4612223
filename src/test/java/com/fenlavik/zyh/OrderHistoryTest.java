/*
 * Robolectric tests that drive the Orders tab, the order detail screen and the refund screen
 * against a stub server. Each test signs in, places orders through the app's own API client with
 * createOrder, and marks them paid on the server. It then builds a screen with Robolectric and
 * waits on its state with Shop.waitFor. Loads that screens post ahead are released by later(),
 * which advances the main looper. Assertions check both the shown texts and what the server
 * recorded, such as refund requests, uploads and box openings.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.contract.MainOrdersPresenter;
import com.fenlavik.zyh.http.protocol.CMD;
import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.ui.OrderDetailActivity;
import com.fenlavik.zyh.ui.OrderRefundActivity;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppUtils;
import app.main.ui.OrdersFragment;
import app.net.api.ApiClient;
import app.util.PayHelper;
import app.store.holder.FormScreenBinding;
import app.store.holder.ActivityMainBinding;
import app.store.holder.GoodsHeaderBinding;
import app.store.holder.ScrollDetailBinding;
import app.store.holder.TabbedGoodsBinding;
import stubs.server.StubServer;

/** The Orders tab, an order's details and opening its box, and asking for a refund. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /** A photo the size a phone camera takes, 4000x3000. */
    private static final byte[] PHOTO = photo();

    /**
     * Replaced in setUp before every test. Tests use it to mark orders paid, to map an order
     * number to its order through order(), to hand out envelopes, and to read back refund requests
     * and uploaded files.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Shop.server();
        // Granted before any screen is built, so every test starts with storage access already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // What a former test's app left behind: the user watchers.
        PayHelper.userLiveData = null;
    }

    /**
     * One order line with a quantity of 1. For example, good("ZJ01-A", 101, "鲜肉包") is one bun from
     * store key ZJ01-A.
     */
    private static Bean.CreateOrderGood good(String storeKey, int id, String name) {
        Bean.CreateOrderGood good = new Bean.CreateOrderGood();
        good.store_key = storeKey;
        good.id = id;
        good.name = name;
        good.number = 1;
        return good;
    }

    /** A paid order at the first branch, with a red envelope pack of that many bought along (or none); its order number. */
    private String order(String userId, String ticket, String pack, Bean.CreateOrderGood... goods) {
        // blockingFirst waits for the server's answer, so the order exists before the test goes
        // on. A ticket is passed only when an envelope should be applied, and pack carries the
        // count of envelopes bought along.
        Bean.CreateOrderMsg msg = ApiClient.Holder.INSTANCE.service.createOrder(CMD.CreateOrderCMD(userId, ticket, 0, 6, "4",
                pack, null, null, "0", new ArrayList<>(Arrays.asList(goods)))).blockingFirst().msg;
        // Must succeed. The screens under test show paid orders only after this point, so a false
        // here fails the test early rather than on a missing card.
        assertTrue(server.markPaid(msg.order_no));
        return msg.order_no;
    }

    /**
     * Takes the server-side order id, not the order number, so callers convert with
     * server.order(no).id first. The returned order carries the items a refund request needs.
     */
    private static Bean.UserOrder detail(String orderId) {
        return ApiClient.Holder.INSTANCE.service.getOrderItems(CMD.OrderIdCMD(orderId)).blockingFirst().data;
    }

    /** Lets the screens' delayed first loads (posted 250 ms ahead) start. */
    private static void later() {
        // Idles 300 ms, 50 more than the 250 ms delay, so the posted loads have surely run when
        // this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static OrdersFragment ordersTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab view can be clicked only once the main screen has attached its first fragment.
        Shop.waitFor(() -> main.currentFragment != null);
        Shop.click(((ActivityMainBinding) main.binding).mainOrdersFragment);
        later();
        // After the tab click, currentFragment is the Orders tab, which is why the cast holds.
        return (OrdersFragment) main.currentFragment;
    }

    private static List<String> cardTexts(View card) {
        // The card must already be attached to its RecyclerView, because its holder is found
        // through the parent.
        GoodsHeaderBinding row = (GoodsHeaderBinding) ((app.adapter.BindingViewHolder<?>)
                ((RecyclerView) card.getParent()).getChildViewHolder(card)).binding;
        // Five texts in a fixed order: the orderNum field (the test expects the store name there),
        // status, item count, sum and time.
        return Arrays.asList(row.orderNum.getText().toString(), row.orderStatus.getText().toString(),
                row.number.getText().toString(), row.orderSum.getText().toString(), row.orderTime.getText().toString());
    }

    @Test
    public void ordersTabListsAllAndRefundedOrdersAndOpensOne() {
        String userId = Shop.signIn("wx-code-orders");
        String paid = order(userId, null, null, good("ZJ01-A", 101, "鲜肉包"));
        // A second order, at another store key, that gets refunded next. The tab asserts show it
        // at ¥12.0 against the buns' ¥6.0.
        String refunded = order(userId, null, null, good("ZJ01-B", 301, "美式咖啡"));
        Bean.UserOrder toRefund = detail(server.order(refunded).id);
        // Asks for a full refund of the coffee with money "12", which moves that order to the
        // status shown as 退款中.
        ACK<String, Void> applied = ApiClient.Holder.INSTANCE.service.applyRefund(CMD.RefundCMD(toRefund.id, userId, "12",
                "4", "", new ArrayList<>(), toRefund.items)).blockingFirst();
        assertTrue(applied.isResult());

        OrdersFragment tab = ordersTab();
        TabbedGoodsBinding binding = (TabbedGoodsBinding) tab.binding;
        // Both conditions are needed. The adapter can hold two orders before the RecyclerView has
        // laid out the two child cards that cardTexts reads.
        Shop.waitFor(() -> tab.orderAdapter.getItemCount() == 2 && binding.recycleView.getChildCount() == 2);
        // newest first: the refunded coffee, then the buns; name, status, count, amount, time
        List<String> first = cardTexts(binding.recycleView.getChildAt(0)), second = cardTexts(binding.recycleView.getChildAt(1));
        assertEquals(Arrays.asList("张江科创园店", "退款中", "共1件", "¥12.0"), first.subList(0, 4));
        assertEquals(Arrays.asList("张江科创园店", "未取货", "共1件", "¥6.0"), second.subList(0, 4));
        // Only the year prefix is checked, so the test holds whatever the clock shows within the
        // year.
        assertTrue(second.get(4).startsWith(String.valueOf(LocalDateTime.now().getYear())));
        assertEquals(paid, tab.orderAdapter.getItem(1).order_no);
        // The buns card nests its own goods list, which has one row for its one good.
        assertEquals(1, ((RecyclerView) binding.recycleView.getChildAt(1).findViewById(R.id.recycleView)).getAdapter().getItemCount());

        // The second tab keeps only the refunded order, so the list shrinks from 2 to 1.
        binding.tabLayout.getTabAt(1).select();
        Shop.waitFor(() -> tab.orderAdapter.getItemCount() == 1);
        assertEquals(refunded, tab.orderAdapter.getItem(0).order_no);

        Shop.waitFor(() -> binding.recycleView.getChildCount() == 1);
        // Drops earlier starts so the next started activity is the one this click opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Shop.click(binding.recycleView.getChildAt(0));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the server order id, not the order number shown on the card.
        assertEquals(server.order(refunded).id, next.getStringExtra("orderId"));
    }

    @Test
    public void detailShowsAmountsCopiesTheNumberCallsAndOpensTheBox() {
        String userId = Shop.signIn("wx-code-detail");
        // The envelope gives the 5 off that the screen shows as -¥5.0.
        String envelope = server.giveEnvelope(userId, 5, "0", 3);
        String orderNo = order(userId, envelope, null, good("ZJ01-A", 201, "红烧牛腩饭"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", server.order(orderNo).id);
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        later();
        ScrollDetailBinding binding = (ScrollDetailBinding) page.binding;
        Shop.waitFor(() -> page.order != null);

        assertEquals("未取货", binding.orderStatus.getText().toString());
        // Worked through the screen: ¥28.0 ordered minus the ¥5.0 envelope gives the ¥23.0 paid,
        // with no full-reduction row shown.
        assertEquals("¥28.0", binding.orderAmount.getText().toString());
        assertEquals("-¥5.0", binding.redEnveAmount.getText().toString());
        assertEquals(View.VISIBLE, binding.redEnveLayout.getVisibility());
        assertEquals(View.GONE, binding.fullReduLayout.getVisibility());
        assertEquals("已优惠¥5.0", binding.discountAmount.getText().toString());
        assertEquals("¥23.0", binding.realAmount.getText().toString());
        assertEquals("订单号：" + orderNo, binding.orderNum.getText().toString());
        assertEquals("现场购买", binding.buyType.getText().toString());
        assertEquals(1, page.itemAdapter.getItemCount());

        Shop.click(binding.copyOrder);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bare order number on the clipboard, without the 订单号： prefix
        // shown on screen.
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The call permission is granted only here, just before the tap, so the dial intent is
        // started straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Shop.click(binding.call);
        assertEquals("tel:4000000000", shadowOf(page).getNextStartedActivity().getData().toString());

        assertTrue(binding.unpacking.isEnabled());
        Shop.click(binding.unpacking);
        // Opening the box goes through a confirm dialog. The server's take count rises to 1 only
        // after the confirm button is tapped.
        assertTrue(page.boxOpenDialog.isShowing());
        Shop.click(page.boxOpenDialog.findViewById(R.id.confirm));
        Shop.waitFor(() -> "开箱成功，请取餐".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.order(orderNo).take);
    }

    @Test
    public void refundForTwoOfThreeGoodsWithReasonNoteAndPhotos() throws Exception {
        String userId = Shop.signIn("wx-code-refund");
        // A pack of 5 red envelopes was bought along: real_amount is more than the goods' prices.
        String orderNo = order(userId, null, "5", good("ZJ01-A", 101, "鲜肉包"), good("ZJ01-A", 202, "宫保鸡丁饭"),
                good("ZJ01-B", 301, "美式咖啡"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", server.order(orderNo).id);
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        later();
        Shop.waitFor(() -> page.order != null);
        Shop.click(((ScrollDetailBinding) page.binding).refund);
        // The refund screen is started for a result. The same intent builds that screen and later
        // carries its result back to the detail page.
        Intent refundIntent = shadowOf(page).getNextStartedActivityForResult().intent;

        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, refundIntent).setup().get();
        FormScreenBinding form = (FormScreenBinding) refund.binding;
        later();
        // Waits until all three goods rows exist before tapping a row's checkbox.
        Shop.waitFor(() -> refund.refundTypeAdapter != null && form.recycleView.getChildCount() == 3);
        // all three start chosen; leaving out the coffee leaves the other two goods' prices
        Shop.click(form.recycleView.getChildAt(2).findViewById(R.id.checkbox));
        // Only the two remaining goods' real_price values are summed. The envelope pack bought
        // along is not part of this refund.
        double amount = refund.order.items.get(0).real_price + refund.order.items.get(1).real_price;
        assertEquals("¥" + AppUtils.formatPrice(amount), form.refundAmount.getText().toString());

        Shop.click(form.reason);
        later();
        assertTrue(refund.wheelDialog.isShowing());
        // Confirming the wheel without turning it takes its first reason, 餐品有误.
        Shop.click(refund.wheelBinding.root.findViewById(R.id.confirm));
        assertEquals("餐品有误", form.reason.getText().toString());
        form.detailReason.setText("少了一份");

        pickPhotos(refund, 2);
        // Three adapter items: the two photos plus the add tile.
        Shop.waitFor(() -> refund.imageAdapter.getItemCount() == 3);

        Shop.click(form.commit);
        // Commit only shows the confirm dialog; the request is sent from that dialog's confirm
        // button.
        Shop.click(refund.confirmDialog.binding.confirm);
        Shop.waitFor(refund::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());

        JsonObject request = server.order(orderNo).refund;
        // The request carries the short price format, while the screen shows the longer ¥ format
        // of the same amount.
        assertEquals(AppUtils.formatPriceShort(amount), request.get("money").getAsString());
        assertEquals("1", request.get("refund_type").getAsString());
        assertEquals("少了一份", request.get("note").getAsString());
        assertEquals(2, request.getAsJsonArray("items").size());
        List<String> items = new ArrayList<>();
        request.getAsJsonArray("items").forEach(item -> items.add(item.getAsJsonObject().get("id").getAsString()));
        // Compared as sets, so the order in which the chosen items are sent does not matter.
        assertEquals(new java.util.HashSet<>(Arrays.asList(refund.order.items.get(0).id, refund.order.items.get(1).id)),
                new java.util.HashSet<>(items));
        List<String> uploaded = new ArrayList<>(), images = new ArrayList<>();
        // Builds the URL at which the stub serves each uploaded file, to match against the image
        // links in the request.
        server.shop.uploads.forEach(upload -> uploaded.add(server.baseUrl() + "files/" + upload.name));
        request.getAsJsonArray("images").forEach(image -> images.add(image.getAsString()));
        assertTrue(images.size() == 2 && uploaded.containsAll(images));
        // each photo goes up made smaller, still 600 wide at least
        for (stubs.server.Shop.Upload upload : server.shop.uploads) {
            // The picked photos are 4000 wide, so the uploads may be scaled down but must stay at
            // least 600 wide.
            assertTrue(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(upload.bytes)).getWidth() >= 600);
        }

        // Returning RESULT_OK to the detail page makes it reload the order, which now shows the
        // refunding status.
        shadowOf(page).receiveResult(refundIntent, Activity.RESULT_OK, null);
        Shop.waitFor(() -> "退款中".equals(((ScrollDetailBinding) page.binding).orderStatus.getText().toString()));
    }

    @Test
    public void statusTextByCode() {
        // Pairs of status and second code. For example, {2, 1} is 已完成, while {2, 2} and {0, 0}
        // have no matching text and fall back to 未知状态.
        int[][] codes = {{1, 0}, {2, 0}, {2, 1}, {15, 0}, {5, 0}, {2, 2}, {0, 0}};
        List<String> texts = new ArrayList<>();
        for (int[] code : codes) texts.add(AppUtils.orderStatusText(code[0], code[1]));
        assertEquals(Arrays.asList("未付款", "未取货", "已完成", "退款中", "已退款", "未知状态", "未知状态"), texts);
    }

    @Test
    public void ordersComeTwentyAPageAndReloadWhenTheUserChanges() {
        String userId = Shop.signIn("wx-code-25-orders");
        // 25 past orders put straight into the stand-in's books, so they take no stock from other tests
        synchronized (server.shop) {
            for (int i = 0; i < 25; i++) {
                stubs.server.Shop.Order past = new stubs.server.Shop.Order();
                past.id = past.orderNo = "past-order-" + i;
                past.userId = userId;
                past.branchId = "5";
                // Status 5 is the code statusTextByCode shows as 已退款, so these orders also appear
                // under the second tab.
                past.st = 5;
                past.created = LocalDateTime.now();
                server.shop.orders.add(past);
            }
        }
        OrdersFragment tab = ordersTab();
        TabbedGoodsBinding binding = (TabbedGoodsBinding) tab.binding;
        MainOrdersPresenter presenter = (MainOrdersPresenter) tab.presenter;
        // Pages hold 20 orders, so the first load stops at 20 of the 25.
        Shop.waitFor(() -> tab.orderAdapter.getItemCount() == 20);
        Shop.waitFor(() -> binding.recycleView.getChildCount() > 0);
        // the user drags the list up past its end
        binding.recycleView.scrollToPosition(19);
        Shop.waitFor(() -> !binding.recycleView.canScrollVertically(1));
        // A drag that pulls the refresh layout up at the list's end asks for the next page. The
        // scroll before it ensures the list cannot scroll further.
        Shop.drag(binding.refreshLayout, -400);
        Shop.waitFor(() -> tab.orderAdapter.getItemCount() == 25);
        // pageNum counts from 0, so 1 means the second page was loaded; 20 plus the last 5 gives
        // 25.
        assertEquals(1, presenter.pageNum);
        // All 25 order numbers are distinct, so no order from the first page came back again on
        // the second.
        assertEquals(25, tab.orderAdapter.differ.readOnlyList.stream().map(past -> past.order_no).distinct().count());
        binding.tabLayout.getTabAt(1).select();
        Shop.waitFor(() -> tab.orderAdapter.getItemCount() == 20);
        // A refresh goes back to page 0 and shows only the first 20 again.
        tab.onRefresh(binding.refreshLayout);
        Shop.waitFor(() -> tab.orderAdapter.getItemCount() == 20);
        assertEquals(0, presenter.pageNum);

        // another user signs in (as WxLoginCallback tells the app): the tab reloads with their orders, none
        Shop.signIn("wx-code-no-orders");
        // Posting the user info is what makes the tab reload; signing in alone leaves the list as
        // it was.
        PayHelper.postUserInfo(null);
        later();
        Shop.waitFor(() -> tab.orderAdapter.getItemCount() == 0);
    }

    /** The refund screen of a paid order of three goods. */
    private OrderRefundActivity refundScreen() {
        String userId = Shop.signIn("wx-code-three-goods");
        String sampleOrderId = server.order(order(userId, null, null, good("ZJ01-A", 101, "鲜肉包"),
                good("ZJ01-A", 201, "红烧牛腩饭"), good("ZJ01-A", 202, "宫保鸡丁饭"))).id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity.class)
                .putExtra("order", detail(sampleOrderId));
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
        later();
        Shop.waitFor(() -> refund.refundTypeAdapter != null && ((FormScreenBinding) refund.binding).recycleView.getChildCount() == 3);
        return refund;
    }

    @Test
    public void refundAmountFollowsTheChosenGoodsAndNoGoodsIsRefused() {
        OrderRefundActivity refund = refundScreen();
        FormScreenBinding form = (FormScreenBinding) refund.binding;
        List<Bean.OrderGood> items = refund.order.items;
        // all chosen at first: the order's paid amount
        assertTrue(form.checkbox.isChecked());
        assertEquals("¥" + AppUtils.formatPrice(refund.order.real_amount), form.refundAmount.getText().toString());
        Shop.click(form.reason);
        later();
        // A reason is chosen first, so that the refused commit below is due only to having no
        // goods chosen.
        Shop.click(refund.wheelBinding.root.findViewById(R.id.confirm));

        Shop.click(form.checkbox);
        assertEquals("¥0.0", form.refundAmount.getText().toString());
        Shop.click(form.commit);
        // No confirm dialog was ever created, which shows that commit with zero goods did nothing.
        assertNull(refund.confirmDialog);

        Shop.click(form.recycleView.getChildAt(0).findViewById(R.id.checkbox));
        Shop.click(form.recycleView.getChildAt(2).findViewById(R.id.checkbox));
        assertEquals("¥" + AppUtils.formatPrice(items.get(0).real_price + items.get(2).real_price), form.refundAmount.getText().toString());
        // Select-all stays unchecked because the middle good is still left out.
        assertFalse(form.checkbox.isChecked());
        Shop.click(form.commit);
        assertTrue(refund.confirmDialog.isShowing());
    }

    @Test
    public void atMostFourPhotos() throws Exception {
        OrderRefundActivity refund = refundScreen();
        RecyclerView grid = ((FormScreenBinding) refund.binding).images;
        // The first picker may return up to 4 photos, because none have been added yet.
        assertEquals(4, pickPhotos(refund, 3).getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0));
        Shop.waitFor(() -> refund.imageAdapter.getItemCount() == 4);
        // three photos and the add tile, which lets the picker choose one more
        assertEquals(1, pickPhotos(refund, 1).getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0));
        // The fourth item is a photo path, not the add tile, which drops out once four photos are
        // held.
        Shop.waitFor(() -> refund.imageAdapter.getItemCount() == 4 && refund.imageAdapter.getItem(3) instanceof String);
        // four photos leave no add tile; taking one away brings it back
        Shop.waitFor(() -> grid.getChildCount() == 4);
        Shop.click(grid.getChildAt(0).findViewById(R.id.close));
        // Removing one photo puts the add placeholder back at index 3.
        Shop.waitFor(() -> refund.imageAdapter.getItem(3) == refund.imageAdapter.addPlaceholder);
    }

    /** Taps the add tile and answers the picker with that many photos on disk. */
    private static Intent pickPhotos(OrderRefundActivity refund, int count) throws Exception {
        RecyclerView grid = ((FormScreenBinding) refund.binding).images;
        // The grid must be laid out, so that its last child is the add tile the next line taps.
        Shop.waitFor(() -> grid.getChildCount() == refund.imageAdapter.getItemCount());
        Shop.click(grid.getChildAt(grid.getChildCount() - 1));
        Intent picker = shadowOf(refund).getNextStartedActivityForResult().intent;
        assertEquals(EasyPhotosActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picked photo is a separate temp file in the screen's cache dir holding the same
            // 4000x3000 JPEG bytes.
            File file = File.createTempFile("photo", ".jpg", refund.getCacheDir());
            Files.write(file.toPath(), PHOTO);
            photos.add(new Photo(file.getPath(), "image/jpeg"));
        }
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        // Returned so callers can read the count the picker was offered.
        return picker;
    }

    private static byte[] photo() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            // A black 4000x3000 JPEG, encoded once for the static PHOTO field.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4000, 3000, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (java.io.IOException e) {
            // Wrapped unchecked because this runs from a static field's initializer, which cannot
            // throw checked exceptions.
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
