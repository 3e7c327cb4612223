package com.fenlavik.zyh;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the stand-in shop server, launches the manifest's launcher activity under
 * Robolectric, follows what it opens, and prints each screen's texts and writes it as a PNG under target/screens.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in shop server at " + Shop.server().baseUrl());
        // The user allows storage when the main screen asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The home tab asks for the location too; the user allows it and the device knows where it is.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2108);
        here.setLongitude(121.5878);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Null if the manifest has no launcher activity; show would then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(launch);
        // The box exists only on the consent screen. Without it, the flow goes straight to
        // following the started activities.
        CheckBox box = activity.findViewById(R.id.checkbox);
        if (box != null) {
            System.out.println("-- ticking the consent box and agreeing");
            box.setChecked(true);
            Shop.click(activity.findViewById(R.id.agree));
        }
        Intent next;
        // Follows one chain. Once a screen is shown, only the intents it started are read, and any
        // further intents of the earlier screen stay unread. An intent without a component is
        // implicit, so it is printed but not opened.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) System.out.println("-- it asks another app: " + next);
            else activity = show(next);
        }
        System.out.println("the stand-in answered: " + Shop.server().requests);
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Roughly 30 rounds of 100 ms looper time plus 100 ms sleep, so real threads and app time
        // both advance about 3 s.
        long end = System.currentTimeMillis() + 3000;
        // The app's clock runs along, so what it posts for later (the home tab's first load) runs too.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100); }
        System.out.println("== " + type.getSimpleName());
        for (String text : Shop.texts(activity)) System.out.println("   " + text);
        // The latest dialog may belong to an earlier screen, so it is printed only while it still
        // shows.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            for (String text : Shop.texts(dialog.getWindow().getDecorView())) System.out.println("     " + text);
        }
        View root = activity.getWindow().getDecorView();
        // Zero width means the window was never laid out; Bitmap.createBitmap throws for a width
        // or height of 0.
        if (root.getWidth() == 0) return activity;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named after the class, so a screen shown twice keeps only its last picture.
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("   picture: " + file.getAbsolutePath());
        return activity;
    }
}
