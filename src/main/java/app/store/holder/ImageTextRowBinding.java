package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the image and label of one row whose root is a linear layout.
 */
public final class ImageTextRowBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final ShapeableImageView image;

  public final AppCompatTextView label;

  /**
   * Image comes before label; both are stored as given.
   */
  public ImageTextRowBinding(LinearLayoutCompat rootView,
      ShapeableImageView image, AppCompatTextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
