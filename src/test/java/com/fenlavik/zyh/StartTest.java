/*
 * Tests the first launch. SplashActivity does not go on until its consent box is ticked. Once it
 * is, it stores the consent under "privacy", sets UMConfigure.initialized and starts MainActivity,
 * whose four tab rows each bring up their own fragment. The second test stores consent first and
 * runs App.onCreate again, so the splash screen goes straight to MainActivity.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.fenlavik.zyh.ui.MainActivity;
import com.fenlavik.zyh.ui.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.AreaStore;
import app.main.core.ui.CartFragment;
import app.main.core.ui.HomeFragment;
import app.main.ui.MainMeFragment;
import app.main.ui.OrdersFragment;
import app.store.holder.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Gets the shop server from Shop before any activity is built, as StartApp does.
        Shop.server();
        // Clears the static flag so the later assertion on it can only pass if this test's own
        // consent step sets it.
        UMConfigure.initialized = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void consentThenMainScreenWithFourTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CheckBox box = splash.findViewById(R.id.checkbox);

        // The box is still unticked here, so the click has to be refused.
        Shop.click(splash.findViewById(R.id.agree));
        // A refused agree shows a toast, starts no activity and leaves "privacy" unset; all three
        // are checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请勾选"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(!AreaStore.getPrefs().getBoolean("privacy", false));

        box.setChecked(true);
        Shop.click(splash.findViewById(R.id.agree));
        assertTrue(AreaStore.getPrefs().getBoolean("privacy", false));
        assertTrue(UMConfigure.initialized);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first fragment is not yet set when setup() returns, so the test polls until
        // MainActivity has picked one.
        Shop.waitFor(() -> main.currentFragment != null);
        assertTrue(main.currentFragment instanceof HomeFragment);
        ActivityMainBinding tabs = (ActivityMainBinding) main.binding;
        // The order matters: Home is already shown, so Orders is clicked first and Home last,
        // which proves that clicking back to Home works too.
        Class<?>[] expected = {OrdersFragment.class, CartFragment.class, MainMeFragment.class, HomeFragment.class};
        android.view.View[] rows = {tabs.mainOrdersFragment, tabs.mainCartFragment, tabs.mainMeFragment, tabs.mainHomeFragment};
        for (int i = 0; i < rows.length; i++) {
            Shop.click(rows[i]);
            Fragment shown = main.currentFragment;
            assertTrue(expected[i].isInstance(shown) && shown.isVisible());
        }
    }

    @Test
    public void givenConsentOpensMainAtOnce() {
        // Consent is written before onCreate runs again, because App reads it at start to set
        // privacyAgreed and start UMConfigure.
        AreaStore.getPrefs().edit().putBoolean("privacy", true).apply();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(App.privacyAgreed && UMConfigure.initialized);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
