/*
 * Holds a goods row made of a shaped image and a name text inside a linear layout root.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTextRowBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final ShapeableImageView goodImage;

  public final AppCompatTextView goodName;

  /**
   * goodImage comes before goodName; both are stored as given.
   */
  public ImageTextRowBinding(LinearLayoutCompat rootView,
      ShapeableImageView goodImage, AppCompatTextView goodName) {
    this.rootView = rootView;
    this.goodImage = goodImage;
    this.goodName = goodName;
  }

  /**
   * Returns the linear layout root; the image and name are reached only through their fields.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
