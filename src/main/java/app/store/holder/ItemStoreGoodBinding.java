package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A good of the branch menu: six texts, an image, an icon, two image buttons and a container.
 */
public final class ItemStoreGoodBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView oldPrice;

  public final AppCompatTextView noSell;

  public final AppCompatTextView buyCount;

  public final AppCompatImageView yanXuan;

  public final AppCompatTextView name;

  public final ShapeableImageView icon;

  public final AppCompatTextView price;

  public final AppCompatImageButton minus;

  public final LinearLayoutCompat priceLayout;

  public final AppCompatTextView content;

  public final AppCompatImageButton plus;

  /**
   * Argument order differs from field order. Six parameters share the text type, so a
   * misordered call compiles yet binds the wrong texts. minus precedes plus, and yanXuan is last.
   */
  public ItemStoreGoodBinding(ConstraintLayout rootView,
      AppCompatTextView oldPrice, AppCompatTextView noSell,
      ShapeableImageView icon, AppCompatImageButton minus,
      AppCompatTextView buyCount, AppCompatTextView name,
      AppCompatTextView price, AppCompatImageButton plus,
      AppCompatTextView content, LinearLayoutCompat priceLayout,
      AppCompatImageView yanXuan) {
    // Assigned by name, so only the argument order decides the binding. For example, passing name
    // sixth and buyCount seventh puts the good's name into buyCount.
    this.rootView = rootView;
    this.oldPrice = oldPrice;
    this.noSell = noSell;
    this.buyCount = buyCount;
    this.yanXuan = yanXuan;
    this.name = name;
    this.icon = icon;
    this.price = price;
    // minus and plus are both image buttons, so swapping them compiles and inverts the two
    // buttons.
    this.minus = minus;
    // priceLayout is the only linear layout argument, so the compiler catches it out of place.
    this.priceLayout = priceLayout;
    this.content = content;
    this.plus = plus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
