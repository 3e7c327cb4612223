/*
 * Keeps ready references to a screen's tab bar, text, web view and progress bar, so callers reach
 * each view through a public final field instead of looking it up.
 */
package app.shared.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class ActivityWebBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TabLayout tabLayout;

  public final AppCompatTextView text;

  public final WebView webView;

  public final ProgressBar progressBar;

  /**
   * Arguments after the root arrive as text, progressBar, tabLayout, webView, which differs from
   * field order; every argument is stored, and none is checked for null.
   */
  public ActivityWebBinding(LinearLayoutCompat rootView, AppCompatTextView text,
      ProgressBar progressBar, TabLayout tabLayout, WebView webView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.text = text;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the linear layout given as root, widened to View as the ViewBinding contract requires.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
