package app.store.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.R;

/**
 * The root is itself a button; restView is the same view, found by its id.
 */
public final class LayoutBranchRestBinding implements ViewBinding {
  public final AppCompatButton rootView;

  public final AppCompatButton restView;

  /**
   * Both arguments are buttons, so the root must come first.
   */
  public LayoutBranchRestBinding(AppCompatButton rootView, AppCompatButton restView) {
    this.rootView = rootView;
    this.restView = restView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutBranchRestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the button that bind casts. With true, inflate
    // would return parent.
    View root = inflater.inflate(R.layout.layout_branch_rest, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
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
      // findViewById also matches root itself, so a root carrying this id makes both fields the
      // same button.
      AppCompatButton restView = root.findViewById(R.id.restView);
      if (restView == null) {
        missingId = "restView";
        break missing;
      }
      // A root that is not a button fails here with ClassCastException.
      return new LayoutBranchRestBinding((AppCompatButton) root, restView);
    }
    // Reached only through the break above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
