package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a form screen; only some of the views passed in are kept as fields.
 */
public final class FormScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout container;

  public final AppCompatCheckBox checkBox;

  public final AppCompatButton actionButton;

  public final AppCompatEditText input;

  public final RecyclerView list;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView hintText;

  public final RecyclerView secondList;

  public final AppCompatTextView footerText;

  public final AppCompatTextView title;

  /**
   * Parameters named extra1 to extra9 are accepted but never stored, so they cannot be reached
   * through this binding afterwards. Many parameters share a type, so a call with arguments out of
   * order still compiles and silently mislabels views.
   */
  public FormScreenBinding(ConstraintLayout rootView, LinearLayoutCompat extra1,
      AppCompatTextView title, FrameLayout container,
      AppCompatCheckBox checkBox, AppCompatButton actionButton,
      AppCompatEditText input, LinearLayoutCompat extra2,
      RecyclerView list, AppCompatTextView emptyText,
      LinearLayoutCompat extra3, AppCompatTextView hintText,
      LinearLayoutCompat extra4, AppCompatTextView extra5,
      RecyclerView secondList, AppCompatTextView footerText,
      AppCompatTextView extra6, NestedScrollView extra7,
      TextInputLayout extra8, AppCompatTextView extra9) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.checkBox = checkBox;
    this.actionButton = actionButton;
    this.input = input;
    this.list = list;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.secondList = secondList;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
