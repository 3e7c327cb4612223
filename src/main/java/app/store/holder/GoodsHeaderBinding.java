package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.widgets.GoodsRecyclerView;

/**
 * Holds five labels and a goods list under a constraint-layout root.
 */
public final class GoodsHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final GoodsRecyclerView goodsList;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelTwo;

  /**
   * Labels arrive in order one to five while fields are declared alphabetically; extra1 is
   * discarded. Swapping same-typed labels compiles but misbinds.
   */
  public GoodsHeaderBinding(ConstraintLayout rootView, FrameLayout extra1,
      AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour,
      AppCompatTextView labelFive, GoodsRecyclerView goodsList) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
