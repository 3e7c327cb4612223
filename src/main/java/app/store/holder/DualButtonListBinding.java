/*
 * Builds a binding for a screen with buy and share buttons, a frame container, a recycler view and
 * three texts. inflate creates the view tree and then calls bind, which looks up each child by id
 * and fails fast on the first one missing. The constructor can also be called directly when the
 * views already exist.
 */
package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;

public final class DualButtonListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton buy;

  public final FrameLayout container;

  public final RecyclerView recycleView;

  public final AppCompatButton share;

  public final AppCompatTextView fee;

  public final AppCompatTextView instructions;

  public final AppCompatTextView saveMsg;

  /**
   * Both buttons share a type, so buy must come first and share last; saveMsg comes after the
   * list, not after instructions.
   */
  public DualButtonListBinding(ConstraintLayout rootView,
      AppCompatButton buy, FrameLayout container,
      AppCompatTextView fee, AppCompatTextView instructions,
      RecyclerView recycleView, AppCompatTextView saveMsg,
      AppCompatButton share) {
    this.rootView = rootView;
    this.buy = buy;
    this.container = container;
    this.recycleView = recycleView;
    this.share = share;
    this.fee = fee;
    this.instructions = instructions;
    this.saveMsg = saveMsg;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Always inflates without attaching, then adds the root itself, so bind runs the same way in
   * both cases; with attachToParent true, parent must not be null or addView throws.
   */
  public static DualButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_enve_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id lookups in bind happen after any attach, so a missing child is reported even though
    // the root is already in the parent.
    return bind(root);
  }

  /**
   * Finds each view by its id; the first one missing is named in the thrown exception.
   */
  public static DualButtonListBinding bind(View root) {
    // Set just before each break, so it always names the view that was not found when the throw is
    // reached.
    String missingId;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw. For example, if buy and container are found but fee is not, missingId
    // becomes "fee" and the message reads "Missing required view with ID: fee".
    missing: {
      AppCompatButton buy = root.findViewById(R.id.buy);
      if (buy == null) {
        missingId = "buy";
        break missing;
      }
      FrameLayout container = root.findViewById(R.id.container);
      if (container == null) {
        missingId = "container";
        break missing;
      }
      AppCompatTextView fee = root.findViewById(R.id.fee);
      if (fee == null) {
        missingId = "fee";
        break missing;
      }
      AppCompatTextView instructions = root.findViewById(R.id.instructions);
      if (instructions == null) {
        missingId = "instructions";
        break missing;
      }
      RecyclerView recycleView = root.findViewById(R.id.recycleView);
      if (recycleView == null) {
        missingId = "recycleView";
        break missing;
      }
      AppCompatTextView saveMsg = root.findViewById(R.id.saveMsg);
      if (saveMsg == null) {
        missingId = "saveMsg";
        break missing;
      }
      AppCompatButton share = root.findViewById(R.id.share);
      if (share == null) {
        missingId = "share";
        break missing;
      }
      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException even when every child id is found.
      return new DualButtonListBinding((ConstraintLayout) root, buy, container, fee, instructions, recycleView, saveMsg, share);
    }
    // Reached only through a break, because the block above otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
