/*
 * Holds the views of a refund or claim form: a call button area, a check box, a commit button, an
 * editable detail reason, two recycler views and several amount and reason texts, all under a
 * constraint layout root. The constructor takes twenty views and stores eleven of them; the rest
 * are accepted only so the call matches the layout's full view list.
 */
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
 * Fields stay final and public, so a caller reads views directly and cannot swap one out after
 * construction.
 */
public final class FormScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout call;

  public final AppCompatCheckBox checkbox;

  public final AppCompatButton commit;

  public final AppCompatEditText detailReason;

  /**
   * images and recycleView share the RecyclerView type, and their positions are apart in the
   * parameter list, so mixing them up compiles and hands each list the wrong adapter target.
   */
  public final RecyclerView images;

  public final AppCompatTextView orderAmount;

  public final AppCompatTextView reason;

  public final RecyclerView recycleView;

  public final AppCompatTextView refundAmount;

  public final AppCompatTextView branchName;

  /**
   * The layouts, the labels, scrollView, textInputLayout and tips are accepted but never stored,
   * so they cannot be reached through this binding afterwards. Many parameters share a type, so a
   * call with arguments out of order still compiles and silently mislabels views.
   */
  public FormScreenBinding(ConstraintLayout rootView, LinearLayoutCompat bottomLayout,
      AppCompatTextView branchName, FrameLayout call,
      AppCompatCheckBox checkbox, AppCompatButton commit,
      AppCompatEditText detailReason, LinearLayoutCompat goodsTitleLayout,
      RecyclerView images, AppCompatTextView orderAmount,
      LinearLayoutCompat orderAmountLayout, AppCompatTextView reason,
      LinearLayoutCompat reasonLayout, AppCompatTextView reasonTitle,
      RecyclerView recycleView, AppCompatTextView refundAmount,
      AppCompatTextView refundAmountLabel, NestedScrollView scrollView,
      TextInputLayout textInputLayout, AppCompatTextView tips) {
    // Only these eleven assignments define what the binding exposes; any view not listed here has
    // to be looked up again from the root.
    this.rootView = rootView;
    this.branchName = branchName;
    this.call = call;
    this.checkbox = checkbox;
    this.commit = commit;
    this.detailReason = detailReason;
    this.images = images;
    this.orderAmount = orderAmount;
    this.reason = reason;
    this.recycleView = recycleView;
    this.refundAmount = refundAmount;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
