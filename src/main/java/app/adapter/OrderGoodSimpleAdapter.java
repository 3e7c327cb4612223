/*
 * Compact goods rows with only a picture and a name, used by OrderAdapter as the adapter of each
 * order row's nested horizontal list. Views are inflated through the fragment's LayoutInflater,
 * and pictures load with Glide tied to the same fragment.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.store.holder.ImageTextRowBinding;

import com.fenlavik.zyh.http.protocol.Bean;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavik.zyh.R;

public class OrderGoodSimpleAdapter extends AbstractListAdapter<Bean.OrderGood, ImageTextRowBinding> {

  public final Fragment fragment;

  public OrderGoodSimpleAdapter(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * goodImage is checked before goodName, and the first one missing is named in the thrown
   * NullPointerException; the root is cast to LinearLayoutCompat.
   */
  @Override
  public ImageTextRowBinding createBinding(ViewGroup parent, int viewType) {
    View view = fragment.getLayoutInflater().inflate(R.layout.item_order_good_simple, parent, false);
    ShapeableImageView goodImage = (ShapeableImageView) view.findViewById(R.id.goodImage);
    String missingId;
    if (goodImage != null) {
      AppCompatTextView goodName = (AppCompatTextView) view.findViewById(R.id.goodName);
      if (goodName != null) {
        return new ImageTextRowBinding((LinearLayoutCompat) view, goodImage, goodName);
      }
      missingId = "goodName";
    } else {
      missingId = "goodImage";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override public void bindItem(ImageTextRowBinding binding, Bean.OrderGood data, int pos) {

    com.bumptech.glide.Glide.with(fragment).load(data.pic).centerCrop().into(binding.goodImage);

    binding.goodName.setText(data.name);
  }
}
