/*
 * Hosts the app's four bottom tabs (home, orders, cart, me) and the work that starts once they are
 * shown. On create it asks for storage access, then shows the saved or default tab and runs a
 * silent update check. The user can instead be sent to settings or go on without access. selectTab
 * keeps one shared fragment manager in step with currentFragment and selectedTabId, hiding the old
 * tab's fragment and adding or showing the new one. The activity also handles results coming back
 * to it: scan results become a preorder request, update installs go ahead or are re-prompted, and
 * the settings return re-checks permissions. Presenter callbacks route to other screens after a
 * short delay.
 */
package com.fenlavik.zyh.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.store.callback.BaseMvpActivity;
import app.store.callback.BaseView;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogCancelListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.ConfirmDialog;
import app.store.holder.ActivityMainBinding;
import app.store.holder.RefreshListBinding;
import app.contract.MainView;
import app.contract.MainSignCallback;
import app.contract.UpdateCheckCallback;
import app.contract.MainFunction;
import app.main.core.ui.HomeFragment;
import app.main.core.ui.CartFragment;
import app.main.ui.MainMeFragment;
import app.main.ui.OrdersFragment;
import app.net.api.ApiClient;
import app.upgrade.UpgradeTask;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.UserSession;
import app.common.WeChatHelper;

import androidx.lifecycle.LifecycleOwner;
import app.util.PayHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.MainPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/main")
@SuppressLint("CheckResult")
public class MainActivity extends BaseMvpActivity implements
    MainView, DebouncedClickListener, DialogConfirmListener, DialogCancelListener {

  /**
   * Fragment now shown in R.id.container. It is compared by reference in selectTab so that picking
   * the same tab again does nothing.
   */
  public Fragment currentFragment;
  /**
   * Tab view id last passed to selectTab. It is saved under "id" so the tab survives a rebuilt
   * activity.
   */
  public int selectedTabId;
  /**
   * Running upgrade download, if any. It counts as free again once cancelled or FINISHED, and is
   * cancelled in onDestroy.
   */
  public UpgradeTask downloadTask;
  /**
   * Created lazily by getRxPermissions so the create path and tab clicks share one instance.
   */
  public com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
  /**
   * Set only while the storage-permission prompt is in use. It is cleared once the user cancels or
   * access is confirmed after returning from settings.
   */
  public ConfirmDialog permissionDialog;

  @Override
  public RefreshListBinding createLayoutHolder(LayoutInflater inflater) {
    return null;
  }

  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return ActivityMainBinding.inflate(inflater, container, false);
  }

  @Override
  public BasePresenter createPresenter() {
    return new MainPresenter();
  }

  @Override
  public void onBackPressed() {
    // Back press is passed to UiUtils.goHome instead of the default activity handling.
    UiUtils.goHome(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Applied before super.onCreate so the window is styled before the base class sets the
    // content.
    UiUtils.setTransparentStatusBar(this);
    super.onCreate(savedInstanceState);
    // Home is the default; a saved "id" overrides it after a process or configuration restart.
    this.selectedTabId = R.id.mainHomeFragment;
    if (savedInstanceState != null)
      this.selectedTabId = savedInstanceState.getInt("id", R.id.mainHomeFragment);
    final ActivityMainBinding holder = (ActivityMainBinding) binding;
    holder.mainHomeFragment.setOnClickListener(this);
    holder.mainOrdersFragment.setOnClickListener(this);
    holder.mainCartFragment.setOnClickListener(this);
    holder.mainMeFragment.setOnClickListener(this);

    ((com.rxjava.rxlife.ObservableLife) this.getRxPermissions()
        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .as(com.rxjava.rxlife.RxLife.as((LifecycleOwner) this)))
        .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
          // A null result is treated the same as a denial.
          if (granted != null && granted) {
            // The tab is only restored once access is known. Denial restores it later through
            // onDialogCancel or the settings result.
            this.restoreTab();

            // false makes the check silent, which delays it two seconds and passes showToast=false
            // to the callback.
            this.checkUpdate(false);
            return;
          }
          // The dialog is built once and reused, so repeated denials do not stack listeners.
          if (this.permissionDialog == null) {
            this.permissionDialog = new ConfirmDialog(this);
            this.permissionDialog.listener = this;
            this.permissionDialog.cancelListener = this;
          }
          this.permissionDialog.show();
          this.permissionDialog.binding.confirm.setText("去设置");
          this.permissionDialog.binding.confirmText.setText("未授予存储权限可能导致应用使用异常");
        });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Writes the key that onCreate reads back, so the names must match.
    outState.putInt("id", this.selectedTabId);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void showBoxGoods(ArrayList<Bean.BoxGood> pick, String storeKey, int branchType) {
    // Every presenter-driven navigation waits 250 ms on the root view's queue; buyType is always 0
    // here.
    binding.getRoot().postDelayed(() -> UiUtils.buildRoute("/app/orderToday")
        .withParcelableArrayList("pick", pick)
        .withString("storeKey", storeKey)
        .withInt("branchType", branchType)
        .withInt("buyType", 0)
        .navigation(), 250L);
  }

  @Override
  public void showScanPrompt(String storeKey) {
    binding.getRoot().postDelayed(() -> UiUtils.buildRoute("/app/branch")
        .withString("storeKey", storeKey).navigation(), 250L);
  }

  @Override
  public void showPickupMessage(String orderId) {
    binding.getRoot().postDelayed(() -> UiUtils.buildRoute("/app/orderDetail")
        .withString("orderId", orderId).navigation(), 250L);
  }

  public final void restoreTab() {
    this.selectTab(this.selectedTabId);

    // Authorisation runs only with no user id, no cached user info and userInfoInvalid unset.
    // SERIAL_EXECUTOR keeps it off the main thread and runs repeated requests one after another.
    if (UserSession.getUserId() == null && !UserSession.userInfoInvalid && UserSession.getUserInfo() == null)
      AsyncTask.SERIAL_EXECUTOR.execute(WeChatHelper::sendWeChatAuth);
  }

  /**
   * Runs for each tab click. Storage access is asked for again, but a denial only shows a toast
   * and the tab switch still happens.
   */
  @Override
  public void onEnsureClick(View v) {
    ((com.rxjava.rxlife.ObservableLife) this.getRxPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .as(com.rxjava.rxlife.RxLife.as((LifecycleOwner) this)))
        .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
          if (granted == null || !granted) {
            AppUtils.showToast("未授予存储权限可能导致应用使用异常，请自行进入系统设置授权");
          }
        });

    this.selectTab(v.getId());

    if (UserSession.getUserId() == null && !UserSession.userInfoInvalid && UserSession.getUserInfo() == null)
      AsyncTask.SERIAL_EXECUTOR.execute(WeChatHelper::sendWeChatAuth);
  }

  @Override
  public void onDestroy() {
    if (this.downloadTask != null) {
      // true lets the download thread be interrupted so it does not outlive the activity.
      this.downloadTask.cancel(true);
      this.downloadTask = null;
    }
    super.onDestroy();
  }

  /**
   * Toggles a tab group and its first two children, so each group needs at least two children. A
   * group already in the target state is left untouched.
   */
  public static void setGroupEnabled(ViewGroup group, boolean enabled) {
    if (group.isEnabled() == enabled)
      return;

    group.getChildAt(0).setEnabled(enabled);
    group.getChildAt(1).setEnabled(enabled);
    group.setEnabled(enabled);
  }

  /**
   * The chosen tab is disabled and the other three enabled, so tapping the current tab does
   * nothing. An id outside the four tabs still updates selectedTabId but changes no views.
   */
  public final void selectTab(int id) {
    this.selectedTabId = id;
    final ActivityMainBinding holder = (ActivityMainBinding) binding;
    if (id == R.id.mainHomeFragment) {
      setGroupEnabled(holder.mainHomeFragment, false);
      setGroupEnabled(holder.mainOrdersFragment, true);
      setGroupEnabled(holder.mainCartFragment, true);
      setGroupEnabled(holder.mainMeFragment, true);
    } else if (id == R.id.mainMeFragment) {
      setGroupEnabled(holder.mainHomeFragment, true);
      setGroupEnabled(holder.mainOrdersFragment, true);
      setGroupEnabled(holder.mainCartFragment, true);
      setGroupEnabled(holder.mainMeFragment, false);
    } else if (id == R.id.mainCartFragment) {
      setGroupEnabled(holder.mainHomeFragment, true);
      setGroupEnabled(holder.mainOrdersFragment, true);
      setGroupEnabled(holder.mainCartFragment, false);
      setGroupEnabled(holder.mainMeFragment, true);
    } else if (id == R.id.mainOrdersFragment) {
      setGroupEnabled(holder.mainHomeFragment, true);
      setGroupEnabled(holder.mainOrdersFragment, false);
      setGroupEnabled(holder.mainCartFragment, true);
      setGroupEnabled(holder.mainMeFragment, true);
    }

    // The tab's view id is reused as the fragment tag, so a fragment restored by the framework is
    // found again instead of a duplicate being added.
    final String tag = String.valueOf(id);
    final FragmentManager manager = this.getSupportFragmentManager();
    Fragment fragment = manager.findFragmentByTag(tag);
    if (fragment == null) {
      if (id == R.id.mainHomeFragment) {
        fragment = new HomeFragment();
      } else if (id == R.id.mainOrdersFragment) {
        fragment = new OrdersFragment();
      } else if (id == R.id.mainCartFragment) {
        fragment = new CartFragment();
      } else if (id == R.id.mainMeFragment) {
        fragment = new MainMeFragment();
      }
    }

    if (fragment != null && fragment != this.currentFragment) {
      final FragmentTransaction transaction = manager.beginTransaction()
          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
      // Only a visible fragment is hidden, so a fragment already hidden gets no redundant
      // operation.
      if (this.currentFragment != null && this.currentFragment.isVisible()) {
        transaction.hide(this.currentFragment);
      }
      if (!fragment.isAdded()) {
        transaction.add(R.id.container, fragment, tag);
      }
      if (!fragment.isVisible()) {
        transaction.show(fragment);
      }
      // commitNow applies the change at once, so currentFragment matches what is on screen before
      // the next call.
      transaction.commitNow();
      this.currentFragment = fragment;
    }
  }

  public void checkUpdate(boolean showToast) {
    // A new check is started only when no download is running. With a download in progress, a
    // user-requested check just shows a downloading toast.
    if (this.downloadTask == null || this.downloadTask.isCancelled() || this.downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
      final MainPresenter presenter = (MainPresenter) this.presenter;
      if (presenter != null) {
        final ApiClient client = ApiClient.Holder.INSTANCE;
        final Map<String, Object> request = CMD.CheckUpdateCMD("1.1.9");
        final io.reactivex.Observable observable = client.service.getAppVersion(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new MainFunction(presenter));
        // A silent check waits two seconds before it runs
        ((com.rxjava.rxlife.ObservableLife) (!showToast ? observable.delay(2L, TimeUnit.SECONDS) : observable).as(com.rxjava.rxlife.RxLife.asOnMain(presenter)))
            .subscribe(new UpdateCheckCallback(presenter, showToast));
      }
    } else if (showToast) {
      AppUtils.showToast("正在下载升级文件...");
    }
  }

  @Override
  public void showUpdate(Bean.Version version, boolean showUpgrade) {
    // Confirm either starts a fresh download (showUpgrade) or installs an already downloaded file.
    // The dialog cannot be dismissed by back or an outside tap.
    final ConfirmDialog dialog = new ConfirmDialog(this);
    dialog.listener = d -> {
      if (showUpgrade) {
        // Same guard as checkUpdate, so a second confirm during a download does not start a
        // parallel task.
        if (this.downloadTask == null || this.downloadTask.isCancelled() || this.downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
          this.downloadTask = new UpgradeTask(this, version.url);
          this.downloadTask.execute();
        } else {
          AppUtils.showToast("正在下载升级文件...");
        }
      } else {
        UpgradeTask.installApk(this, true);
      }
    };
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.show();
    dialog.setMessage(AppUtils.getThreadBuilder().append("发现新版本").append(version.version).toString());

    // For type 2 the cancel button and its divider are removed, and confirm takes the
    // single-button background, so confirm is the only choice left.
    if (version.type == 2) {
      dialog.binding.cancel.setVisibility(View.GONE);
      dialog.binding.divider2.setVisibility(View.GONE);
      dialog.binding.confirm.setBackgroundResource(R.drawable.btn_single_confirm);
    }
    dialog.binding.confirm.setText("去升级");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both codes carry the scanned text in the SCAN_RESULT extra. A missing intent, null or empty
    // text all give the no-result toast.
    if (requestCode == 104 || requestCode == 106) {
      if (resultCode == RESULT_OK) {
        String url = null;
        if (data != null) {
          url = data.getStringExtra("SCAN_RESULT");
        }

        if (url == null || url.length() == 0) {
          AppUtils.showToast("没有扫码的结果");
        } else {
          final String code = url;
          // The work is posted 250 ms later and drops silently if the presenter or its view has
          // gone.
          binding.getRoot().postDelayed(() -> {
            final MainPresenter presenter = (MainPresenter) this.presenter;
            if (presenter != null) {
              final BaseView view = (MainView) presenter.getView();
              if (view != null) {
                final String userId = UserSession.getUserId();
                // A logged-out user gets a login toast, and no request is sent.
                if (userId != null && userId.length() != 0) {
                  // Read the "key" and "type" parameters from the scanned URL's query
                  final int queryStart = code.lastIndexOf("?");
                  // Only the part after the last "?" is parsed, and an empty query is rejected.
                  // For example, "a?key=K1&type=3" gives key "K1" and type "3".
                  if (queryStart >= 0) {
                    final int paramsStart = queryStart + 1;
                    if (paramsStart != code.length()) {
                      final String query = code.substring(paramsStart);
                      if (!TextUtils.isEmpty(query)) {
                        final String[] params = query.split("&");
                        if (params.length >= 1) {
                          String key = null;
                          String type = null;
                          for (String param : params) {
                            if (param != null && param.length() != 0) {
                              // Limit 2 keeps any further "=" inside the value. A pair without "="
                              // is skipped.
                              final String[] pair = param.split("=", 2);
                              if (pair.length == 2) {
                                if ("key".equals(pair[0])) {
                                  key = pair[1];
                                } else if ("type".equals(pair[0])) {
                                  type = pair[1];
                                }
                                // The loop stops once both values are found, so later pairs are
                                // ignored.
                                if (key != null && type != null) {
                                  break;
                                }
                              }
                            }
                          }
                          // Only key is required; type may still be null when it goes into the
                          // request.
                          if (key != null && key.length() != 0) {
                            // The scan counter is reset after a minute without scans
                            if (presenter.lastScanTime == 0L) {
                              presenter.lastScanTime = SystemClock.elapsedRealtime();
                            }
                            if (SystemClock.elapsedRealtime() - presenter.lastScanTime > 60000L) {
                              presenter.pickupFailCount = 0;
                            }
                            // Updated on every accepted scan, so the one-minute window counts from
                            // the latest scan.
                            presenter.lastScanTime = SystemClock.elapsedRealtime();
                            view.showLoading("查询中...");
                            final ApiClient client = ApiClient.Holder.INSTANCE;
                            final Map<String, Object> request = CMD.PreOrderCMD(userId, key, type);
                            ((com.rxjava.rxlife.ObservableLife) client.service.getPreorder(request)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .delay(1L, TimeUnit.SECONDS)
                                .as(com.rxjava.rxlife.RxLife.asOnMain(presenter)))
                                .subscribe(new MainSignCallback(presenter, key));
                            // Returning here skips the toast below, which catches every other
                            // parse failure.
                            return;
                          }
                        }
                      }
                    }
                  }
                  AppUtils.showToast("无法识别扫码结果");
                } else {
                  AppUtils.showToast("请先登录");
                }
              }
            }
          }, 250L);
        }
      } else {
        AppUtils.showToast("取消扫码");
      }
    } else if (requestCode == 10086) {
      // The version comes from PayHelper.versionLiveData, and nothing happens if it is absent.
      final LiveData liveData = PayHelper.versionLiveData;
      final Bean.Version version = liveData != null ? (Bean.Version) liveData.getValue() : null;
      if (version != null) {
        if (resultCode == RESULT_OK) {
          UpgradeTask.installApk(this, false);
        } else if (version.type == 2) {
          this.showUpdate(version, false);
        } else {
          AppUtils.showToast("用户取消升级");
        }
      }
    } else if (requestCode == 100) {
      // Runs after the settings screen opened by onDialogConfirm with code 100. If either
      // permission is still missing, the cancel path runs.
      if (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
          ContextCompat.checkSelfPermission(App.instance, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        this.onDialogCancel(this.permissionDialog);
      } else {
        // With access granted the dialog reference is dropped and the tab restored. No update
        // check is made on this path.
        this.permissionDialog = null;
        this.restoreTab();
      }
    }
  }

  @Override
  public void onDialogConfirm(Dialog dialog) {
    // 100 is the request code onActivityResult waits for to re-check access.
    UiUtils.openAppSettings(this, 100);
  }

  @Override
  public void onDialogCancel(Dialog dialog) {
    // The prompt is not kept for reuse, and the app goes on to show a tab despite the missing
    // access.
    this.permissionDialog = null;
    AppUtils.showToast("未授予存储权限可能导致应用使用异常，请自行进入系统设置授权");
    this.restoreTab();
  }

  public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
    if (this.rxPermissions == null)
      this.rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    return this.rxPermissions;
  }
}
