package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.store.holder.ImageTextRowBinding;

import com.fenlavik.zyh.http.protocol.Bean;
import com.google.android.material.imageview.ShapeableImageView;

public class OrderGoodSimpleAdapter extends AbstractListAdapter<Bean.OrderGood, ImageTextRowBinding> {

  public final Fragment fragment;

  public OrderGoodSimpleAdapter(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public ImageTextRowBinding createBinding(ViewGroup parent, int viewType) {
    // Inflated with the fragment's inflater; both child views are required and the first one not
    // found is named in the exception.
    View view = fragment.getLayoutInflater().inflate(2131427430, parent, false);
    ShapeableImageView goodImage = (ShapeableImageView) view.findViewById(2131230997);
    String missingId;
    if (goodImage != null) {
      AppCompatTextView goodName = (AppCompatTextView) view.findViewById(2131230998);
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

    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragment).load(data.pic).centerCrop()).into(binding.goodImage);

    binding.goodName.setText(data.name);
  }
}
