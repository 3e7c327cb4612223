/*
 * Holds an order header: five order texts plus a custom goods recycler view under a constraint
 * layout root, with one frame layout argument discarded.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavik.zyh.widgets.GoodsRecyclerView;

public final class GoodsHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as the custom recycler subclass rather than RecyclerView, so callers get its extra
   * methods without a cast.
   */
  public final GoodsRecyclerView recycleView;

  public final AppCompatTextView orderTime;

  public final AppCompatTextView orderStatus;

  public final AppCompatTextView number;

  public final AppCompatTextView orderNum;

  public final AppCompatTextView orderSum;

  /**
   * Labels arrive in another order than the fields are declared in; frameLayout is
   * discarded. Swapping same-typed labels compiles but misbinds.
   */
  public GoodsHeaderBinding(ConstraintLayout rootView, FrameLayout frameLayout,
      AppCompatTextView number, AppCompatTextView orderSum,
      AppCompatTextView orderNum, AppCompatTextView orderStatus,
      AppCompatTextView orderTime, GoodsRecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    // number, orderSum, orderNum, orderStatus and orderTime arrive in that order and are stored by
    // name here; only the parameter position links each argument to its field.
    this.orderTime = orderTime;
    this.orderStatus = orderStatus;
    this.number = number;
    this.orderNum = orderNum;
    this.orderSum = orderSum;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
