/*
 * Holds a pickup summary: branch and address texts, payment and pickup result texts, call and map
 * icons, and a recycler view of pickup numbers, all under a linear layout root. Eight views are
 * kept and one nested layout is dropped.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IconTextListBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * goToCall and goToMap share a type, so swapping their arguments compiles but makes each icon
   * act on the other's role.
   */
  public final AppCompatImageView goToCall;

  public final AppCompatImageView goToMap;

  public final RecyclerView pickUpNumbers;

  public final AppCompatTextView branchName;

  public final AppCompatTextView payResult;

  public final AppCompatTextView pickResult;

  public final AppCompatTextView pickNumLabel;

  public final AppCompatTextView address;

  /**
   * branchLayout, a nested linear layout, is not stored. Both icons share a type, as do the five
   * texts, so argument order must match the layout order.
   */
  public IconTextListBinding(LinearLayoutCompat rootView,
      AppCompatTextView address, LinearLayoutCompat branchLayout,
      AppCompatTextView branchName, AppCompatImageView goToCall,
      AppCompatImageView goToMap, AppCompatTextView payResult,
      AppCompatTextView pickNumLabel, AppCompatTextView pickResult,
      RecyclerView pickUpNumbers) {
    // Every kept argument is stored under the parameter of the same name; branchLayout is the one
    // argument without a field.
    this.rootView = rootView;
    this.address = address;
    this.branchName = branchName;
    this.goToCall = goToCall;
    this.goToMap = goToMap;
    this.payResult = payResult;
    this.pickNumLabel = pickNumLabel;
    this.pickResult = pickResult;
    this.pickUpNumbers = pickUpNumbers;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
