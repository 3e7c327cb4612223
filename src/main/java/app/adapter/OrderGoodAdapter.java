/*
 * Shows an order's goods as full rows: picture, name, quantity as x plus the number, price with
 * the ¥ prefix, and the box value in the position view. createBinding fails at once with the id of
 * the first missing view, and bindItem sets no click handling.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppUtils;
import app.store.holder.CardImageBinding;

import com.base.text.util.StringUtils;
import com.fenlavik.zyh.http.protocol.Bean;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavik.zyh.R;

public class OrderGoodAdapter extends AbstractListAdapter<Bean.OrderGood, CardImageBinding> {

  public final Activity activity;

  public OrderGoodAdapter(Activity activity) {
    this.activity = activity;
  }

  /**
   * Views are checked in the order icon, name, number, position, price; the first absent one is
   * named in the NullPointerException message.
   */
  @Override
  public CardImageBinding createBinding(ViewGroup parent, int viewType) {
    View view = activity.getLayoutInflater().inflate(R.layout.item_order_good, parent, false);
    ShapeableImageView icon = (ShapeableImageView) view.findViewById(R.id.icon);
    String missingId;
    if (icon != null) {
      AppCompatTextView name = (AppCompatTextView) view.findViewById(R.id.name);
      if (name != null) {
        AppCompatTextView number = (AppCompatTextView) view.findViewById(R.id.number);
        if (number != null) {
          AppCompatTextView position = (AppCompatTextView) view.findViewById(R.id.position);
          if (position != null) {
            AppCompatTextView price = (AppCompatTextView) view.findViewById(R.id.price);
            if (price != null) {
              return new CardImageBinding((ConstraintLayout) view, icon, name, number, position, price);
            }
            missingId = "price";
          } else {
            missingId = "position";
          }
        } else {
          missingId = "number";
        }
      } else {
        missingId = "name";
      }
    } else {
      missingId = "icon";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override public void bindItem(CardImageBinding binding, Bean.OrderGood data, int pos) {

    // Glide loads pic centre-cropped into the icon, scoped to the activity.
    com.bumptech.glide.Glide.with(activity).load(data.pic).centerCrop().into(binding.icon);

    binding.name.setText(data.name);

    // A number of 2 shows as x2.
    CharSequence subtitle = AppUtils.getThreadBuilder().append("x").append(data.number).toString();
    binding.number.setText(subtitle);

    StringUtils.setJoinedText("\u00a5", AppUtils.formatPrice(data.goods_price), binding.price);
    // box is shown as given in the position field.
    binding.position.setText(data.box);
  }
}
