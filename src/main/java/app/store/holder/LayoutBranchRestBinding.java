package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;

/**
 * The root is itself a button, with a second button kept as buttonOne.
 */
public final class LayoutBranchRestBinding implements ViewBinding {
  public final AppCompatButton rootView;

  public final AppCompatButton buttonOne;

  /**
   * Both arguments are buttons, so the root must come first.
   */
  public LayoutBranchRestBinding(AppCompatButton rootView, AppCompatButton buttonOne) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutBranchRestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_branch_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by its id; the first one missing is named in the thrown exception.
   */
  public static LayoutBranchRestBinding bind(View root) {
    String missingId;
    missing: {
      AppCompatButton buttonOne = root.findViewById(R.id.restView);
      if (buttonOne == null) {
        missingId = "restView";
        break missing;
      }
      return new LayoutBranchRestBinding((AppCompatButton) root, buttonOne);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
