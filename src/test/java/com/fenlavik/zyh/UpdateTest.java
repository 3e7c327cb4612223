/*
 * Drives the app's upgrade flow under Robolectric against the shared shop server. MainActivity's
 * start-up version check opens a ConfirmDialog, and its confirm button starts
 * MainActivity.downloadTask. The tests then compare the file at UpgradeTask.apkPath with the
 * served bytes, check the Range header the server last saw, and check the progress texts shown.
 * Each test may change the server's version, type, chunked or ignoreRange, and the version is put
 * back after each test. Resuming depends on an UpgradeState saved through UpgradeTask.saveState:
 * its URL and downloaded length decide whether the client asks for the rest or starts over.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fenlavik.zyh.contract.MainPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.main.ui.MainMeFragment;
import app.store.holder.ActivityMainBinding;
import app.store.holder.ProfileHeaderBinding;
import app.ui.base.dialog.ConfirmDialog;
import app.upgrade.UpgradeState;
import app.upgrade.UpgradeTask;
import app.util.PayHelper;
import stubs.server.StubServer;

/**
 * UpgradeTask.apkPath is fixed in the cache folder of the first test that loads it, and FileProvider only serves the
 * running test's folder: the install test has to run first, in JUnit's order by the hash of the method names.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The whole file the server serves; every finished download must equal it byte for byte.
     */
    private static final byte[] SERVED = stubs.server.Shop.apkBytes(200000);
    private StubServer server;
    private File apk;

    @Before
    public void setUp() {
        server = Shop.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears the static version result left by an earlier test, so each start runs its own
        // check.
        PayHelper.versionLiveData = null;
        // Deletes any file an earlier test left at the fixed apk path, so a test only resumes when
        // it writes a partial file itself.
        apk = new File(UpgradeTask.apkPath);
        apk.delete();
    }

    @After
    public void tearDown() {
        // Puts back version 1.2.0 with type 1, which the tests that don't set a version expect to
        // be offered.
        server.setVersion("1.2.0", 1);
    }

    /** The main screen after start, and the update dialog its silent check opens. */
    private ConfirmDialog startUntilUpdateDialog(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog opens after the version answer arrives, not during setup(), so the test polls
        // until a ConfirmDialog is the latest dialog and is showing.
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    private static MainMeFragment openMeTab(MainActivity main) {
        // Clicking the Me tab row makes its fragment MainActivity.currentFragment.
        Shop.click(((ActivityMainBinding) main.binding).mainMeFragment);
        return (MainMeFragment) main.currentFragment;
    }

    /** Downloads from the dialog's button; each progress text the download's dialog showed, in order. */
    private static List<String> download(MainActivity main, ConfirmDialog dialog) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Lets the main looper run for 500 ms before the click.
        looper.idleFor(java.time.Duration.ofMillis(500));
        // Clears the last click time so the confirm click is not measured against an earlier
        // click.
        app.common.UiUtils.lastClickTime = 0;
        dialog.binding.confirm.performClick();
        List<String> shown = new ArrayList<>();
        // The download runs off the main thread and posts its progress to the main looper. The
        // loop runs those posts one at a time and sleeps 5 ms whenever the looper is idle, until
        // the task is FINISHED.
        while (main.downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
            String text = main.downloadTask.progressDialog.binding.textView.getText().toString();
            // Adds a text only when it differs from the last one added, so repeats collapse: "0%",
            // "0%", "37%" gives ["0%", "37%"].
            if (!text.equals(shown.isEmpty() ? null : shown.get(shown.size() - 1))) shown.add(text);
        }
        return shown;
    }

    @Test
    public void newerVersionIsOfferedAtStartDownloadedAndInstalled() throws Exception {
        MainActivity[] main = new MainActivity[1];
        ConfirmDialog dialog = startUntilUpdateDialog(main);
        assertEquals("发现新版本1.2.0", dialog.binding.confirmText.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.cancel.getVisibility());
        MainMeFragment me = openMeTab(main[0]);
        // With an update available, the Me tab's version row has a left drawable; when there is
        // none it stays null.
        assertNotNull(((ProfileHeaderBinding) me.binding).version.getCompoundDrawables()[0]);

        List<String> progress = download(main[0], dialog);
        // A download with no partial file sends no Range header.
        assertNull(server.lastRange);
        assertArrayEquals(SERVED, Files.readAllBytes(apk.toPath()));
        // the progress climbs with the bytes to the whole: the step before the end is past 90%
        assertEquals("下载进度：100%", progress.get(progress.size() - 1));
        // Strips every non-digit, so "下载进度：95%" becomes 95, which must be over 90.
        assertTrue(Integer.parseInt(progress.get(progress.size() - 2).replaceAll("\\D", "")) > 90);
        // Installing from unknown sources is not allowed yet: the app asks for it, then installs through its FileProvider.
        Shop.click(((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.confirm);
        Intent settings = shadowOf(main[0]).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Lets the app install packages, then answers the settings screen with RESULT_OK so it
        // goes on to the install intent.
        shadowOf(main[0].getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main[0]).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(main[0]).getNextStartedActivityForResult().intent;
        // The uri uses the FileProvider authority and the cache path of _upgrade.apk, which is why
        // the class comment needs this test to run first.
        assertEquals("content://com.fenlavik.zyh.FileProvider/cache/_upgrade.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void sameVersionTheVersionRowSaysNoUpdate() {
        // 1.1.9 is the client's own version, so nothing is newer.
        server.setVersion("1.1.9", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainMeFragment me = openMeTab(main);
        // Clicking the version row runs the check by hand; it gives a "没有更新" toast and opens no
        // dialog.
        Shop.click(((ProfileHeaderBinding) me.binding).versionLL);
        Shop.waitFor(() -> "没有更新".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((ProfileHeaderBinding) me.binding).version.getCompoundDrawables()[0]);
    }

    @Test
    public void cutDownloadResumesFromItsStoredLength() throws Exception {
        downloadAfterACutAt70000();
    }

    /** 70000 bytes of this version are on disk: the download asks for the rest, and the file ends whole. */
    private void downloadAfterACutAt70000() throws Exception {
        MainActivity[] main = new MainActivity[1];
        ConfirmDialog dialog = startUntilUpdateDialog(main);
        // Writes the first 70000 served bytes and saves a state with the offered version's URL and
        // length 70000, as a cut download would leave them.
        Files.write(apk.toPath(), Arrays.copyOf(SERVED, 70000));
        UpgradeState cut = new UpgradeState(PayHelper.versionLiveData.getValue().url);
        cut.downloaded = 70000;
        UpgradeTask.saveState(cut);

        download(main[0], dialog);
        // The request asks for everything from the stored length on: "bytes=70000-".
        assertEquals("bytes=70000-", server.lastRange);
        assertArrayEquals(SERVED, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void partOfAnotherVersionIsDiscardedNotResumed() throws Exception {
        MainActivity[] main = new MainActivity[1];
        ConfirmDialog dialog = startUntilUpdateDialog(main);
        // The partial file is all zeros, so appending to it would fail the byte comparison below.
        Files.write(apk.toPath(), new byte[70000]);
        // The saved state points at another version's file, so the client must ignore the 70000
        // bytes and download again with no Range.
        UpgradeState other = new UpgradeState(server.baseUrl() + "files/app-1.1.9.apk");
        other.downloaded = 70000;
        UpgradeTask.saveState(other);

        download(main[0], dialog);
        assertNull(server.lastRange);
        assertArrayEquals(SERVED, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void downloadWithoutContentLengthIsWrittenWhole() throws Exception {
        // Without a Content-Length no percentage can be computed, so the progress goes straight
        // from 0% to 100%.
        server.chunked = true;
        MainActivity[] main = new MainActivity[1];
        ConfirmDialog dialog = startUntilUpdateDialog(main);
        List<String> progress = download(main[0], dialog);
        assertArrayEquals(SERVED, Files.readAllBytes(apk.toPath()));
        assertEquals(Arrays.asList("下载进度：0%", "下载进度：100%"), progress);
    }

    @Test
    public void cutDownloadFromAServerIgnoringRangeStartsOver() throws Exception {
        // The server still gets "bytes=70000-" but sends the whole file, so the client has to
        // write it from the start rather than append, or the byte comparison fails.
        server.ignoreRange = true;
        downloadAfterACutAt70000();
    }

    /** The client is 1.1.9: only a server version newer on some part is offered. */
    @Test
    public void versionCheckOffersOnlyNewerVersions() {
        MainPresenter presenter = new MainPresenter();
        // The parts are compared as numbers: 1.1.10 is newer than 1.1.9 because 10 > 9, while 1.1
        // and 1.0.12 are not newer.
        for (String notNewer : new String[]{"1.1.9", "1.1", "1.0.12"}) {
            assertFalse(notNewer, presenter.checkVersion(versionAck(notNewer)).isResult());
        }
        for (String newer : new String[]{"1.1.10", "1.2", "2.0.0"}) {
            assertTrue(newer, presenter.checkVersion(versionAck(newer)).isResult());
        }
    }

    private static ACK<String, Bean.Version> versionAck(String name) {
        Bean.Version version = new Bean.Version();
        version.version = name;
        // Type 1 is an ordinary offer; forcedVersionDialogHasNoCancel serves type 2.
        version.type = 1;
        ACK<String, Bean.Version> ack = new ACK<String, Bean.Version>().setResult(true);
        ack.setData(version);
        return ack;
    }

    @Test
    public void forcedVersionDialogHasNoCancel() {
        // Type 2 offers a forced update: the dialog hides cancel and its divider, and a back press
        // leaves it showing.
        server.setVersion("1.2.0", 2);
        ConfirmDialog dialog = startUntilUpdateDialog(new MainActivity[1]);
        assertEquals(View.GONE, dialog.binding.cancel.getVisibility());
        assertEquals(View.GONE, dialog.binding.divider2.getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
