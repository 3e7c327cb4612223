/*
 * Runs the home screen: it binds the home layout, tracks the selected area and loads banners and a
 * branch list with RxJava streams tied to the presenter's or the view's lifecycle. On start,
 * onViewCreated requests location permission. checkLocationPermission then either shows a settings
 * dialog or, 250 ms later, calls onRefresh to fetch banners. When banners arrive, showBanners
 * reruns onCheckedChanged for the checked tab, which fetches areas if none is selected and
 * otherwise loads branches by history, location or search. Dialog buttons and onActivityResult
 * lead back into the same refresh path, and banner looping follows pause, resume and hidden state.
 */
package app.main.core.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rxjava.rxlife.RxLife;
import androidx.viewbinding.ViewBinding;

import app.adapter.BannerAdapter;
import app.adapter.BranchAdapter;
import app.store.callback.BaseMvpFragment;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogCancelListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.ConfirmDialog;
import app.contract.BannerSubscriber;
import app.contract.MainHomeAreaCallback;
import app.contract.MainHomeBranchQueryCallback;
import app.contract.MainHomeBranchesCallback;
import app.contract.MainHomeUserCallback;
import app.contract.MainHomeView;
import app.store.holder.HomeFragmentBinding;
import app.net.api.ApiClient;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.AreaStore;
import app.common.LocationHelper;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.contract.MainHomePresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.ui.SplashActivity;
import com.fenlavik.zyh.widgets.GoodsRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class HomeFragment extends BaseMvpFragment<HomeFragmentBinding, MainHomeView, MainHomePresenter> implements MainHomeView,
        DebouncedClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, DialogConfirmListener,
        DialogCancelListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The area used for branch queries; while it is null, onCheckedChanged fetches active areas
     * instead of branches. It is set from AreaStore in onViewCreated, by showArea, and when the
     * area search returns RESULT_OK.
     */
    public Bean.Area selectedArea;
    /**
     * Created in onViewCreated, so showArea and showBranches need the view to have been created
     * first.
     */
    public BranchAdapter branchAdapter;
    /**
     * Stays null until the first showBanners call, and onHiddenChanged uses that null to skip loop
     * control before the banner is set up.
     */
    public BannerAdapter bannerAdapter;

    @Override
    public MainHomePresenter createPresenter() {
        return new MainHomePresenter();
    }

    @Override
    public HomeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root view is cast to SmartRefreshLayout, so the home layout must have one at its
        // root.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        String missingId;
        // Views are found in order, and the labelled block is left at the first missing one, so
        // the exception names only that ID.
        missing:
        {
            LinearLayoutCompat aboutZHC = (LinearLayoutCompat) view.findViewById(R.id.aboutZHC);
            if (aboutZHC == null) {
                missingId = "aboutZHC";
                break missing;
            }
            AppCompatImageView aboutZHCIcon = (AppCompatImageView) view.findViewById(R.id.aboutZHCIcon);
            if (aboutZHCIcon == null) {
                missingId = "aboutZHCIcon";
                break missing;
            }
            AppCompatTextView aboutZHCTxt = (AppCompatTextView) view.findViewById(R.id.aboutZHCTxt);
            if (aboutZHCTxt == null) {
                missingId = "aboutZHCTxt";
                break missing;
            }
            BannerViewPager banner = (BannerViewPager) view.findViewById(R.id.banner);
            if (banner == null) {
                missingId = "banner";
                break missing;
            }
            AppCompatTextView branch = (AppCompatTextView) view.findViewById(R.id.branch);
            if (branch == null) {
                missingId = "branch";
                break missing;
            }
            RadioGroup branchTabs = (RadioGroup) view.findViewById(R.id.branchTabs);
            if (branchTabs == null) {
                missingId = "branchTabs";
                break missing;
            }
            AppCompatImageView capture = (AppCompatImageView) view.findViewById(R.id.capture);
            if (capture == null) {
                missingId = "capture";
                break missing;
            }
            AppCompatRadioButton comprehensive = (AppCompatRadioButton) view.findViewById(R.id.comprehensive);
            if (comprehensive == null) {
                missingId = "comprehensive";
                break missing;
            }
            AppCompatTextView location = (AppCompatTextView) view.findViewById(R.id.location);
            if (location == null) {
                missingId = "location";
                break missing;
            }
            AppCompatRadioButton nearestToMe = (AppCompatRadioButton) view.findViewById(R.id.nearestToMe);
            if (nearestToMe == null) {
                missingId = "nearestToMe";
                break missing;
            }
            AppCompatRadioButton recentlyUsed = (AppCompatRadioButton) view.findViewById(R.id.recentlyUsed);
            if (recentlyUsed == null) {
                missingId = "recentlyUsed";
                break missing;
            }
            GoodsRecyclerView recycleView = (GoodsRecyclerView) view.findViewById(R.id.recycleView);
            if (recycleView == null) {
                missingId = "recycleView";
                break missing;
            }
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                missingId = "refreshLayout";
                break missing;
            }
            LinearLayoutCompat searchLL = (LinearLayoutCompat) view.findViewById(R.id.searchLL);
            if (searchLL == null) {
                missingId = "searchLL";
                break missing;
            }
            AppCompatTextView title = (AppCompatTextView) view.findViewById(R.id.title);
            if (title == null) {
                missingId = "title";
                break missing;
            }
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missing;
            }
            return new HomeFragmentBinding((SmartRefreshLayout) view, aboutZHC, aboutZHCIcon, aboutZHCTxt, banner,
                    branch, branchTabs, capture, comprehensive, location, nearestToMe, recentlyUsed, recycleView,
                    refreshLayout, searchLL, title, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void showProfile(Bean.Profile bean) {
        // The profile is stored as the row's tag so onEnsureClick can read it on a tap; a null tag
        // turns that tap into a no-op.
        binding.aboutZHC.setTag(bean);
        if (bean == null) {
            binding.aboutZHC.setVisibility(View.GONE);
            // Setting resource 0 clears any icon from an earlier profile while the row is hidden.
            binding.aboutZHCIcon.setImageResource(0);
            return;
        }
        binding.aboutZHC.setVisibility(View.VISIBLE);
        binding.aboutZHCTxt.setText(bean.title);
        com.bumptech.glide.Glide.with(this).load(bean.head_image).into(binding.aboutZHCIcon);
    }

    @Override
    public void showBanners(List<Bean.Banner> banners) {
        // Adapter creation, the lifecycle observer, disabled animation and create() happen once;
        // later calls only update visibility and data.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(this);
            getLifecycle().addObserver(binding.banner);
            UiUtils.disableBannerAnimation(binding.banner);
            binding.banner.setAdapter(bannerAdapter);
            binding.banner.create();
        }
        binding.banner.setVisibility(AppUtils.sizeOf(banners) == 0 ? View.GONE : View.VISIBLE);
        // Example: an adapter with 0 items and 3 new banners forces VISIBLE, and an adapter with 3
        // items and 0 new banners forces GONE.
        int adapterCount = bannerAdapter.getItemCount();
        int bannersCount = AppUtils.sizeOf(banners);
        if (adapterCount != bannersCount) {
            if (adapterCount == 0) {
                binding.banner.setVisibility(View.VISIBLE);
            } else if (bannersCount == 0) {
                binding.banner.setVisibility(View.GONE);
            }
        }
        BannerViewPager bannerPager = binding.banner;
        // The new list is queued with post on the banner rather than applied at once.
        bannerPager.post(() -> bannerPager.refreshData(banners));
        binding.branchTabs.setVisibility(View.VISIBLE);
        // Rerunning the tab handler makes every banner load also reload the branch list, or the
        // areas when none is selected, for the current tab.
        onCheckedChanged(binding.branchTabs, binding.branchTabs.getCheckedRadioButtonId());
    }

    @Override
    public void showArea(Bean.Area area) {
        // A null area clears the label and the list; otherwise the tab handler runs again, now
        // with an area, so branches load.
        selectedArea = area;
        if (area == null) {
            binding.location.setText(null);
            branchAdapter.submitList(null);
        } else {
            binding.location.setText(area.area_name);
            onCheckedChanged(binding.branchTabs, binding.branchTabs.getCheckedRadioButtonId());
        }
    }

    @Override
    public void showBranches(List<Bean.Branch> beans) {
        // The scroll callback is built once and reused; the differ runs it after committing each
        // new list, so each result returns the list to position 0.
        if (scrollToTop == null) {
            scrollToTop = () -> binding.recycleView.scrollToTargetPosition(0);
        }
        branchAdapter.differ.submitList(beans, scrollToTop);
    }

    @Override
    public void showLoading(boolean show) {
        // Ends any pull-to-refresh with no delay and the given success flag, and closes the
        // loading dialog. The banner loop restarts only when the fragment is resumed and not
        // hidden.
        binding.refreshLayout.finishRefresh(0, show, Boolean.valueOf(false));
        activity.dismissLoading();
        onHiddenChanged(!isResumed() || isHidden());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Nothing is loaded while there is no presenter.
        if (presenter == null) {
            return;
        }
        // Without an area, active areas are fetched and mapped through presenter.selectArea, and
        // the result goes to MainHomeAreaCallback; the disposable is also registered with the
        // presenter.
        if (selectedArea == null) {
            // The banner loop is stopped for the load and restarted by showLoading. The loading
            // dialog is skipped while a pull-to-refresh already shows its own indicator.
            onHiddenChanged(true);
            if (!binding.refreshLayout.isRefreshing()) {
                activity.showLoading("加载中...");
            }
            ((com.rxjava.rxlife.ObservableLife) ApiClient.Holder.INSTANCE.getActiveAreas().map(presenter::selectArea)
                    .doOnSubscribe(disposable -> presenter.addDisposable(disposable))
                    .as(RxLife.asOnMain(presenter))).subscribe(new MainHomeAreaCallback(presenter));
            return;
        }
        onHiddenChanged(true);
        if (!binding.refreshLayout.isRefreshing()) {
            activity.showLoading("加载中...");
        }
        // Each tab builds its own stream. One combines stored history with the last branch; the
        // others flat-map the user's location into a nearby load or a search for the area. Work
        // runs on the io scheduler, and results come back on the main thread, bound to the
        // presenter's life.
        if (id == R.id.recentlyUsed) {
            ((com.rxjava.rxlife.ObservableLife) io.reactivex.Observable.create((ObservableOnSubscribe<List<Bean.Branch>>) MainHomePresenter::emitBranchHistory).map(presenter::withLastBranch)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe(disposable -> presenter.addDisposable(disposable))
                    .as(RxLife.asOnMain(presenter))).subscribe(new MainHomeUserCallback(presenter));
        } else if (id == R.id.nearestToMe) {
            // The area is copied to a local so the stream uses the value at tap time, even if
            // selectedArea changes before the location arrives.
            Bean.Area area = selectedArea;
            ((com.rxjava.rxlife.ObservableLife) io.reactivex.Observable.create((ObservableOnSubscribe<?>) MainHomePresenter::emitUserLocation)
                    .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Location, io.reactivex.Observable>) location ->
                            MainHomePresenter.loadBranches(area, location))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .as(RxLife.asOnMain(presenter))).subscribe(new MainHomeBranchesCallback(presenter));
        } else if (id == R.id.comprehensive) {
            Bean.Area area = selectedArea;
            ((com.rxjava.rxlife.ObservableLife) io.reactivex.Observable.create(MainHomePresenter::emitUserLocation)
                    .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Location, io.reactivex.Observable>) location ->
                            MainHomePresenter.searchBranches(area, location))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .as(RxLife.asOnMain(presenter))).subscribe(new MainHomeBranchQueryCallback(presenter));
        }
    }

    /**
     * Set on the first showBranches call and reused as the differ's commit callback.
     */
    public Runnable scrollToTop;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.padTopForStatusBar(binding.toolbar);
        // Restoring the stored area lets the first banner load go straight to branches instead of
        // fetching areas first.
        selectedArea = AreaStore.getArea();
        if (selectedArea != null) {
            binding.location.setText(selectedArea.area_name);
        }
        branchAdapter = new BranchAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        binding.recycleView.setLayoutManager(linearLayoutManager);
        // The list has item animations off and a fixed size, and the adapter is attached after the
        // layout manager is set.
        UiUtils.disableItemAnimation(binding.recycleView);
        binding.recycleView.setHasFixedSize(true);
        binding.recycleView.setAdapter(branchAdapter);
        // This fragment acts as the refresh listener, so a pull runs onRefresh(...) and reloads banners.
        binding.refreshLayout.setOnRefreshListener(this);
        // Taps on location, branch, capture and the about row all go through onEnsureClick.
        binding.location.setOnClickListener(this);
        binding.branch.setOnClickListener(this);
        binding.capture.setOnClickListener(this);
        binding.aboutZHC.setOnClickListener(this);
        // Checking a tab runs onCheckedChanged, the single entry point for loading branches. The
        // location permission request after this is bound to the view lifecycle, and its result
        // goes to checkLocationPermission.
        binding.branchTabs.setOnCheckedChangeListener(this);
        ((com.rxjava.rxlife.ObservableLife) ((MainActivity) activity).getRxPermissions().request(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
        ).as(RxLife.as(getViewLifecycleOwner()))).subscribe((io.reactivex.functions.Consumer<Boolean>) this::checkLocationPermission);

        // Once the home view exists, a still-open splash activity is finished and its static
        // reference is cleared.
        if (SplashActivity.instance != null) {
            SplashActivity.instance.finish();
            SplashActivity.instance = null;
        }
    }

    /**
     * Created on the first denial and reset to null on cancel or when permission is later granted,
     * so a later denial builds a new dialog.
     */
    public ConfirmDialog locationPermissionDialog;

    /**
     * Only an explicit false counts as a denial; null falls through like true. With permission
     * granted, a switched-off location service gets its own dialog. Otherwise the loading dialog
     * appears after 250 ms and onRefresh starts the banner load. Each dialog's texts are set after
     * show().
     */
    public final void checkLocationPermission(Boolean granted) {
        if (granted != null && !granted) {
            if (locationPermissionDialog == null) {
                locationPermissionDialog = new ConfirmDialog(activity);
                locationPermissionDialog.listener = this;
                locationPermissionDialog.cancelListener = this;
            }
            locationPermissionDialog.show();
            locationPermissionDialog.binding.confirm.setText("去设置");
            locationPermissionDialog.binding.confirmText.setText("需要位置权限才能获取定位信息");
            return;
        }
        if (LocationHelper.isLocationServiceOff()) {
            if (locationServiceDialog == null) {
                locationServiceDialog = new ConfirmDialog(activity);
                locationServiceDialog.listener = this;
                locationServiceDialog.cancelListener = this;
            }
            locationServiceDialog.show();
            locationServiceDialog.binding.confirm.setText("去设置");
            locationServiceDialog.binding.confirmText.setText("开启定位才能够获取准确的定位信息");
            return;
        }
        binding.refreshLayout.postDelayed(() -> {
            activity.showLoading("加载中...");
            onRefresh(binding.refreshLayout);
        }, 250L);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Banners are requested with the BannerCMD parameters on the io scheduler, and
        // BannerSubscriber receives them bound to the presenter's life. With no presenter, no
        // request is made.
        if (presenter != null) {
            ApiClient client = ApiClient.Holder.INSTANCE;
            Map<String, Object> map = CMD.BannerCMD();
            ((com.rxjava.rxlife.ObservableLife) client.service.getBanners(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).as(RxLife.asOnMain(presenter)))
                    .subscribe(new BannerSubscriber(presenter));
        }
        // The loop stays stopped during the request until showLoading restarts it.
        onHiddenChanged(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The banner is not set up until showBanners creates the adapter, so before that nothing
        // is started or stopped.
        if (bannerAdapter == null) {
            return;
        }
        if (hidden) {
            binding.banner.stopLoop();
        } else {
            binding.banner.startLoop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always stops the loop, so the banner does not cycle while off screen.
        onHiddenChanged(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts the loop only when the fragment is not hidden.
        onHiddenChanged(isHidden());
    }

    @Override
    public void onEnsureClick(View v) {
        // Camera permission is requested on every tap. If granted, the capture screen opens with
        // request code 104. If not, a lazily created dialog offers the app settings.
        if (v.getId() == R.id.capture) {
            ((com.rxjava.rxlife.ObservableLife) ((MainActivity) activity).getRxPermissions().request("android.permission.CAMERA")
                    .as(RxLife.as(getViewLifecycleOwner()))).subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                if (granted != null && granted) {
                    UiUtils.buildRoute("/app/Capture").withTransition(R.anim.activity_in, 0).navigation(getActivity(), 104);
                } else {
                    if (cameraPermissionDialog == null) {
                        cameraPermissionDialog = new ConfirmDialog(activity);
                        cameraPermissionDialog.listener = this;
                        cameraPermissionDialog.cancelListener = this;
                    }
                    cameraPermissionDialog.show();
                    cameraPermissionDialog.binding.confirm.setText("去设置");
                    cameraPermissionDialog.binding.confirmText.setText("未授予相机权限将无法进行扫码");
                }
            });
        } else if (v.getId() == R.id.location) {
            // The area search receives the current area and returns under request code 111, which
            // onActivityResult handles.
            UiUtils.buildRoute("/app/searchArea").withParcelable("area", selectedArea).navigation(activity, 111);
        } else if (v.getId() == R.id.branch) {
            UiUtils.buildRoute("/app/searchBranch").navigation();
        } else if (v.getId() == R.id.aboutZHC) {
            // The tag set by showProfile supplies the url and title; with no profile the tap is
            // ignored.
            Bean.Profile profile = (Bean.Profile) v.getTag();
            if (profile == null) {
                return;
            }
            UiUtils.buildRoute("/app/webView").withString("url", profile.url).withString("title", profile.title).navigation();
        }
    }

    /**
     * Both follow the same pattern as locationPermissionDialog: created on first need, set to null
     * on cancel or success.
     */
    public ConfirmDialog cameraPermissionDialog;
    public ConfirmDialog locationServiceDialog;

    @Override
    public void onDialogConfirm(Dialog dialog) {
        // Dialog identity picks the settings screen and its request code: 103 for camera, 101 for
        // location permission and 102 for the location service. Each code is checked again in
        // onActivityResult.
        if (dialog == cameraPermissionDialog) {
            UiUtils.openAppSettings(activity, 103);
        } else if (dialog == locationPermissionDialog) {
            UiUtils.openAppSettings(activity, 101);
        } else if (dialog == locationServiceDialog) {
            UiUtils.openLocationSettings(activity, 102);
        }
    }

    @Override
    public void onDialogCancel(Dialog dialog) {
        // Cancelling clears the matching field so the next denial recreates the dialog. A camera
        // cancel only shows a toast. Location cancels still run the delayed refresh, so banners
        // and branches load without location.
        if (dialog == cameraPermissionDialog) {
            cameraPermissionDialog = null;
            AppUtils.showToast("未授予相机权限将无法进行扫码，请自行进入系统设置授权");
            return;
        }
        if (dialog == locationPermissionDialog) {
            locationPermissionDialog = null;
            AppUtils.showToast("未授予位置权限将无法获取定位信息，请自行进入系统设置授权");
        } else if (dialog == locationServiceDialog) {
            locationServiceDialog = null;
            AppUtils.showToast("未开启定位将无法获取准确的定位信息，请自行进入系统设置开启");
        }
        binding.refreshLayout.postDelayed(() -> {
            activity.showLoading("加载中...");
            onRefresh(binding.refreshLayout);
        }, 250L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each settings request code re-checks the real state on return: if it is still missing,
        // onDialogCancel runs; if granted, the dialog is cleared and the interrupted action
        // resumes.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // The dialog field is passed so onDialogCancel matches it as the camera dialog and
                // shows the toast.
                onDialogCancel(cameraPermissionDialog);
                return;
            }
            cameraPermissionDialog = null;
            // After camera permission is granted in settings, the capture screen opens after 250
            // ms under request code 104.
            binding.refreshLayout.postDelayed(() -> UiUtils.buildRoute("/app/Capture").navigation(getActivity(), 104), 250L);
        } else if (requestCode == 101) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                locationPermissionDialog = null;
                // Passing true reruns the check so the location-service test and the delayed
                // refresh follow.
                checkLocationPermission(true);
                return;
            }
            // Both location permissions are needed; if either is still missing, the cancel path
            // shows the toast and refreshes anyway.
            onDialogCancel(locationPermissionDialog);
        } else if (requestCode == 102) {
            if (LocationHelper.isLocationServiceOff()) {
                onDialogCancel(locationServiceDialog);
                return;
            }
            locationServiceDialog = null;
            // Once the location service is on, the same delayed loading and onRefresh run as after
            // a granted permission.
            binding.refreshLayout.postDelayed(() -> {
                activity.showLoading("加载中...");
                onRefresh(binding.refreshLayout);
            }, 250L);
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen area is read back from AreaStore, not from the returned intent. The
                // recently used tab does not use the area in its query, so only the other tabs
                // reload.
                Bean.Area area = AreaStore.getArea();
                if (area != null) {
                    selectedArea = area;
                    binding.location.setText(area.area_name);
                    int checkedId = binding.branchTabs.getCheckedRadioButtonId();
                    if (checkedId != R.id.recentlyUsed) {
                        onCheckedChanged(binding.branchTabs, checkedId);
                    }
                }
            }
        }
    }
}
