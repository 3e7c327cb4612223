package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.UiUtils;
import app.common.AreaStore;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.umeng.commonsdk.UMConfigure;

import ui.widget.PolicyLinkSpan;

/**
 * Launcher. Asks for the privacy consent once; with consent given it opens the main screen at
 * once. It stays under the main screen until HomeFragment finishes it.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is the handle HomeFragment uses to finish the splash, so it keeps this activity
     * reachable until then.
     */
    public static SplashActivity instance;

    public CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the consent check, so the early-return path also leaves an instance
        // to finish.
        instance = this;

        // With consent already given, no layout is set and checkbox stays null. That is fine only
        // because no agree button exists to reach onClick.
        if (App.privacyAgreed) {
            UiUtils.buildRoute("/app/main").navigation(this);
            return;
        }

        setContentView(R.layout.activity_splash);
        checkbox = findViewById(R.id.checkbox);

        // Type 0 opens the app's privacy page, type 1 the Umeng policy.
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        // Each span runs from the length before the append to the length after it, so it covers
        // exactly the bracketed title.
        int start = text.length();
        text.append("《隐私条款》");
        text.setSpan(new PolicyLinkSpan(0), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("和");
        start = text.length();
        text.append("《友盟统计隐私条款》");
        text.setSpan(new PolicyLinkSpan(1), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView policyText = findViewById(R.id.policyText);
        policyText.setText(text);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without the tick nothing is stored and analytics stay off. The shake is the only
        // feedback.
        if (!checkbox.isChecked()) {
            UiUtils.shakeView(checkbox);
            return;
        }
        // Stored under the key App.onCreate reads, so analytics start on every later launch.
        AreaStore.getPrefs().edit().putBoolean("privacy", true).apply();
        // The in-memory flag lets this process skip the prefs read in its later checks.
        App.privacyAgreed = true;
        // Analytics are started only here or, on later launches, after the stored flag is read.
        // They are never started before consent.
        UMConfigure.init(App.instance, "YOUR_UMENG_APP_KEY", "Android", UMConfigure.DEVICE_TYPE_PHONE, null);
        UiUtils.buildRoute("/app/main").navigation(this);
    }
}
