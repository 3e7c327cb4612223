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

/**
 * Binding with a button on each side around a container, a list and three texts.
 */
public final class DualButtonListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton leftButton;

  public final FrameLayout container;

  public final RecyclerView list;

  public final AppCompatButton rightButton;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  /**
   * Both buttons share a type, so left must come first and right last; text three comes after the
   * list, not after text two.
   */
  public DualButtonListBinding(ConstraintLayout rootView,
      AppCompatButton leftButton, FrameLayout container,
      AppCompatTextView textOne, AppCompatTextView textTwo,
      RecyclerView list, AppCompatTextView textThree,
      AppCompatButton rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.container = container;
    this.list = list;
    this.rightButton = rightButton;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DualButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_enve_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by its id; the first one missing is named in the thrown exception.
   */
  public static DualButtonListBinding bind(View root) {
    String missingId;
    missing: {
      AppCompatButton leftButton = root.findViewById(R.id.buy);
      if (leftButton == null) {
        missingId = "buy";
        break missing;
      }
      FrameLayout container = root.findViewById(R.id.container);
      if (container == null) {
        missingId = "container";
        break missing;
      }
      AppCompatTextView textOne = root.findViewById(R.id.fee);
      if (textOne == null) {
        missingId = "fee";
        break missing;
      }
      AppCompatTextView textTwo = root.findViewById(R.id.instructions);
      if (textTwo == null) {
        missingId = "instructions";
        break missing;
      }
      RecyclerView list = root.findViewById(R.id.recycleView);
      if (list == null) {
        missingId = "recycleView";
        break missing;
      }
      AppCompatTextView textThree = root.findViewById(R.id.saveMsg);
      if (textThree == null) {
        missingId = "saveMsg";
        break missing;
      }
      AppCompatButton rightButton = root.findViewById(R.id.share);
      if (rightButton == null) {
        missingId = "share";
        break missing;
      }
      return new DualButtonListBinding((ConstraintLayout) root, leftButton, container, textOne, textTwo, list, textThree, rightButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
