/*
 * Drives the profile tab. It inflates the profile header binding, sends each wired row's click to
 * onEnsureClick, and mirrors the ticket and version LiveData held in PayHelper into the coupon
 * count, the expiry tip and the version dot. Camera and phone actions first request a runtime
 * permission through the host MainActivity's RxPermissions. A refusal shows a ConfirmDialog whose
 * confirm button opens app settings with request code 105 or 107, and onActivityResult checks the
 * permission again on return before scanning or dialing. The two dialog fields tie these steps
 * together: a non-null field means that permission's prompt is still unresolved.
 */
package app.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

import app.util.PayHelper;

import app.store.callback.BaseMvpFragment;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogCancelListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.ConfirmDialog;
import app.contract.UserInfoView;
import app.store.holder.ProfileHeaderBinding;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.UserSession;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.MainMePresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.R;

/**
 * CheckResult lint is suppressed because the values returned by the permission subscriptions in
 * onEnsureClick are not kept.
 */
@SuppressLint("CheckResult")
public class MainMeFragment extends BaseMvpFragment
    implements UserInfoView, DebouncedClickListener, DialogConfirmListener, DialogCancelListener
{

    /**
     * These are created lazily when a camera or phone permission is refused. The dialog handed to
     * onDialogConfirm and onDialogCancel is compared by identity with these fields to tell which
     * permission it concerns, and a field is set back to null once its prompt is resolved.
     */
    public ConfirmDialog permissionDialog, callDialog;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ProfileHeaderBinding.inflate(inflater, container, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return new MainMePresenter();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the code onDialogConfirm passes to openAppSettings for the camera prompt, so this
        // branch runs when the user comes back from the settings screen.
        if (requestCode == 105) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Clearing the field means a later refusal builds a fresh dialog, and the scanner
                // opens 250 ms later with request code 106, the same code the direct path in
                // onEnsureClick uses.
                permissionDialog = null;
                ((ProfileHeaderBinding) binding).rootLayout.postDelayed(
                    () -> UiUtils.buildRoute("/app/Capture").navigation(this.activity, 106), 250);
            } else {
                // Still refused: onDialogCancel clears the camera dialog field and shows a toast
                // telling the user to grant the permission in system settings.
                onDialogCancel(permissionDialog);
            }
        } else if (requestCode == 107) {
            // 107 comes from the phone prompt's settings trip and follows the same pattern, with
            // dialing posted after 250 ms.
            if (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                callDialog = null;
                ((ProfileHeaderBinding) binding).rootLayout.postDelayed(this::call, 250);
            } else {
                onDialogCancel(callDialog);
            }
        } else if (requestCode == 110) {
            // Request code 110 is the result of the red-envelope screens; only a successful return
            // reloads the tickets.
            if (resultCode == Activity.RESULT_OK) {
                final String userId = UserSession.getUserId();
                if (userId != null) {
                    PayHelper.reloadTickets(userId);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The tickets are reloaded whenever this tab becomes visible again, and only once a user id
        // exists.
        final String userId = UserSession.getUserId();
        if (userId != null && !hidden) {
            PayHelper.reloadTickets(userId);
        }
    }

    @Override
    public void onEnsureClick(View v) {

        // No click does anything while the presenter is null.
        if (this.presenter == null) return;

        if (v.getId() == R.id.login) {
            UserSession.requestWeChatLogin();
        } else if (v.getId() == R.id.buyRedEnve) {
            // Both red-envelope screens use request code 110, so a successful return from either
            // one reloads the tickets in onActivityResult.
            UiUtils.buildRoute("/app/redEnveBuy").navigation(this.activity, 110);
        } else if (v.getId() == R.id.checkCoupons) {
            UiUtils.buildRoute("/app/redEnve").navigation(this.activity, 110);
        } else if (v.getId() == R.id.capture) {
            ((MainActivity) this.activity)
                .getRxPermissions()
                .request(Manifest.permission.CAMERA)
                .as(PayHelper.lifecycleProvider(getViewLifecycleOwner()))
                .subscribe((Consumer<Boolean>) granted -> {
                    // granted is a boxed Boolean, so a null emission counts as a refusal.
                    if (granted != null && granted) {
                        UiUtils.buildRoute("/app/Capture").withTransition(R.anim.activity_in, 0)
                            .navigation(this.activity, 106);
                        return;
                    }
                    // One dialog is reused across repeated refusals until onDialogCancel or a
                    // granted return clears the field, and this fragment serves as both its
                    // confirm and its cancel listener.
                    if (permissionDialog == null) {
                        permissionDialog = new ConfirmDialog(this.activity);
                        permissionDialog.listener = this;
                        permissionDialog.cancelListener = this;
                    }
                    // The button and message texts are set again each time the dialog is shown.
                    permissionDialog.show();
                    permissionDialog.binding.confirm.setText("去设置");
                    permissionDialog.binding.confirmText.setText("未授予相机权限将无法进行扫码");
                })
            ;
        } else if (v.getId() == R.id.privacy) {
            UiUtils.buildRoute("/app/webView")
                .withString("route", "/app/main")
                .withString("title", "隐私条款")
                .navigation();
        } else if (v.getId() == R.id.address) {
            UiUtils.buildRoute("/app/shippingAddress").navigation();
        } else if (v.getId() == R.id.aboutUs) {
            UiUtils.buildRoute("/app/webView")
                .withString("url", "http://www.shop.example")
                .withString("title", "关于我们")
                .navigation();
        } else if (v.getId() == R.id.call) {

            ((MainActivity) this.activity)
                .getRxPermissions()
                .request(Manifest.permission.CALL_PHONE)
                .as(PayHelper.lifecycleProvider(getViewLifecycleOwner()))
                .subscribe((Consumer<Boolean>) granted -> {
                    // Same flow as the camera branch: dial at once if granted, otherwise reuse or
                    // create the phone prompt.
                    if (granted != null && granted) {
                        call();
                        return;
                    }
                    if (callDialog == null) {
                        callDialog = new ConfirmDialog(this.activity);
                        callDialog.listener = this;
                        callDialog.cancelListener = this;
                    }
                    callDialog.show();
                    callDialog.binding.confirm.setText("去设置");
                    callDialog.binding.confirmText.setText("未授予电话权限无法进入拨号界面");
                })
            ;
        } else if (v.getId() == R.id.versionLL) {

            // versionLiveData can still be null here. A version that is already cached opens the
            // update prompt at once, and otherwise MainActivity is asked to check for one.
            final LiveData<Bean.Version> versionLiveData = PayHelper.versionLiveData;
            final Bean.Version version = versionLiveData == null ? null : versionLiveData.getValue();
            MainActivity mainActivity = (MainActivity) activity;
            if (version != null) {
                mainActivity.showUpdate(version, true);
            } else {
                mainActivity.checkUpdate(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ProfileHeaderBinding binding = (ProfileHeaderBinding) this.binding;
        UiUtils.padTopForStatusBar(binding.appBar);

        binding.version.setText("1.1.9");

        // The header starts in the logged-out state, and showUserInfo swaps in the user group once
        // user data arrives.
        binding.userGroup.setVisibility(View.GONE);
        binding.login.setVisibility(View.VISIBLE);
        binding.login.setOnClickListener(this);
        binding.buyRedEnve.setOnClickListener(this);
        binding.checkCoupons.setOnClickListener(this);
        binding.capture.setOnClickListener(this);
        binding.call.setOnClickListener(this);
        binding.address.setOnClickListener(this);
        binding.aboutUs.setOnClickListener(this);
        binding.privacy.setOnClickListener(this);
        binding.versionLL.setOnClickListener(this);


        // The count shows 0 until the first ticket value is delivered.
        showTicketCount(0);
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The LiveData holders are static fields on PayHelper, so whichever observer comes first
        // creates them. Observing with the view lifecycle owner removes these observers when the
        // view is destroyed.
        if (PayHelper.ticketLiveData == null) {
            PayHelper.ticketLiveData = new MutableLiveData<>();
        }
        PayHelper.ticketLiveData.observe(lifecycleOwner, this::showTicketInfo);
        if (PayHelper.versionLiveData == null) {
            PayHelper.versionLiveData = new MutableLiveData<>();
        }
        PayHelper.versionLiveData.observe(lifecycleOwner, this::showVersion);
    }

    /**
     * A known newer version puts a dot at the start of the version text, and null removes it. The
     * side length is 26% of UiUtils.dialogBaseWidth, multiplied before dividing so the integer
     * math keeps precision, e.g. 1000 * 26 / 100 = 260 px.
     */
    public final void showVersion(Bean.Version version) {
        Drawable dot = null;
        if (version != null) {
            final int s = UiUtils.dialogBaseWidth * 26 / 100;
            dot = App.getAppResources().getDrawable(R.drawable.new_version_dot, null);
            dot.setBounds(0, 0, s, s);
        } else {
            dot = null;
        }
        ((ProfileHeaderBinding) binding).version.setCompoundDrawables(dot, null, null, null);
    }

    @Override
    public void onDialogConfirm(Dialog dialog) {
        // The dialog's identity picks the settings request code, and the outcome comes back
        // through onActivityResult.
        if (dialog == permissionDialog) {
            UiUtils.openAppSettings(this.activity, 105);
        } else if (dialog == callDialog) {
            UiUtils.openAppSettings(this.activity, 107);
        }
    }

    @Override
    public void showUserInfo(Bean.UserInfo userInfo) {
        final ProfileHeaderBinding binding = (ProfileHeaderBinding) this.binding;
        if (userInfo != null) {
            binding.login.setVisibility(View.GONE);
            binding.nickname.setText(userInfo.nickname);
            binding.phone.setText(userInfo.phone);
            binding.userGroup.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the avatar request to this fragment's lifecycle.
            Glide.with(this).load(userInfo.headimgurl).centerCrop().into(binding.avatar);
        } else {
            binding.userGroup.setVisibility(View.GONE);
            binding.login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the dialer through UiUtils with the fixed service number.
     */
    private void call() {
        UiUtils.dialPhone(this.activity, "4000000000");
    }

    /**
     * The count is drawn followed by a unit character. The span's absolute size in pixels is 46%
     * of dialogBaseWidth, e.g. a width of 1000 gives 46000 / 100 = 460 px. INCLUSIVE_EXCLUSIVE
     * covers only the appended character.
     */
    public final void showTicketCount(int ticketCount) {

        final int s = 46 * UiUtils.dialogBaseWidth / 100;
        final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(s);
        final String f = "张";
        ((ProfileHeaderBinding) binding).couponCount.setText(new SpannableStringBuilder()
            .append(String.valueOf(ticketCount))
            .append(f, absoluteSizeSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        );
    }

    /**
     * A positive count with a known earliest-expiring ticket shows that ticket's e_time plus an
     * expiry suffix and returns early. A positive count without that ticket, a zero or negative
     * count, or a null message all fall through to the default tip, and the last three also reset
     * the count to 0.
     */
    public final void showTicketInfo(Bean.TicketMsg ticketMsg) {

        if (ticketMsg != null && ticketMsg.count > 0) {
            showTicketCount(ticketMsg.count);
            if (ticketMsg.minDateTicket != null) {
                final String msg = AppUtils.getThreadBuilder()
                    .append(ticketMsg.minDateTicket.e_time)
                    .append("到期")
                    .toString();
                ((ProfileHeaderBinding) binding).couponTips.setText(msg);
                return;
            }
        } else {
            showTicketCount(0);
        }

        ((ProfileHeaderBinding) binding).couponTips.setText("赶紧去使用吧");
    }

    @Override
    public void onDialogCancel(Dialog dialog) {
        // A dialog that matches neither field returns silently with no toast. Otherwise the
        // matching field is cleared so that the next refusal builds a new dialog.
        String msg = null;
        if (dialog == permissionDialog) {
            permissionDialog = null;
            msg = "未授予相机权限将无法进行扫码，请自行进入系统设置授权";
        } else if (dialog == callDialog) {
            callDialog = null;
            msg = "未授予电话权限将无法进入拨号界面， 请自行进入系统设置授权";
        } else {
            return;
        }

        AppUtils.showToast(msg);
    }
}
