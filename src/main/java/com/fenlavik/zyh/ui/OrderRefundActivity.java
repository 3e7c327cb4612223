/*
 * Android screen for requesting a refund on one order passed in the launching intent: it lists the
 * order's goods for selection, offers refund types in a wheel picker, uploads picked photos and
 * sends the refund request. onCreate builds the views and, after a short delay, loads refund types
 * through onRefresh. The RefundView methods showRefundTypes, showRefundImages and
 * showRefundSuccess apply loaded types, uploaded image names and a successful submission. The
 * chosen RefundType is kept as the reason view's tag, and the goods selection is kept in
 * goodsAdapter's selectedGoods and totalAmount; updateSubmitButton makes the commit button
 * clickable only when both exist. Commit opens a confirm dialog, and onDialogConfirm gathers the
 * type, detail text, images and goods into the request, while a separate dialog path asks for the
 * phone-call permission and falls back to the system settings.
 */
package com.fenlavik.zyh.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.RefundGoodsAdapter;
import app.adapter.RefundImageAdapter;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogCancelListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.ConfirmDialog;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.UserSession;
import app.contract.OrderRefundCallback;
import app.contract.RefundView;
import app.contract.RefundActionCallback;
import app.contract.RefundListCallback;
import app.store.holder.FormScreenBinding;
import app.store.holder.WheelDialogBinding;
import ui.widget.SpacingItemDecoration;
import app.net.api.ApiClient;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.contrarywind.view.WheelView;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.OrderRefundPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fenlavik.zyh.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The Rx subscriptions below are not kept as Disposables; RxLife binds each one to a lifecycle
 * instead.
 */
@SuppressLint("CheckResult")
@Route(path = "/app/OrderRefund")
public class OrderRefundActivity extends BaseMvpActivity implements RefundView, DebouncedClickListener, RefundGoodsAdapter.SelectionListener, DialogConfirmListener, DialogCancelListener {

    /// Data
    public Bean.UserOrder order;
    /**
     * Created in onCreate and used by the call button to request CALL_PHONE at runtime.
     */
    public com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    /// UI
    public ConfirmDialog confirmDialog;
    /**
     * Built lazily on the first denied call permission and nulled after a cancel or after a grant
     * seen in onActivityResult, so the next denial builds a new one.
     */
    public ConfirmDialog callPermissionDialog;
    /**
     * Holds the goods selection: selectedGoods and totalAmount are read by updateSubmitButton, the
     * select-all checkbox and the refund submission.
     */
    public RefundGoodsAdapter goodsAdapter;
    /**
     * Its list holds uploaded image names and, while there are fewer than four, a trailing
     * addPlaceholder entry that must be stripped before submission.
     */
    public RefundImageAdapter imageAdapter;
    /**
     * Created on the first tap on the reason field and reused afterwards; wheelBinding is set at
     * the same time.
     */
    public BottomSheetDialog wheelDialog;
    /**
     * Stays null until showRefundTypes runs; the reason click treats null as types not yet loaded.
     */
    public ArrayWheelAdapter<Bean.RefundType> refundTypeAdapter;

    // bindings
    public WheelDialogBinding wheelBinding;

    /**
     * Handles the photos returned by the picker library for upload.
     */
    public final com.huantansheng.easyphotos.callback.SelectCallback photoSelectCallback = new com.huantansheng.easyphotos.callback.SelectCallback() {
        @Override
        public void onResult(ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> photos, boolean isOriginal) {
            // The picked photos are uploaded one after another; RefundListCallback collects the
            // server's image names and shows them together once the last upload is done.
            if (presenter == null) return;
            showLoading("上传中...");
            // concatMap subscribes to one upload at a time, so uploads run sequentially in the
            // picked order; asOnMain binds the stream to the presenter's lifecycle and delivers
            // results on the main thread.
            OrderRefundPresenter refundPresenter = (OrderRefundPresenter) presenter;
            ((com.rxjava.rxlife.ObservableLife) io.reactivex.Observable.fromIterable(photos)
                    .concatMap(photo -> OrderRefundPresenter.buildRefundUpload(order.id, photo))
                    .as(com.rxjava.rxlife.RxLife.asOnMain(refundPresenter)))
                    .subscribe(new RefundListCallback(refundPresenter, new ArrayList<>()));
        }
    };

    /**
     * Inflates the form layout without attaching it and looks up every required view. The labelled
     * block returns the binding when all are found, and any break out of it records the missing ID
     * for the throw below.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.activity_order_refund, root, false);
        String missingId;
        missingViews:
        {
            LinearLayoutCompat bottomLayout = view.findViewById(R.id.bottomLayout);
            if (bottomLayout == null) {
                missingId = "bottomLayout";
                break missingViews;
            }
            AppCompatTextView branchName = view.findViewById(R.id.branchName);
            if (branchName == null) {
                missingId = "branchName";
                break missingViews;
            }
            FrameLayout call = view.findViewById(R.id.call);
            if (call == null) {
                missingId = "call";
                break missingViews;
            }
            AppCompatCheckBox checkbox = view.findViewById(R.id.checkbox);
            if (checkbox == null) {
                missingId = "checkbox";
                break missingViews;
            }
            AppCompatButton commit = view.findViewById(R.id.commit);
            if (commit == null) {
                missingId = "commit";
                break missingViews;
            }
            AppCompatEditText detailReason = view.findViewById(R.id.detailReason);
            if (detailReason == null) {
                missingId = "detailReason";
                break missingViews;
            }
            LinearLayoutCompat goodsTitleLayout = view.findViewById(R.id.goodsTitleLayout);
            if (goodsTitleLayout == null) {
                missingId = "goodsTitleLayout";
                break missingViews;
            }
            RecyclerView images = view.findViewById(R.id.images);
            if (images == null) {
                missingId = "images";
                break missingViews;
            }
            AppCompatTextView orderAmount = view.findViewById(R.id.orderAmount);
            if (orderAmount == null) {
                missingId = "orderAmount";
                break missingViews;
            }
            LinearLayoutCompat orderAmountLayout = view.findViewById(R.id.orderAmountLayout);
            if (orderAmountLayout == null) {
                missingId = "orderAmountLayout";
                break missingViews;
            }
            AppCompatTextView reason = view.findViewById(R.id.reason);
            if (reason == null) {
                missingId = "reason";
                break missingViews;
            }
            LinearLayoutCompat reasonLayout = view.findViewById(R.id.reasonLayout);
            if (reasonLayout == null) {
                missingId = "reasonLayout";
                break missingViews;
            }
            AppCompatTextView reasonTitle = view.findViewById(R.id.reasonTitle);
            if (reasonTitle == null) {
                missingId = "reasonTitle";
                break missingViews;
            }
            RecyclerView recycleView = view.findViewById(R.id.recycleView);
            if (recycleView == null) {
                missingId = "recycleView";
                break missingViews;
            }
            AppCompatTextView refundAmount = view.findViewById(R.id.refundAmount);
            if (refundAmount == null) {
                missingId = "refundAmount";
                break missingViews;
            }
            AppCompatTextView refundAmountLabel = view.findViewById(R.id.refundAmountLabel);
            if (refundAmountLabel == null) {
                missingId = "refundAmountLabel";
                break missingViews;
            }
            NestedScrollView scrollView = view.findViewById(R.id.scrollView);
            if (scrollView == null) {
                missingId = "scrollView";
                break missingViews;
            }
            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
            if (textInputLayout == null) {
                missingId = "textInputLayout";
                break missingViews;
            }
            AppCompatTextView tips = view.findViewById(R.id.tips);
            if (tips == null) {
                missingId = "tips";
                break missingViews;
            }
            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            return new FormScreenBinding((ConstraintLayout) view, bottomLayout,
                    branchName, call, checkbox, commit, detailReason,
                    goodsTitleLayout, images, orderAmount, orderAmountLayout, reason,
                    reasonLayout, reasonTitle, recycleView, refundAmount, refundAmountLabel,
                    scrollView, textInputLayout, tips);
        }
        // Only reached through a break, so missingId is set here; a layout without R.id.tips, for
        // example, throws with a message ending in tips.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public BasePresenter createPresenter() {
        // This presenter is the lifecycle owner that the Rx chains on this screen are bound to.
        return new OrderRefundPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /// UI Initialization
        layoutHolder.title.setText(getString("title", "申请退款"));
        // The order extra is required; without it requireNonNull throws and the screen fails to
        // start. Its id, branch name, items and real_amount feed the rest of the form.
        order = Objects.requireNonNull(getParcelable("order"));
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // 分店名称
        ((FormScreenBinding) binding).branchName.setText(order.branch_name);
        // recyclerView - 订单商品
        goodsAdapter = new RefundGoodsAdapter(this, order);
        ((FormScreenBinding) binding).recycleView.setLayoutManager(new LinearLayoutManager(App.instance));
        ((FormScreenBinding) binding).recycleView.setHasFixedSize(true);
        ((FormScreenBinding) binding).recycleView.setItemAnimator(null);
        ((FormScreenBinding) binding).recycleView.setAdapter(goodsAdapter);
        // EditText
        ((FormScreenBinding) binding).detailReason.setMaxLines(100);
        ((FormScreenBinding) binding).detailReason.setVerticalScrollBarEnabled(true);
        ((FormScreenBinding) binding).detailReason.setHorizontallyScrolling(false);
        /// Update height
        List<Bean.OrderGood> orderGoods = order.items;
        // Sizes the goods list to fit its rows. When the row count differs from the adapter's item
        // count before the list is submitted below, the height becomes rows times
        // UiUtils.marginLarge; for example, 3 items give 3 * marginLarge.
        int height = AppUtils.sizeOf(orderGoods);
        if (height != goodsAdapter.getItemCount()) {
            ViewGroup.LayoutParams param = ((FormScreenBinding) binding).recycleView.getLayoutParams();
            param.height = height * UiUtils.marginLarge;
            ((FormScreenBinding) binding).recycleView.setLayoutParams(param);
        }
        goodsAdapter.submitList(orderGoods);
        // RecyclerView - 图片
        RefundImageAdapter adapter = new RefundImageAdapter(this);
        // Four columns match the limit of four image entries kept by showRefundImages.
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 4);
        SpacingItemDecoration spacing = new SpacingItemDecoration(RecyclerView.HORIZONTAL);
        // The gap between image cells reuses the toolbar height dimension.
        spacing.spacing = UiUtils.toolbarHeight;
        ((FormScreenBinding) binding).images.addItemDecoration(spacing);
        ((FormScreenBinding) binding).images.setLayoutManager(layoutManager);
        ((FormScreenBinding) binding).images.setHasFixedSize(true);
        ((FormScreenBinding) binding).images.setItemAnimator(null);
        ((FormScreenBinding) binding).images.setAdapter(adapter);
        // Kept in the field so showRefundImages and the refund submission work on the same list.
        this.imageAdapter = adapter;
        // refresh layout
        layoutHolder.refreshLayout.postDelayed(() -> {
            // The first load runs 250 ms after creation with the loading indicator shown;
            // setLoading ends both the refresh and the indicator.
            showLoading("加载中...");
            onRefresh(layoutHolder.refreshLayout);
        }, 250L);
        // click listeners
        ((FormScreenBinding) binding).call.setOnClickListener(this);
        ((FormScreenBinding) binding).reason.setOnClickListener(this);
        ((FormScreenBinding) binding).checkbox.setOnClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Serves pull-to-refresh and also acts as the refund-type loader for the reason picker.
        // With no presenter nothing is requested, because the chain is bound to it.
        if (presenter != null) {
            OrderRefundPresenter refundPresenter = (OrderRefundPresenter) presenter;
            // load the refund types
            ApiClient client = ApiClient.Holder.INSTANCE;
            Map<String, Object> map = Collections.emptyMap();
            // Sends an empty parameter map. Subscription and disposal run on the io scheduler, and
            // asOnMain moves the result to the main thread for OrderRefundCallback.
            client.service.getRefundTypes(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).as(com.rxjava.rxlife.RxLife.asOnMain(refundPresenter))
                    .subscribe(new OrderRefundCallback(refundPresenter));
        }
    }

    @Override
    public void showRefundTypes(List<Bean.RefundType> types) {
        // A null list is treated as empty, so the wheel adapter is always built on a real list.
        if (types == null) types = Collections.emptyList();
        // The new adapter is stored even when the wheel is closed; the next reason tap sees that
        // it differs from the wheel's adapter and installs it.
        ArrayWheelAdapter<Bean.RefundType> adapter = refundTypeAdapter = new ArrayWheelAdapter<>(types);
        // wheel view
        if (wheelDialog != null && wheelDialog.isShowing()) {                    /// 已经在显示, 才需要刷新
            wheelBinding.wheelView.setAdapter(adapter);
        }
        /// 如果已经勾选退货类型，失效了就取消勾选
        Object chosen;
        // A previously chosen type is dropped only when a non-empty list no longer contains it,
        // compared by RefundType's equals; an empty result keeps the choice. Clearing the tag
        // makes the submit button inert through updateSubmitButton.
        Object tag = ((FormScreenBinding) binding).reason.getTag();
        if ((chosen = tag) != null && !AppUtils.isEmptyCollection(types)) {
            if (!types.contains((Bean.RefundType) chosen)) {
                ((FormScreenBinding) binding).reason.setTag(null);
                updateSubmitButton();
            }
        }
    }

    @Override
    public void showRefundImages(List<String> paths) {
        RefundImageAdapter adapter = this.imageAdapter;
        // Merges newly uploaded image names into the grid; when AppUtils.isEmptyCollection reports
        // paths empty, nothing changes.
        if (!AppUtils.isEmptyCollection(paths)) {
            // the add-image placeholder stays last while there are fewer than 4 entries
            ArrayList<Object> list;
            // First batch: for example, paths [a, b] give [a, b, placeholder], while four or more
            // paths get no placeholder.
            if (adapter.getItemCount() <= 0) {
                list = new ArrayList<>(paths);
                if (list.size() < 4) {
                    list.add(adapter.addPlaceholder);
                }
            } else {
                // Later batches copy the shown list, drop a trailing placeholder, append new paths
                // and re-add the placeholder under four; for example, [a, b, placeholder] plus [b,
                // c] gives [a, b, c, placeholder].
                list = new ArrayList<>(adapter.differ.readOnlyList);
                if (list.get(list.size() - 1) == adapter.addPlaceholder) {
                    list.remove(list.size() - 1);
                }
                for (Object path : paths) {
                    // Duplicates are skipped by equals, so a name that is uploaded twice appears
                    // only once.
                    if (list.indexOf(path) >= 0) {
                        continue;
                    }
                    list.add(path);
                }
                if (list.size() < 4) {
                    list.add(adapter.addPlaceholder);
                }
            }
            adapter.differ.submitList(list, null);
        }
    }

    @Override
    public void showRefundSuccess() {
        // Reports success to the starting activity before this screen closes.
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void setLoading(boolean success) {
        // Ends the pull-to-refresh with no delay, the given success flag and noMoreData false,
        // then hides the loading indicator, so one call closes both.
        layoutHolder.refreshLayout.finishRefresh(0, success, Boolean.valueOf(false));
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the system settings opened by the call permission dialog
        if (requestCode == 108) {
            // 108 is the request code passed to openAppSettings in onDialogConfirm. On return, the
            // permission is checked directly with ContextCompat instead of through rxPermissions.
            boolean success = androidx.core.content.ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
            if (success) {
                // On a grant, the dialog reference is cleared and dialing is posted 250 ms later
                // on the root view.
                callPermissionDialog = null;
                ((FormScreenBinding) binding).rootView.postDelayed(() -> {
                    UiUtils.dialPhone(this, "4000000000");
                }, 250L);
            } else {
                // Passing the current dialog makes the identity check in onDialogCancel match, so
                // the field is nulled and the toast shown; a null field also matches, since null
                // == null.
                onDialogCancel(callPermissionDialog);
            }
        }
    }

    /**
     * Called through the goods adapter's listener with the selected amount. Syncs the checkbox,
     * writes the same ¥-prefixed AppUtils.formatPrice text into both the order and refund amount
     * fields, and re-checks the submit button.
     */
    @Override
    public void onSelectionChanged(double amount, boolean selectAll) {
        ((FormScreenBinding) binding).checkbox.setChecked(selectAll);
        String value = AppUtils.formatPrice(amount);
        String str = AppUtils.getThreadBuilder().append("¥").append(value).toString();
        ((FormScreenBinding) binding).orderAmount.setText(str);
        ((FormScreenBinding) binding).refundAmount.setText(str);
        updateSubmitButton();
    }

    /*====================================*
     * View Callback
     *====================================*/

    @Override
    public void onEnsureClick(View v) {
        // One debounced handler serves the wheel dialog buttons, the reason field, the call
        // button, the checkbox and the commit button, dispatching on the view ID.
        if (v.getId() == R.id.cancel) {  // cancel
            wheelDialog.dismiss();
        } else if (v.getId() == R.id.confirm) {  // confirm
            wheelDialog.dismiss();
            // The wheel's current item indexes into refundTypeAdapter, the adapter built by
            // showRefundTypes; a negative position clears the choice.
            int position = wheelBinding.wheelView.getCurrentItem();
            if (position >= 0) {
                // The RefundType object is stored as the reason view's tag; updateSubmitButton and
                // onDialogConfirm read the tag, while the text is only for display.
                Bean.RefundType refundType = (Bean.RefundType) refundTypeAdapter.getItem(position);
                ((FormScreenBinding) binding).reason.setText(refundType.text);
                ((FormScreenBinding) binding).reason.setTag(refundType);
            } else {
                ((FormScreenBinding) binding).reason.setTag(null);
            }
            updateSubmitButton();
        } else if (v.getId() == R.id.reason) {  // reason
            if (wheelDialog == null) {
                // The dialog and its binding are built once, on the first reason tap.
                wheelDialog = new BottomSheetDialog(this);
                View view = getLayoutInflater().inflate(R.layout.dialog_reason_wheel, null, false);
                String missingId;
                missingViews:
                {
                    AppCompatButton cancel = view.findViewById(R.id.cancel);
                    if (cancel == null) {
                        missingId = "cancel";
                        break missingViews;
                    }
                    AppCompatButton confirm = view.findViewById(R.id.confirm);
                    if (confirm == null) {
                        missingId = "confirm";
                        break missingViews;
                    }
                    WheelView wheelView = view.findViewById(R.id.wheelView);
                    if (wheelView == null) {
                        missingId = "wheelView";
                        break missingViews;
                    }
                    WheelDialogBinding wheel = new WheelDialogBinding((LinearLayoutCompat) view, cancel, confirm, wheelView);
                    wheelBinding = wheel;

                    // Ten rows are visible, and the list is not cyclic, so it does not wrap from
                    // the last entry to the first.
                    wheel.wheelView.setItemsVisibleCount(10);
                    wheel.wheelView.setCyclic(false);

                    wheel.cancel.setOnClickListener(this);
                    wheel.confirm.setOnClickListener(this);
                    wheelDialog.setContentView(wheel.root);
                    // design_bottom_sheet is the Material container inside BottomSheetDialog;
                    // turning off dragging stops the sheet from being swiped down to close.
                    View sheet = wheelDialog.findViewById(R.id.design_bottom_sheet);
                    if (sheet != null) {
                        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
                        behavior.setDraggable(false);
                    }
                    // Clearing missingId marks success so the check below passes; a break leaves
                    // it set and the check throws.
                    missingId = null;
                }
                if (missingId != null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            }
            com.contrarywind.adapter.WheelAdapter adapter = wheelBinding.wheelView.getAdapter();
            ArrayWheelAdapter<Bean.RefundType> data = refundTypeAdapter;
            // A null adapter field means the types haven't loaded yet, so a load is started and
            // showRefundTypes fills the wheel if it is showing by then. If the wheel already holds
            // this adapter, it is left alone.
            if (data == null || data == adapter) {
                /// 如果为 Null 说明数据未加载
                /// 如果 data == adapter 说明已经设置过数据了
                if (refundTypeAdapter == null) {
                    onRefresh(layoutHolder.refreshLayout);  // 请求后将数据更新进控件
                }
            } else {
                // An adapter from a later load replaces the one the wheel currently holds.
                wheelBinding.wheelView.setAdapter(data);
            }
            ((FormScreenBinding) binding).rootView.postDelayed(wheelDialog::show, 50L);
        } else if (v.getId() == R.id.call) {  // call
            // The request emits whether CALL_PHONE is granted and is disposed with this activity's
            // lifecycle. A denial shows the permission dialog, whose confirm opens the app
            // settings.
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .as(com.rxjava.rxlife.RxLife.as((androidx.lifecycle.LifecycleOwner) this))
                    .subscribe(success -> {
                        if (success != null && success) {
                            // 如果已经授权，直接一键拨号
                            UiUtils.dialPhone(this, "4000000000");
                        } else {
                            // The dialog is reused while the field is set; it is nulled on cancel
                            // or after a grant, so a fresh one is built next time.
                            if (callPermissionDialog == null) {
                                callPermissionDialog = new ConfirmDialog(this);
                                callPermissionDialog.listener = this;
                                callPermissionDialog.cancelListener = this;
                            }
                            callPermissionDialog.show();
                            // Button and message texts are set after show() on every denial.
                            callPermissionDialog.binding.confirm.setText("去设置");
                            callPermissionDialog.binding.confirmText.setText("未授予电话权限无法进入拨号界面");
                        }
                    });
        } else if (v.getId() == R.id.checkbox) {
            RefundGoodsAdapter goodsAdapter = this.goodsAdapter;
            boolean selectAll = ((FormScreenBinding) binding).checkbox.isChecked();
            // Select all marks every listed item and sets the total to the order's real_amount as
            // a whole, not a sum of items; clearing empties selectedGoods and the total. Either
            // way, the adapter's listener is notified with the new amount.
            if (selectAll) {
                goodsAdapter.differ.readOnlyList.forEach(orderItem -> goodsAdapter.selectGood(orderItem));
                goodsAdapter.totalAmount = goodsAdapter.order.real_amount;
                goodsAdapter.listener.onSelectionChanged(goodsAdapter.totalAmount, true);
            } else {
                goodsAdapter.selectedGoods.clear();
                goodsAdapter.totalAmount = 0D;
                goodsAdapter.listener.onSelectionChanged(0D, false);
            }
            int count = goodsAdapter.getItemCount();
            // Every row is rebound so that its check state follows the new selection.
            goodsAdapter.notifyItemRangeChanged(0, count, null);
        } else if (v.getId() == R.id.commit) {  /// submit
            // Created once; its confirm reaches onDialogConfirm, which sends the request.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this);
                confirmDialog.listener = this;
            }
            confirmDialog.show();
            confirmDialog.binding.confirmText.setText("确定要退款吗？");
        }
    }

    /**
     * Only here does commit get this activity as its click listener, and only when a refund type
     * tag and at least one selected good exist. Otherwise its listener is removed and it gets the
     * first tint, so it stays inert. Callers that change the tag or the selection call here
     * afterwards.
     */
    public final void updateSubmitButton() {
        if (((FormScreenBinding) binding).reason.getTag() == null || goodsAdapter.selectedGoods.isEmpty()) {  // refund type and goods are required
            ((FormScreenBinding) binding).commit.setBackgroundTintList(ColorStateList.valueOf(0xffaaaaaa));
            ((FormScreenBinding) binding).commit.setOnClickListener(null);
        } else {
            ((FormScreenBinding) binding).commit.setBackgroundTintList(ColorStateList.valueOf(0xffdb2c27));
            ((FormScreenBinding) binding).commit.setOnClickListener(this);
        }
    }

    /*====================================*
     * Dialogs
     *====================================*/

    @Override
    public void onDialogConfirm(Dialog d) {
        if (d == confirmDialog) {
            // A null user ID from getUserIdOrPrompt, or a missing presenter, stops the refund
            // before the loading indicator is shown.
            String uid = UserSession.getUserIdOrPrompt(this);
            if (uid == null) return;
            if (presenter == null) return;
            showLoading("退款中...");
            Bean.RefundType refundType = (Bean.RefundType) ((FormScreenBinding) binding).reason.getTag();
            // The detail reason is sent trimmed, together with the type read from the reason tag.
            String reason = UiUtils.getTrimmedText(((FormScreenBinding) binding).detailReason);
            OrderRefundPresenter refundPresenter = (OrderRefundPresenter) presenter;
            Bean.UserOrder order = this.order;
            double amount = this.goodsAdapter.totalAmount;
            String type = refundType.id;
            // images
            RefundImageAdapter adapter = this.imageAdapter;
            // Images are the adapter's entries minus a trailing placeholder; [a, b, placeholder]
            // sends [a, b], while a full list of four sends all four. subList is a view of the
            // adapter's list.
            List images;
            if (adapter.getItemCount() == 0) {
                images = Collections.emptyList();
            } else {
                List<Object> entries = adapter.differ.readOnlyList;
                int lastIndex = entries.size() - 1;
                if (entries.get(lastIndex) == adapter.addPlaceholder) {  /// 如果是最后一个，则不是真图片
                    images = entries.subList(0, lastIndex);
                } else {
                    images = entries;
                }
            }
            RefundGoodsAdapter refundGoodsAdapter = this.goodsAdapter;
            // The selected goods are copied from the map values into a new list for the request.
            ArrayList selectItems = new ArrayList<>(refundGoodsAdapter.selectedGoods.values());
            // submit the refund request
            ApiClient client = ApiClient.Holder.INSTANCE;
            // The amount is the adapter's totalAmount formatted by formatPriceShort; CMD.RefundCMD
            // builds the request map from all these values.
            Map<String, Object> map = CMD.RefundCMD(order.id, uid, AppUtils.formatPriceShort(amount), type, reason, images, selectItems);
            // The result is delayed 160 ms, then delivered on the main thread to
            // RefundActionCallback while the presenter's lifecycle lasts.
            client.service.applyRefund(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).delay(160L, TimeUnit.MILLISECONDS).as(com.rxjava.rxlife.RxLife.asOnMain(refundPresenter))
                    .subscribe(new RefundActionCallback(refundPresenter));
            return;
        }
        if (d == callPermissionDialog) {
            // Opens the app's system settings with request code 108, which onActivityResult
            // matches on return.
            UiUtils.openAppSettings(this, 108);
            return;
        }
    }

    @Override
    public void onDialogCancel(Dialog d) {
        // Reached on cancel or after returning from settings without a grant: drops the dialog and
        // tells the user that dialing needs the permission from the system settings.
        if (d == callPermissionDialog) {
            callPermissionDialog = null;
            AppUtils.showToast("未授予电话权限将无法进入拨号界面， 请自行进入系统设置授权");
            return;
        }
    }
}
