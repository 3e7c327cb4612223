/*
 * Shows today's orders in a list, optionally tied to a branch, and offers a "buy again" jump to
 * the branch screen. onCreate reads the launch extras, stores the branch in AreaStore, wires the
 * adapter and then, 250 ms later, runs onRefresh behind a loading dialog. onRefresh either asks
 * the API for the branch first and lets OrderTodayCallback continue, or has OrderTodayPresenter
 * load the orders directly. The presenter answers through showOrdersToday and setLoading. A
 * separate path handles the phone-call permission: a denial shows a dialog that opens app
 * settings, and onActivityResult rechecks the permission on return.
 */
package com.fenlavik.zyh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.PayHelper;

import app.adapter.OrderTodayAdapter;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DialogCancelListener;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.ConfirmDialog;
import app.contract.OrderTodayCallback;
import app.contract.OrderTodayView;
import app.store.holder.ButtonListBinding;
import app.net.api.ApiClient;
import app.common.AppUtils;
import app.common.AreaStore;
import app.common.UiUtils;
import app.common.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.OrderTodayPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@Route(path = "/app/orderToday")
public class OrderTodayActivity extends BaseMvpActivity implements OrderTodayView, DebouncedClickListener, DialogConfirmListener, DialogCancelListener {

    public OrderTodayAdapter adapter;
    public String branchId;
    public String storeKey;
    public List<Bean.BoxGood> pickedGoods;

    /**
     * Inflates the layout and checks buyAgain, then recycleView; the first one not found is named
     * in the thrown NullPointerException, so a renamed id fails at screen creation.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.activity_order_today, group, false);
        AppCompatButton buyAgain = view.findViewById(R.id.buyAgain);
        String missingId;
        if (buyAgain != null) {
            RecyclerView recycleView = view.findViewById(R.id.recycleView);
            if (recycleView != null) {
                return new ButtonListBinding((ConstraintLayout) view, buyAgain, recycleView);
            }
            missingId = "recycleView";
        } else {
            missingId = "buyAgain";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a branch set, back behaves exactly like tapping buyAgain: it opens the branch screen
     * and finishes this one, instead of simply returning.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(branchId)) super.onBackPressed();
        else onEnsureClick(((ButtonListBinding) binding).buyAgain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString("title", "今日订单");
        layoutHolder.title.setText(title);
        // getStringOrNull yields null when the extra is absent; an empty branchId still passes the
        // null check below, but onRefresh treats it as having no branch.
        branchId = getStringOrNull("branchId");
        storeKey = getStringOrNull("storeKey");
        pickedGoods = getParcelableList("pick");

        adapter = new OrderTodayAdapter(this, getInt("buyType"), getInt("branchType"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        ((ButtonListBinding) binding).recycleView.setLayoutManager(layoutManager);
        ((ButtonListBinding) binding).recycleView.setHasFixedSize(true);
        ((ButtonListBinding) binding).recycleView.setItemAnimator(null);
        ((ButtonListBinding) binding).recycleView.setAdapter(adapter);

        PayHelper.postUserInfo((Bean.UserInfo) null);
        if (branchId != null) {
            // The preference is written only when the branch changes, while the in-memory
            // AreaStore.branchCode is set every time.
            if (!Objects.equals(AreaStore.branchCode, branchId)) {
                AreaStore.getPrefs().edit().putString("branch", branchId).apply();
            }
            AreaStore.branchCode = branchId;
        }
        // Tickets reload only when a user id already exists; no login prompt is shown here.
        String id = UserSession.getUserId();
        if (null != id) {
            PayHelper.reloadTickets(id);
        }

        ((ButtonListBinding) binding).recycleView.postDelayed(() -> {
            // Runs the same path as a pull-to-refresh; setLoading later closes both this dialog
            // and the refresh header.
            showLoading("加载中...");
            onRefresh(layoutHolder.refreshLayout);
        }, 250L);
        ((ButtonListBinding) binding).buyAgain.setOnClickListener(this);
    }

    /**
     * If no user id is returned or the presenter is null, nothing is requested and neither the
     * refresh header nor a loading dialog is finished by this method.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        String id = UserSession.getUserIdOrPrompt(this);
        if (null != id) {
            if (null != presenter) {
                OrderTodayPresenter todayPresenter = (OrderTodayPresenter) presenter;
                String branch = branchId;
                List<Bean.BoxGood> goods = pickedGoods;
                // A non-empty branch takes the two-step path through the branch lookup; otherwise
                // orders load at once with a null branch.
                if (branch != null && branch.length() > 0) {
                    // Look up the branch first, the observer then loads the orders
                    ApiClient client = ApiClient.Holder.INSTANCE;
                    // The request runs on the io scheduler and OrderTodayCallback receives its
                    // result on the main thread.
                    Map<String, Object> params = CMD.BranchCMD(branch);
                    ((com.rxjava.rxlife.ObservableLife) client.service.getBranchInfo(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).as(com.rxjava.rxlife.RxLife.asOnMain(todayPresenter)))
                            .subscribe(new OrderTodayCallback(todayPresenter, id, goods));
                } else {
                    todayPresenter.loadOrdersToday(id, null, goods);
                }
            }
        }
    }

    /**
     * finishRefresh gets a delay of 0, the success flag and false for no-more-data; the loading
     * dialog is dismissed as well, so this must be called after every load attempt, including
     * failed ones.
     */
    @Override
    public void setLoading(boolean success) {
        layoutHolder.refreshLayout.finishRefresh(0, success, Boolean.valueOf(false));
        dismissLoading();
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderTodayPresenter();
    }

    @Override
    public void showOrdersToday(List<Bean.OrderToday> data) {
        // The adapter's differ compares the new list with the current one and updates only changed
        // rows; passing null clears the list.
        adapter.differ.submitList(data, null);
    }

    @Override
    public void onEnsureClick(View v) {
        if (v.getId() == R.id.buyAgain) {
            // Passes this screen's route as tag, plus storeKey and branchId, then finishes, so
            // this screen is not left beneath the branch screen.
            UiUtils.buildRoute("/app/branch")
                    .withString("tag", "/app/orderToday")
                    .withString("storeKey", storeKey)
                    .withString("branchId", branchId)
                    .navigation();
            finish();
        }
    }

    /**
     * A null or false result leads to the settings dialog; the dialog is built once and reused,
     * with its texts set again after each show.
     */
    public void onCallPermissionResult(Boolean granted) {
        if (granted != null && granted) {
            UiUtils.dialPhone(this, "4000000000");
            return;
        }
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.listener = this;
            confirmDialog.cancelListener = this;
        }
        confirmDialog.show();
        confirmDialog.binding.confirm.setText("去设置");
        confirmDialog.binding.confirmText.setText("未授予电话权限无法进入拨号界面");
    }

    @Override
    public void onDialogConfirm(Dialog dialog) {
        // Request code 107 is the one matched in onActivityResult to recheck the permission.
        UiUtils.openAppSettings(OrderTodayActivity.this, 107);
    }

    @Override
    public void onDialogCancel(Dialog dialog) {
        AppUtils.showToast("未授予电话权限将无法进入拨号界面， 请自行进入系统设置授权");
    }

    /**
     * Null until the first denial; cleared after a grant so a later denial builds a fresh dialog.
     */
    public ConfirmDialog confirmDialog;

    public com.tbruyelle.rxpermissions2.RxPermissions permissions;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                // The permission is checked again on return from settings; if granted, dialing
                // waits 250 ms, otherwise the same hint shown on cancel is repeated as a toast.
                if (ContextCompat.checkSelfPermission(App.instance, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    confirmDialog = null;
                    ((ButtonListBinding) binding).rootView.postDelayed(() -> UiUtils.dialPhone(OrderTodayActivity.this, "4000000000"), 250L);
                }
                else AppUtils.showToast("未授予电话权限将无法进入拨号界面， 请自行进入系统设置授权");
                break;
        }
    }
}
