/*
 * Shows one branch's sections, the goods groups and goods of the selected section, a strip of
 * recommended goods, a cart panel and a price bar with discount tiers. onCreate reads the
 * branchId/storeKey extras and schedules onRefresh, which asks the presenter for a sell message;
 * the presenter's callbacks hand it to showSellMsg, which fills the horizontal section list. The
 * adapters get this activity as their listener, and its callbacks (onSectionSelected,
 * onGroupSelected, onSelected, onGoodAction, onTargetChanged) build the goods views lazily on
 * first use and keep groups, goods lists and totals in step. The cart panel opens in one of two
 * modes, from bottomView or from moneySub2, and a tag of 1 on the view that opened it marks the
 * open mode until hideCart clears both tags.
 */
package com.fenlavik.zyh.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.PagerSnapHelper;
import com.rxjava.rxlife.RxLife;

import com.rxjava.rxlife.ObservableLife;

import app.adapter.RecommendGroupAdapter;
import app.adapter.SectionAdapter;
import app.adapter.StoreGoodAdapter;
import app.adapter.GoodMenuAdapter;
import app.adapter.StoreGoodsAdapter;
import app.adapter.StoreGroupAdapter;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.contract.BranchView;
import app.contract.BranchSellStatusCallback;
import app.contract.BranchSellResultCallback;
import app.store.holder.GoodsListBinding;
import app.store.holder.ActivityBranchBinding;
import app.store.holder.LayoutBranchRestBinding;
import app.net.api.ApiClient;
import app.callback.AckCallback;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.AreaStore;
import app.common.StoreCache;
import app.common.StoreGroupHolder;
import ui.widget.SpacingItemDecoration;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.BranchPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.fenlavik.zyh.widgets.GoodsRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Reachable by this route path; it is also the listener for its own adapters, its RecyclerViews
 * and its click handling.
 */
@Route(path = "/app/branch")
public class BranchActivity extends BaseMvpActivity implements BranchView, DebouncedClickListener,
        SectionAdapter.SectionListener, RecommendGroupAdapter.OnRecommendSelectedListener,
        StoreGroupAdapter.OnGroupSelectedListener, GoodMenuAdapter.OnGoodActionListener,
        GoodsRecyclerView.ScrollTargetListener {
    /**
     * Last delivered sell message, or null; passed on to order creation and read for the discount
     * tiers.
     */
    public Bean.SellMsg sellMsg;
    /**
     * Discount tier the cart has reached; reset to null by showSellMsg, set by onGoodAction and
     * passed on to order creation.
     */
    public Bean.MoneySub moneySub;

    /**
     * A non-empty branchId wins over storeKey in onRefresh; showSellMsg replaces it with the
     * branch id from the message.
     */
    public String branchId;
    public String storeKey;
    /**
     * Activity root content frame; the rest notice for a closed section is added to it and removed
     * from it.
     */
    public FrameLayout contentFrame;
    /**
     * Inflated once; a tag on its root view marks whether it is attached to contentFrame.
     */
    public LayoutBranchRestBinding restBinding;
    /**
     * Stays null until the first section selection inflates the view stub.
     */
    public GoodsListBinding sectionViews;
    public SectionAdapter sectionAdapter;

    public StoreGroupAdapter storeGroupAdapter;
    public RecommendGroupAdapter recommendMenuAdapter;
    /**
     * Created together with cartAdapter in onGroupSelected, so a non-null storeAdapter also means
     * cartAdapter exists.
     */
    public GoodMenuAdapter storeAdapter;
    public StoreGoodsAdapter recommendGoodsAdapter;
    public StoreGoodAdapter cartAdapter;
    /**
     * Created once in setupCartList and run after each cart list submit to scroll back to the
     * first row.
     */
    public Runnable scrollToTopTask;
    /**
     * Created lazily by getRecycledViewPool and then shared by the goods, recommend and cart
     * lists.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    @Override
    public BasePresenter createPresenter() {
        return new BranchPresenter();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ActivityBranchBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        branchId = getStringOrNull("branchId");
        String storeKey = this.storeKey = getStringOrNull("storeKey");
        // With neither extra, the branch held by AreaStore is used; if only storeKey is given,
        // branchId stays null and onRefresh takes the store request.
        if (branchId == null && storeKey == null) {
            branchId = AreaStore.getBranch();
        }
        contentFrame = findViewById(android.R.id.content);
        sectionAdapter = new SectionAdapter(this);
        // The section strip scrolls horizontally and has no item animator.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false);
        ((ActivityBranchBinding) binding).stores.setLayoutManager(layoutManager);
        ((ActivityBranchBinding) binding).stores.setItemAnimator(null);
        ((ActivityBranchBinding) binding).stores.setAdapter(sectionAdapter);

        ((ActivityBranchBinding) binding).settlement.setOnClickListener(this);
        ((ActivityBranchBinding) binding).bottomView.setOnClickListener(this);
        ((ActivityBranchBinding) binding).cartClose.setOnClickListener(this);
        ((ActivityBranchBinding) binding).whiteSpace.setOnClickListener(this);

        // The first load waits 250 ms, shows the loading dialog and then runs the same onRefresh a
        // pull-to-refresh would run; onNewIntent repeats this.
        layoutHolder.refreshLayout.postDelayed(() -> {
            showLoading("加载中...");
            onRefresh(layoutHolder.refreshLayout);
        }, 250L);
    }

    @Override
    public void onEnsureClick(View v) {
        final int id = v.getId();
        // Settlement shows the same toast and stops in each of these cases: no goods adapter yet,
        // no section or branch id, or no cached store entry for the section, meaning nothing was
        // added.
        if (id == R.id.settlement) {
            if (storeAdapter == null) {
                AppUtils.showToast("请添加商品");
                return;
            }
            Bean.Section section = storeAdapter.section;
            if (section == null || TextUtils.isEmpty(branchId)) {
                AppUtils.showToast("请添加商品");
                return;
            }
            if (StoreCache.findStore(section) == null) {
                AppUtils.showToast("请添加商品");
                return;
            }
            // The order screen gets the branch, the sell message, the section and the reached
            // tier, which may be null.
            Postcard orderCreate = UiUtils.buildRoute("/app/orderCreate");
            orderCreate.withString("branchId", branchId)
                    .withParcelable("sellMsg", sellMsg)
                    .withParcelable("section", section)
                    .withParcelable("moneySub", moneySub);
            // In reservation mode a selected group is required and its type is sent as
            // advanceType; without a group the same toast is shown and nothing opens.
            if (sectionAdapter.reservationEnabled) {
                orderCreate.withBoolean("openAdvance", true);
                Bean.StoreGroup advanceGroup = storeGroupAdapter == null ? null : storeGroupAdapter.selectedGroup;
                if (advanceGroup == null) {
                    AppUtils.showToast("请添加商品");
                    return;
                }
                orderCreate.withString("advanceType", advanceGroup.type);
            } else {
                orderCreate.withBoolean("openAdvance", false);
            }
            orderCreate.navigation();
            return;
        }
        // The cart actions below use cartAdapter, which exists only once storeAdapter does.
        if (storeAdapter == null) {
            return;
        }
        if (v.getId() == R.id.cartClose || v.getId() == R.id.whiteSpace) {
            hideCart();
        } else if (v.getId() == R.id.moneySub2) {
            if (((ActivityBranchBinding) binding).moneySub2.getTag() != null) {
                hideCart();
            } else {
                ((ActivityBranchBinding) binding).cartLayout.setVisibility(View.VISIBLE);
                // Pull-to-refresh is turned off while the cart panel is shown and turned back on
                // by hideCart.
                layoutHolder.refreshLayout.setEnableRefresh(false);
                ((ActivityBranchBinding) binding).bottomView.setTag(null);
                ((ActivityBranchBinding) binding).moneySub2.setTag(1);
                ((ActivityBranchBinding) binding).cartTitle.setText("凑单");
                setupCartList();
                // This mode sets removeEmpty to false and the selected-goods mode sets it to true.
                cartAdapter.removeEmpty = false;
                // The add-on list is the whole menu of the reserved section in reservation mode,
                // otherwise of the selected section.
                Bean.Section section = sectionAdapter.reservationEnabled ? sectionAdapter.reservedSection : sectionAdapter.selectedSection;
                if (section == null) {
                    cartAdapter.submitSection(null, null);
                } else {
                    cartAdapter.differ.submitList(section.goodMenu, scrollToTopTask);
                }
            }
        } else if (v.getId() == R.id.bottomView) {
            if (((ActivityBranchBinding) binding).bottomView.getTag() != null) {
                hideCart();
            } else {
                // cartAdapter.section is kept equal to storeAdapter.section by onGroupSelected.
                final Bean.Section section = cartAdapter.section;
                if (section == null || StoreCache.findStore(section) == null) {
                    AppUtils.showToast("请添加商品");
                } else {
                    ((ActivityBranchBinding) binding).cartLayout.setVisibility(View.VISIBLE);
                    layoutHolder.refreshLayout.setEnableRefresh(false);
                    ((ActivityBranchBinding) binding).moneySub2.setTag(null);
                    ((ActivityBranchBinding) binding).bottomView.setTag(1);
                    ((ActivityBranchBinding) binding).cartTitle.setText("已选商品");
                    setupCartList();
                    cartAdapter.removeEmpty = true;
                    // Flattens every cached good of the section's store across all its types; for
                    // example, two types holding 2 and 3 goods give a list of 5 in the order the
                    // map yields them.
                    StoreCache.StoreEntry storeEntry = StoreCache.storeCache.get(section.store_key);
                    List<Bean.StoreHolder> menu;
                    if (storeEntry == null || storeEntry.types.isEmpty()) {
                        menu = Collections.emptyList();
                    } else {
                        menu = new ArrayList<>();
                        for (StoreCache.TypeEntry typeEntry : storeEntry.types.values()) {
                            menu.addAll(typeEntry.goods.values());
                        }
                    }
                    cartAdapter.differ.submitList(menu, scrollToTopTask);
                }
            }
        }
    }

    /**
     * Sets up the cart RecyclerView once, the missing layout manager marking the first call;
     * callers reach it only after checking storeAdapter, so cartAdapter is already created.
     */
    public final void setupCartList() {
        if (((ActivityBranchBinding) binding).recycleView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
            RecyclerView.RecycledViewPool pool = getRecycledViewPool();
            ((ActivityBranchBinding) binding).recycleView.setRecycledViewPool(pool);
            ((ActivityBranchBinding) binding).recycleView.setLayoutManager(layoutManager);
            ((ActivityBranchBinding) binding).recycleView.setHasFixedSize(true);
            UiUtils.disableItemAnimation(((ActivityBranchBinding) binding).recycleView);
            ((ActivityBranchBinding) binding).recycleView.setAdapter(cartAdapter);
            // The cart adapter reports to this activity as its listener, the same as the goods
            // adapters.
            cartAdapter.listener = this;
        }
        if (scrollToTopTask == null) {
            scrollToTopTask = () -> {
                ((ActivityBranchBinding) binding).recycleView.scrollToTargetPosition(0);
            };
        }
    }

    // Pool shared by the goods lists, keeping at most six views of type 0
    public final RecyclerView.RecycledViewPool getRecycledViewPool() {
        // The first call creates the pool and later calls return the same one, so all the goods
        // lists share it.
        if (recycledViewPool != null) {
            return recycledViewPool;
        }
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 6);
        return recycledViewPool = pool;
    }

    /**
     * Undoes what opening the panel did: it hides the panel, re-enables refresh and clears both
     * mode tags, so the next click on either view opens the panel again.
     */
    public final void hideCart() {
        ((ActivityBranchBinding) binding).cartLayout.setVisibility(View.GONE);
        layoutHolder.refreshLayout.setEnableRefresh(true);
        ((ActivityBranchBinding) binding).bottomView.setTag(null);
        ((ActivityBranchBinding) binding).moneySub2.setTag(null);
    }

    @Override
    public void showSellMsg(Bean.SellMsg msg) {
        // Each new message empties the store cache, so nothing counted from the previous load
        // stays in the cart totals.
        StoreCache.storeCache.clear();
        this.sellMsg = msg;
        this.moneySub = null;
        // The listener is set before the section list is submitted.
        sectionAdapter.listener = this;
        // Holds the visibility applied to moneySub2 once the tier check below is done.
        int visibility = View.VISIBLE;
        if (msg != null) {
            branchId = msg.branch_id;
            ((ActivityBranchBinding) binding).name.setText(msg.name);
            ((ActivityBranchBinding) binding).tips.setText("柜子选择");
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(msg.image).centerCrop()).into(((ActivityBranchBinding) binding).icon);
            sectionAdapter.setReservedSection(msg.advSection);
            sectionAdapter.submitList(msg.section);
        } else {
            ((ActivityBranchBinding) binding).name.setText(null);
            ((ActivityBranchBinding) binding).tips.setText(null);
            ((ActivityBranchBinding) binding).icon.setImageResource(0);
            sectionAdapter.setReservedSection(null);
            sectionAdapter.submitList(null);
        }
        // With no tiers, both discount labels are hidden and emptied; otherwise both show the tier
        // message from the sell message.
        if (msg == null || AppUtils.isEmptyCollection(msg.MoneySub)) {
            ((ActivityBranchBinding) binding).moneySub.setText("");
            visibility = View.GONE;
            ((ActivityBranchBinding) binding).moneySub.setVisibility(View.GONE);
            ((ActivityBranchBinding) binding).moneySub2.setText("");
        } else {
            ((ActivityBranchBinding) binding).moneySub.setText(msg.moneySubMsg);
            ((ActivityBranchBinding) binding).moneySub.setVisibility(View.VISIBLE);
            ((ActivityBranchBinding) binding).moneySub2.setText(msg.moneySubMsg);
        }
        ((ActivityBranchBinding) binding).moneySub2.setVisibility(visibility);
    }

    @Override
    public void setLoading(boolean success) {
        // Ends the refresh at once, reporting success or failure, and then closes the loading
        // dialog.
        layoutHolder.refreshLayout.finishRefresh(0, success, Boolean.FALSE);
        dismissLoading();
    }

    @Override
    public void onSectionSelected(Bean.Section section) {
        // The cart panel is closed so it does not keep showing the previous section.
        hideCart();
        // On the first selection the goods stub is inflated, the bottom bar is shown and the group
        // list is built once.
        if (sectionViews == null) {
            View viewStub = ((ActivityBranchBinding) binding).viewStub.inflate();
            sectionViews = GoodsListBinding.bind(viewStub);
            ((ActivityBranchBinding) binding).bottomView.setVisibility(View.VISIBLE);
            storeGroupAdapter = new StoreGroupAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
            sectionViews.menuView.setLayoutManager(layoutManager);
            SpacingItemDecoration decoration = new SpacingItemDecoration(RecyclerView.VERTICAL);
            // The gap between groups is a third of the toolbar height, e.g. a toolbar height of
            // 168 gives 56.
            decoration.spacing = UiUtils.toolbarHeight / 3;
            sectionViews.menuView.addItemDecoration(decoration);
            sectionViews.menuView.setHasFixedSize(true);
            sectionViews.menuView.setItemAnimator(null);
            sectionViews.menuView.setAdapter(storeGroupAdapter);
            storeGroupAdapter.listener = this;
        }
        // Without recommendMenu entries the recommendation tab and strip are hidden and any
        // existing adapter is cleared.
        if (section == null || AppUtils.isEmptyCollection(section.recommendMenu)) {
            sectionViews.recommendTab.setVisibility(View.GONE);
            sectionViews.recommendView.setVisibility(View.GONE);
            if (recommendMenuAdapter != null) {
                recommendMenuAdapter.setSection(null);
            }
        } else {
            sectionViews.recommendTab.setVisibility(View.VISIBLE);
            sectionViews.recommendView.setVisibility(View.VISIBLE);
            if (recommendMenuAdapter == null) {
                recommendMenuAdapter = new RecommendGroupAdapter(this);
                LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false);
                sectionViews.recommendTab.setItemAnimator(null);
                sectionViews.recommendTab.setLayoutManager(recommendLayoutManager);
                sectionViews.recommendTab.setHasFixedSize(true);
                sectionViews.recommendTab.setAdapter(recommendMenuAdapter);
                recommendMenuAdapter.listener = this;
            }
            recommendMenuAdapter.setSection(section);
        }
        ((ActivityBranchBinding) binding).discountMoney.setText(null);
        ((ActivityBranchBinding) binding).cartMoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        ((ActivityBranchBinding) binding).cartMoney.setText("购物车空空如也~");
        // A closed section shows a floating notice above the bottom bar
        if (section != null && section.rest != 0) {
            // A tag of 1 on the notice root means it is already attached, so it is added once per
            // closed spell.
            if (restBinding == null) {
                restBinding = LayoutBranchRestBinding.inflate(getLayoutInflater(), null, false);
            }
            restBinding.restView.setText(section.rest_name);
            if (restBinding.rootView.getTag() == null) {
                restBinding.rootView.setTag(1);
                // The notice is 1.4 times dialogBaseWidth high, with a bottom margin of 1.8
                // heights and side margins of half a height; for example, a width of 500 gives 700
                // high, 1260 bottom and 350 at each side.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (UiUtils.dialogBaseWidth * 1.4));
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                layoutParams.bottomMargin = (int) (layoutParams.height * 1.8f);
                layoutParams.leftMargin = (int) (layoutParams.height / 2f);
                layoutParams.rightMargin = (int) (layoutParams.height / 2f);
                contentFrame.addView(restBinding.rootView, layoutParams);
            }
        } else if (restBinding != null && restBinding.rootView.getTag() != null) {
            contentFrame.removeView(restBinding.rootView);
            restBinding.rootView.setTag(null);
        }
        sectionViews.storeName.setText(section == null ? null : section.subName);
        storeGroupAdapter.setSection(section);
    }

    @Override
    public void onGroupSelected(Bean.Section section, Bean.StoreGroup group) {
        // The first group selection creates the goods and cart adapters together and sets up the
        // goods list on the shared pool.
        if (storeAdapter == null) {
            storeAdapter = new GoodMenuAdapter(this);
            cartAdapter = new StoreGoodAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
            RecyclerView.RecycledViewPool pool = getRecycledViewPool();
            sectionViews.goodsView.setRecycledViewPool(pool);
            UiUtils.disableItemAnimation(sectionViews.goodsView);
            sectionViews.goodsView.setLayoutManager(layoutManager);
            sectionViews.goodsView.setHasFixedSize(true);
            sectionViews.goodsView.setScrollTargetListener(this);
            sectionViews.goodsView.setAdapter(storeAdapter);
            storeAdapter.listener = this;
        }
        // Both adapters keep the section, because settlement and the selected-goods cart read it
        // from them.
        storeAdapter.section = section;
        cartAdapter.section = section;
        if (section == null || group == null) {
            storeAdapter.submitSection(section, null);
        } else {
            // The position is read now and the list scrolls to it once the adapter has applied the
            // submitted section.
            final int groupPosition = group.groupPosition;
            storeAdapter.submitSection(section, () -> {
                sectionViews.goodsView.scrollToTargetPosition(groupPosition);
            });
        }
    }

    @Override
    public void onSelected(Bean.Section section, Bean.StoreGroup group) {
        // The recommend strip is built on first use; PagerSnapHelper makes it stop on one item at
        // a time.
        if (recommendGoodsAdapter == null) {
            recommendGoodsAdapter = new StoreGoodsAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false);
            RecyclerView.RecycledViewPool pool = getRecycledViewPool();
            sectionViews.recommendView.setRecycledViewPool(pool);
            UiUtils.disableItemAnimation(sectionViews.recommendView);
            sectionViews.recommendView.setLayoutManager(layoutManager);
            sectionViews.recommendView.setHasFixedSize(true);
            new PagerSnapHelper().attachToRecyclerView(sectionViews.recommendView);
            sectionViews.recommendView.setScrollTargetListener(this);
            sectionViews.recommendView.setAdapter(recommendGoodsAdapter);
            recommendGoodsAdapter.listener = this;
        }
        recommendGoodsAdapter.section = section;
        if (section == null || group == null) {
            recommendGoodsAdapter.submitSection(section, null);
        } else {
            // Copied before the lambda, the same way as groupPosition in onGroupSelected.
            final int recommendPosition = group.recommendPosition;
            recommendGoodsAdapter.submitSection(section, () -> {
                sectionViews.recommendView.scrollToTargetPosition(recommendPosition);
            });
        }
    }

    @Override
    public void onGoodAction(Object callbackObj, Bean.Section section, Bean.StoreGood good) {
        ((ActivityBranchBinding) binding).moneySub2.setOnClickListener(null);
        StoreGroupAdapter groupAdapter = storeGroupAdapter;
        // Select the group of the changed good in the group list
        if (good != null && section != null && Objects.equals(section, groupAdapter.section)) {
            Bean.StoreGroup key = StoreGroupHolder.storeGroup;
            key.type = good.type;
            int index = groupAdapter.differ.readOnlyList.indexOf(key);
            if (index >= 0) {
                groupAdapter.selectGroup(section, key);
                // The group's row is bound again so its count follows the cart.
                groupAdapter.notifyItemChanged(index);
            }
        }
        // The adapter that raised the action, passed as callbackObj, is skipped; only the other
        // goods lists are refreshed.
        if (storeAdapter != null && storeAdapter != callbackObj) {
            storeAdapter.notifyGoodChanged(section, good);
        }
        if (recommendGoodsAdapter != null && recommendGoodsAdapter != callbackObj) {
            recommendGoodsAdapter.notifyGoodChanged(section, good);
        }

        // A null total or section shows the empty-cart state.
        Double cartSum = StoreCache.getStoreTotalPrice(section);
        if (section != null && cartSum != null) {
            double finalSum = cartSum;
            if (sellMsg != null && !AppUtils.isEmptyCollection(sellMsg.MoneySub)) {
                Bean.MoneySub tempMoneySub = null;
                Bean.MoneySub nextMoneySub = null;
                // Tiers are read in list order; the last tier whose total_price is at most the
                // cart total is the one reached, and the first tier above it is the next. For
                // example, tiers 30/5 and 50/10 with a total of 42 reach 30/5, show 37 as the
                // final sum and ask for 8 more to reach 50/10.
                for (Bean.MoneySub item : sellMsg.MoneySub) {
                    if (item.total_price > cartSum) {
                        nextMoneySub = item;
                        break;
                    }
                    tempMoneySub = item;
                }
                StringBuilder nextBuilder = AppUtils.getThreadBuilder();
                if (tempMoneySub != null) {
                    // The reached discount comes off the total, and the original total is shown
                    // struck through.
                    finalSum = cartSum - tempMoneySub.sub_price;
                    ((ActivityBranchBinding) binding).cartMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    String priceString = AppUtils.formatPrice(cartSum);
                    ((ActivityBranchBinding) binding).cartMoney.setText(AppUtils.getThreadBuilder().append("¥").append(priceString).toString());
                    AppUtils.getThreadBuilder().setLength(0);

                    nextBuilder.append("已享满");
                    nextBuilder.append(AppUtils.formatPriceShort(tempMoneySub.total_price));
                    nextBuilder.append("减");
                    nextBuilder.append(AppUtils.formatPriceShort(tempMoneySub.sub_price));
                } else {
                    ((ActivityBranchBinding) binding).cartMoney.setText(null);
                }
                // A next tier adds the amount still missing and makes moneySub2 open the add-on
                // cart.
                if (nextMoneySub != null) {
                    if (tempMoneySub != null) {
                        nextBuilder.append(",");
                    }
                    nextBuilder.append("再买");
                    nextBuilder.append(AppUtils.formatPrice(nextMoneySub.total_price - cartSum));
                    nextBuilder.append("元可享满");
                    nextBuilder.append(AppUtils.formatPriceShort(nextMoneySub.total_price));
                    nextBuilder.append("减");
                    nextBuilder.append(AppUtils.formatPriceShort(nextMoneySub.sub_price));
                    nextBuilder.append("『去凑单』");

                    ((ActivityBranchBinding) binding).moneySub2.setOnClickListener(this);
                }
                ((ActivityBranchBinding) binding).moneySub2.setText(nextBuilder.toString());
                // May be null when no tier was reached, and settlement passes it on as it is.
                moneySub = tempMoneySub;
            } else {
                ((ActivityBranchBinding) binding).cartMoney.setText(null);
            }
            ((ActivityBranchBinding) binding).discountMoney.setText("¥" + AppUtils.formatPrice(finalSum));
        } else {
            ((ActivityBranchBinding) binding).discountMoney.setText(null);
            ((ActivityBranchBinding) binding).cartMoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            ((ActivityBranchBinding) binding).cartMoney.setText("购物车空空如也~");
            // With an empty cart the label shows the general tier message from the sell message
            // again.
            if (sellMsg != null && !AppUtils.isEmptyCollection(sellMsg.MoneySub)) {
                ((ActivityBranchBinding) binding).moneySub2.setText(sellMsg.moneySubMsg);
            }
        }
    }

    @Override
    public void onTargetChanged(RecyclerView recyclerView, int dataPosition) {
        // Maps the data position the list has scrolled to onto its StoreHolder and highlights the
        // matching recommend tab or goods group.
        GoodsListBinding sectionViews = this.sectionViews;
        if (recyclerView == sectionViews.recommendView) {
            if (recommendMenuAdapter == null || recommendGoodsAdapter == null) {
                return;
            }
            Bean.StoreHolder storeHolder = (Bean.StoreHolder) recommendGoodsAdapter.differ.readOnlyList.get(dataPosition);
            Bean.Section section = recommendGoodsAdapter.section;
            recommendMenuAdapter.selectItem(section, storeHolder);
        } else if (recyclerView == sectionViews.goodsView) {
            if (storeGroupAdapter == null || storeAdapter == null) {
                return;
            }
            Bean.StoreHolder storeHolder = (Bean.StoreHolder) storeAdapter.differ.readOnlyList.get(dataPosition);
            Bean.Section section = storeAdapter.section;
            storeGroupAdapter.selectGroup(section, storeHolder);
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Picks the request by id: a non-empty branchId loads the branch's stores and lets the
        // presenter turn the ack into a sell message; otherwise storeKey loads the store's sell
        // data. Results arrive on the main thread, bound to the presenter.
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            BranchPresenter branchPresenter = (BranchPresenter) basePresenter;
            String branchId = this.branchId;
            String storeKey = this.storeKey;
            // Nothing is requested while the presenter has no view attached.
            BranchView view = branchPresenter.getView();
            if (view != null) {
                ObservableLife subscription;
                AckCallback<Bean.SellMsg, Void> observer;
                if (branchId != null && branchId.length() != 0) {
                    ApiClient client = ApiClient.Holder.INSTANCE;
                    Map map = CMD.StoresCMD(branchId);
                    subscription = (ObservableLife) client.service.getBranchStores(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .flatMap((io.reactivex.functions.Function<ACK, io.reactivex.ObservableSource>) ack -> branchPresenter.loadSellMsgFromStores(ack))
                            .as(RxLife.asOnMain(branchPresenter));
                    observer = new BranchSellResultCallback(branchPresenter);
                } else {
                    // With neither id, loading stops and an empty page is shown.
                    if (storeKey == null || storeKey.length() == 0) {
                        view.setLoading(false);
                        view.showSellMsg(null);
                        return;
                    }
                    subscription = (ObservableLife) ApiClient.Holder.INSTANCE.storeSell(CMD.SellCMD(storeKey))
                            .flatMap(ack -> branchPresenter.processSellMsg(ack))
                            .as(RxLife.asOnMain(branchPresenter));
                    observer = new BranchSellStatusCallback(branchPresenter);
                }
                // The callback object chosen for the request handles its result.
                subscription.subscribe(observer);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only intents tagged with the today-orders route reload the page.
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        String tag = intent.getStringExtra("tag");
        if ("/app/orderToday".equals(tag)) {
            String branchId = intent.getStringExtra("branchId");
            String storeKey = intent.getStringExtra("storeKey");
            // Any id given replaces both fields, so a missing one becomes null; with none given
            // and none held, the AreaStore branch is used.
            if (branchId != null || storeKey != null) {
                this.branchId = branchId;
                this.storeKey = storeKey;
            } else if (this.branchId == null && this.storeKey == null) {
                this.branchId = AreaStore.getBranch();
                this.storeKey = null;
            }
            // Reloads with the same delayed loading and refresh as onCreate.
            layoutHolder.refreshLayout.postDelayed(() -> {
                showLoading("加载中...");
                onRefresh(layoutHolder.refreshLayout);
            }, 250L);
        }
    }
}
