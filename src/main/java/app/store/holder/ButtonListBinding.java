/*
 * Pairs a button and a recycler view with their constraint layout root, so a screen can set up its
 * list and button without looking either one up.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton buyAgain;

  public final RecyclerView recycleView;

  /**
   * The three parameters all have different types, so a call with its arguments out of order fails
   * to compile rather than mislabelling a view.
   */
  public ButtonListBinding(ConstraintLayout rootView, AppCompatButton buyAgain,
      RecyclerView recycleView) {
    this.rootView = rootView;
    this.buyAgain = buyAgain;
    this.recycleView = recycleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
