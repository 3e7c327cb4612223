/*
 * Downloads an upgrade APK in the background, resuming earlier partial downloads, then hands the
 * file to the system installer. The "upgrade" SharedPreferences store a URL and a byte count that
 * describe one cache file at apkPath. loadState decides whether that file can be continued,
 * doInBackground requests only the missing bytes and appends them, and saveState records the new
 * count in a finally block. Percentages reach the loading dialog through publishProgress, and
 * onPostExecute either starts installApk or reports the failure.
 */
package app.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import app.common.AppUtils;
import app.ui.base.dialog.ConfirmDialog;
import app.ui.base.dialog.LoadingDialog;

import com.fenlavik.zyh.App;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpgradeTask extends AsyncTask<String, Integer, String> {
    /**
     * One fixed file is shared by every task and by installApk, and the stored byte count is only
     * meaningful for this file.
     */
    public static final String apkPath = App.instance.getCacheDir() + "/_upgrade.apk";
    public final String downloadUrl;
    public final LoadingDialog progressDialog;

    public UpgradeTask(Activity activity, String url) {
        downloadUrl = url;
        progressDialog = new LoadingDialog(activity);
        // The owner activity is read back in onPostExecute to launch the installer.
        progressDialog.setOwnerActivity(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    //下载之前执行
    @Override
    public void onPreExecute() {
        progressDialog.show();
        progressDialog.setLoadingText("下载进度：0%");
    }


    //后台执行，比较耗时的操作都可以放在这里。
    @Override
    public String doInBackground(String... params) {
        InputStream is = null;
        RandomAccessFile apkFile = null;
        String path = null;
        UpgradeState state = null;
        try {
            byte[] buff = new byte[8192];
            HttpURLConnection conn = (HttpURLConnection) (new URL(downloadUrl).openConnection());
            conn.setConnectTimeout(120 * 1000);
            conn.setReadTimeout(120 * 1000);
            conn.setRequestMethod("GET");
            // The offset is zero unless the preferences hold this same URL and the partial file
            // still exists.
            state = loadState(downloadUrl);
            if (state.downloaded > 0) {
                // With 3000 bytes already on disk this asks for "bytes=3000-", so Content-Length
                // then counts only the remaining bytes.
                conn.setRequestProperty("Range", "bytes=" + state.downloaded + "-");
            }
            long contentLength = 0;
            long written = 0;
            try {
                // Reading a header sends the request, so the Range header must be set before this
                // point.
                String length = conn.getHeaderField("Content-Length");
                if (length != null) {
                    contentLength = Long.parseLong(length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A server that ignores Range answers 200 with the whole file, written from its start.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                state.downloaded = 0;
            // Nothing left to send is done; a reply without Content-Length (chunked) still sends.
            if (conn.getHeaderField("Content-Length") != null && state.downloaded >= (state.downloaded + contentLength)) {
                publishProgress(100);
                return apkPath;
            }
            if (contentLength > 0)
                publishProgress((int) ((state.downloaded * 100F) / (state.downloaded + contentLength)));
            conn.connect();
            is = new BufferedInputStream(conn.getInputStream());
            File apk = new File(apkPath);
            if (!apk.exists()) {
                apk.createNewFile();
            }
            // Mode "rwd" makes each write reach storage before returning, which keeps the saved
            // byte count in line with the file's contents.
            apkFile = new RandomAccessFile(apk, "rwd");
            // Resumed bytes land right after the saved ones; after a 200 reply the offset is 0 and
            // the file is overwritten from the start.
            apkFile.seek(state.downloaded);
            int num = 0;
            // what was downloaded before this request plus what it sends
            final long total = state.downloaded + contentLength;
            // Cancellation is checked once per chunk of up to 8192 bytes, leaving num at the last
            // chunk size instead of -1.
            while ((!isCancelled()) && (-1 != (num = is.read(buff)))) {
                apkFile.write(buff, 0, num);
                written = state.downloaded + num;
                // If the sum ever wraps negative, the offset restarts at 0 rather than storing a
                // negative count.
                state.downloaded = written < 0 ? 0 : written;
                if (contentLength > 0)
                    publishProgress((int) ((state.downloaded * 100F) / total));
            }
            // Only reaching the end of the stream counts as success; otherwise -1 tells
            // onProgressUpdate to close the dialog.
            if (num == -1) {
                publishProgress(100);
                path = apkPath;
            } else {
                publishProgress(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // state is null only when the failure came before loadState, and saveState then
            // deletes the file and clears the preferences.
            saveState(state);
        }
        return path;
    }

    //当后台操作结束时，此方法将会被调用。
    @Override
    public void onPostExecute(String path) {
        // After cancel(), AsyncTask calls onCancelled instead of this method, so only finished or
        // failed downloads arrive here.
        progressDialog.dismiss();
        Activity owner = progressDialog.getOwnerActivity();
        if (path != null && owner != null) {
            installApk(owner, true);
        } else if (path == null) {
            AppUtils.showToast("下载失败");
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        if (progressDialog.isShowing()) {
            // The -1 from a cancelled loop closes the dialog instead of showing a percentage.
            if (progress[0] < 0) {
                progressDialog.dismiss();
                return;
            }
            progressDialog.setLoadingText(AppUtils.getThreadBuilder().append("下载进度：")
                    .append(progress[0]).append("%").toString());
        }
    }

    //读取下载状态
    public static synchronized UpgradeState loadState(String url) {
        // Negative stored lengths are clamped to 0, and an empty or missing URL means no saved
        // state.
        UpgradeState state = null;
        SharedPreferences sp = App.instance.getSharedPreferences("upgrade", Context.MODE_PRIVATE);
        String savedUrl = sp.getString("url", null);
        if (savedUrl != null && savedUrl.length() > 0) {
            long downloaded = sp.getLong("len", 0L);
            state = new UpgradeState(savedUrl);
            state.downloaded = downloaded >= 0 ? downloaded : 0;
        }
        // Same URL and an existing file means resume: the saved offset is returned unchanged.
        if (state != null && url.equals(state.url)) {
            try {
                File apk = new File(apkPath);
                if (apk.exists()) {
                    return state;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any other saved state belongs to another URL or has lost its file, so the stale file is
        // removed before starting over.
        if (state != null) {
            try {
                File apk = new File(apkPath);
                if (apk.exists()) {
                    apk.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for every fresh start, and the new state always begins at offset 0.
        sp.edit().clear().apply();
        return new UpgradeState(url);
    }

    //保存下载状态
    public static synchronized void saveState(UpgradeState state) {
        SharedPreferences sp = App.instance.getSharedPreferences("upgrade", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        // A non-null state keeps its URL and count; a null one wipes both the file and the
        // preferences.
        if (state != null) {
            editor = sp.edit().putString("url", state.url).putLong("len", state.downloaded);
        } else {
            try {
                File apk = new File(apkPath);
                if (apk.exists()) {
                    apk.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor = sp.edit().clear();
        }
        editor.apply();
    }

    //安装应用
    public static void installApk(Activity owner, boolean dialog) {
        if (owner.getPackageManager().canRequestPackageInstalls()) {
            File apk = new File(apkPath);
            String error = "安装出错：";
            if (!apk.exists()) {
                error += "升级文件不存在";
            } else {
                try {
                    Context context = App.instance;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority must match a FileProvider declared under that name, or
                    // getUriForFile throws and the catch reports the error.
                    Uri fileUri = FileProvider.getUriForFile(context, "com.fenlavik.zyh.FileProvider", apk);
                    // The read grant lets the installer open the content URI of a file in this
                    // app's cache.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    // Both this intent and the settings intent use request code 10086, so the
                    // owner cannot tell their results apart by code.
                    owner.startActivityForResult(intent, 10086);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    error += "打开系统安装页面错误";
                }
            }
            AppUtils.showToast(error);
        } else if (dialog) {
            ConfirmDialog confirm = new ConfirmDialog(owner);
            // The button opens the unknown-sources settings page for this package only.
            confirm.listener = v -> {
                try {
                    Uri uri = Uri.parse("package:" + owner.getPackageName());
                    owner.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), 10086);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast("打开设置安装未知来源应用页面出错");
                }
            };
            confirm.show();
            // The prompt texts are set only after show().
            confirm.binding.confirmText.setText("安装应用需要开启安装未知来源应用权限");
            confirm.binding.confirm.setText("去设置");
        } else {
            AppUtils.showToast("未开启安装未知来源应用权限，无法升级应用");
        }
    }
}
