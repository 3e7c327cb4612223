/*
 * Gathers Android UI helpers used across screens: status bar and inset handling, launching system
 * pages through intents with a toast on failure, and turning off RecyclerView animations. It also
 * covers a shared double-click throttle, one-time ARouter setup before building routes, and
 * downsampling a picked photo into a JPEG cache file. The static fields are shared state. The
 * dimension constants are read when the class loads, while the status bar height, the last click
 * time and the router flag are filled by the first call that needs them.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zhpan.bannerview.BannerViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class UiUtils {

	/**
	 * These three constants are resolved from app resources when UiUtils is first loaded, so App
	 * resources must already be reachable before any member of this class is touched.
	 */
	public static final int toolbarHeight = getDimenPx(R.dimen.toolbar_height);
	public static final int marginLarge = getDimenPx(R.dimen.margin_large);
	public static final int dialogBaseWidth = getDimenPx(R.dimen.base_dialog_width);
	/**
	 * -1 marks "not looked up yet"; getStatusBarHeight replaces it on the first successful lookup.
	 */
	public static int statusBarHeight = -1;
	/**
	 * Time of the last click that isFastClick let through, shared by every caller in the process.
	 */
	public static long lastClickTime;
	public static boolean arouterReady;

	public static void setTransparentStatusBar(Activity activity) {
		Window window = activity.getWindow();
		View decorView = window.getDecorView();
		// 去掉顶部的系统窗口内边距，让内容延伸到状态栏下方
		decorView.setOnApplyWindowInsetsListener((v, insets) -> {
			// The view's own inset handling runs first; only the returned copy has its top inset
			// set to 0, with left, right and bottom kept, so children lay out under the status
			// bar.
			WindowInsets windowInsets = v.onApplyWindowInsets(insets);
			return windowInsets.replaceSystemWindowInsets(
					windowInsets.getSystemWindowInsetLeft(), 0,
					windowInsets.getSystemWindowInsetRight(),
					windowInsets.getSystemWindowInsetBottom()
			);
		});
		// Forces a new inset pass so the listener takes effect now instead of on the next layout
		// change.
		androidx.core.view.ViewCompat.requestApplyInsets(decorView);
		window.setStatusBarColor(Color.TRANSPARENT);
	}

	/**
	 * 跳转到应用详情设置
	 */
	public static void openAppSettings(Activity activity, int requestCode) {
		try {
			Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
			// The target package is a fixed string rather than the activity's package; the result
			// comes back through onActivityResult with requestCode.
			intent.setData(Uri.fromParts("package", "com.fenlavik.zyh", null));
			activity.startActivityForResult(intent, requestCode);
		}
		catch (Exception e) {
			// For example, when no activity handles the intent, the exception lands here and only
			// a toast is shown.
			e.printStackTrace();
			AppUtils.showToast("无法进入应用设置界面");
		}
	}

	public static void openLocationSettings(Activity activity, int requestCode) {
		try {
			activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
		}
		catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast("无法进入定位设置界面");
		}
	}

	public static void dialPhone(Activity activity, String phone) {
		try {
			// ACTION_CALL places the call directly and needs the call permission; without it the
			// SecurityException is caught below.
			activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
		}
		catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast("无法进入拨号界面");
		}
	}

	public static void shakeView(View view) {
		// Moves 30px right; CycleInterpolator(2) makes it swing back and forth twice over 300 ms
		// and end at the start position.
		TranslateAnimation animation = new TranslateAnimation(0.0f, 30.0f, 0.0f, 0.0f);
		animation.setInterpolator(new CycleInterpolator(2));
		animation.setDuration(300);
		view.startAnimation(animation);
		// The toast is shown on every shake, so this helper is tied to the login consent check.
		AppUtils.showToast("请勾选悦享家和友盟统计隐私条款后再登录，勾选则视为您同意隐私条款内容，请须知!");
	}

	/**
	 * 回到系统桌面（应用切换至后台）
	 */
	public static void goHome(Activity activity) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		activity.startActivity(intent);
	}

	public static void padTopForStatusBar(ViewGroup layout) {
		int statusBarHeight = UiUtils.getStatusBarHeight();
		// Adds to the existing top padding, so calling it twice on the same layout adds the height
		// twice.
		layout.setPadding(
				layout.getPaddingLeft(),
				statusBarHeight + layout.getPaddingTop(),
				layout.getPaddingRight(),
				layout.getPaddingBottom()
		);
	}

	public static int getStatusBarHeight() {
		// A failed lookup leaves -1, so each later call retries; if the resource is missing the
		// caller gets -1.
		if (statusBarHeight <= 0) {
			Resources res = App.getAppResources();
			int resId = res.getIdentifier("status_bar_height", "dimen", "android");
			if (resId > 0) {
				statusBarHeight = res.getDimensionPixelSize(resId);
			}
		}
		return statusBarHeight;
	}

	public static int getDimenPx(int resId) {
		return App.getAppResources().getDimensionPixelSize(resId);
	}

	public static String getTrimmedText(TextView et) {
		CharSequence text = et.getText();
		// Null is returned only when the view yields null text; otherwise an all-space text gives
		// an empty string.
		if (text == null) {
			return null;
		}
		return String.valueOf(text).trim();
	}

	public static void disableBannerAnimation(BannerViewPager<?> bannerViewPager){
		// Assumes the banner's first child is a ViewPager2 whose first child is its RecyclerView;
		// any other layout throws ClassCastException.
		ViewPager2 viewPager2 = (ViewPager2) bannerViewPager.getChildAt(0);
		((RecyclerView)viewPager2.getChildAt(0)).setItemAnimator(null);
	}

	public static boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		// A click is accepted only when more than 400 ms has passed since the last accepted click.
		// With clicks at 1000 and 1300, the second is rejected and the time stays 1000, so a click
		// at 1450 (450 ms later) is accepted.
		if ((now - lastClickTime) > 400) {
			lastClickTime = now;
			return false;
		}
		return true;
	}

	public static Postcard buildRoute(String path) {
		if (!arouterReady) {
			arouterReady = true;
			ARouter.init(App.instance);
			// Routes are found by scanning the dex, which finds nothing under Robolectric, so the
			// route group generated for this module is added directly. On a device this reloads the
			// same routes.
			ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
		}
		// greenChannel makes the navigation skip ARouter interceptors.
		return ARouter.getInstance().build(path).greenChannel();
	}

	/**
	 * 图片压缩
	 */
	public static File compressPhoto(Photo photo) {
		try {
			int compressH = 800, compressW = 600;
			int maxMemory = 1024 * 1024;

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			//得到图形本身的属性
			BitmapFactory.decodeFile(photo.path, options);
			int imgW = options.outWidth;
			int imgH = options.outHeight;

			int rs1 = imgW / compressW;
			int rs2 = imgH / compressH;
			// For a 4000x3000 image, 4000/600 = 6 and 3000/800 = 3, so the larger, 6, is kept. An
			// image under 600x800 gives 0 here.
			int rs = rs1 < rs2 ? rs2 : rs1;

			// Same image: sampling by rs divides the pixels by rs*rs, so 4000*3000*4/1048576 = 45.8
			// asks for rs = 6, and the JPEG quality is 100/6 = 16.
			int mem = (int) Math.sqrt(imgW * (double) imgH * 4 / maxMemory);
			if (rs < mem) {
				rs = mem;
			}

			// A zero ratio would divide by zero in the quality step, so the minimum is 1, meaning
			// full size at quality 100.
			if (rs < 1) {
				rs = 1;
			}
			// Quality drops as the sample factor grows: rs 1 gives 100, 2 gives 50 and 6 gives 16.
			int quality = 100 / rs;
			File dir = App.instance.getCacheDir();
			//开始压缩
			options.inJustDecodeBounds = false;
			// RGB_565 uses 2 bytes per pixel instead of 4, halving the decoded bitmap's memory.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			//设置缩放比
			options.inSampleSize = rs;

			Bitmap bitmap = BitmapFactory.decodeFile(photo.path, options);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
			// The file lands in the app cache dir with an elapsed-time prefix; the caller gets the
			// File handle.
			File file = File.createTempFile(String.valueOf(SystemClock.elapsedRealtime()), ".tmp", dir);
			String filePath = file.getAbsolutePath();
			FileOutputStream fos = new FileOutputStream(filePath);
			fos.write(os.toByteArray());
			fos.flush();
			fos.close();

			return file;
		}
		catch (Exception e) {
			// Any failure, including a null bitmap from an unreadable path, ends here, and the
			// caller gets null.
			e.printStackTrace();
			return null;
		}
	}

	public static void setDialogSize(Dialog dialog) {
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams mLayoutParams = window.getAttributes();
			// Both sizes scale from the same base width: with a 40px base, the width is 40*88/10 =
			// 352 and the height 40*75/10 = 300.
			mLayoutParams.width = UiUtils.dialogBaseWidth * 88 / 10;
			mLayoutParams.height = UiUtils.dialogBaseWidth * 75 / 10;
			mLayoutParams.gravity = Gravity.CENTER;
			window.setAttributes(mLayoutParams);
		}
	}

	public static void disableItemAnimation(RecyclerView recyclerView) {
		RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
		// Only change animations are turned off; add, remove and move still animate. Animators of
		// other types are left as they are.
		if (itemAnimator instanceof SimpleItemAnimator) {
			SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) itemAnimator;
			defaultItemAnimator.setSupportsChangeAnimations(false);
		}
	}
}
