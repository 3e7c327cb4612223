/*
 * Shows the goods of an order being created: each row has name, description, current price, a
 * struck-through old price when it differs, the quantity found in StoreCache and a Glide-loaded
 * picture. bindItem sets no click listener, so rows only display data through
 * AbstractListAdapter's differ.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppUtils;
import app.common.StoreCache;
import app.store.holder.ItemSummaryBinding;

import com.base.text.util.StringUtils;
import com.fenlavik.zyh.http.protocol.Bean;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavik.zyh.R;

public class GoodsAdapter extends AbstractListAdapter<Bean.StoreGood, ItemSummaryBinding> {
  public final Activity activity;

  public GoodsAdapter(Activity activity) {
    this.activity = activity;
  }

  /**
   * Each view id is checked in turn, and the first one missing is named in the thrown
   * NullPointerException.
   */
  @Override
  public ItemSummaryBinding createBinding(ViewGroup parent, int viewType) {
    View view = activity.getLayoutInflater().inflate(R.layout.item_order_create_good, parent, false);
    AppCompatTextView content = (AppCompatTextView) view.findViewById(R.id.content);
    String missingId;
    if (content != null) {
      ShapeableImageView icon = (ShapeableImageView) view.findViewById(R.id.icon);
      if (icon != null) {
        AppCompatTextView name = (AppCompatTextView) view.findViewById(R.id.name);
        if (name != null) {
          AppCompatTextView number = (AppCompatTextView) view.findViewById(R.id.number);
          if (number != null) {
            AppCompatTextView oldPrice = (AppCompatTextView) view.findViewById(R.id.oldPrice);
            if (oldPrice != null) {
              AppCompatTextView price = (AppCompatTextView) view.findViewById(R.id.price);
              if (price != null) {
                ItemSummaryBinding binding = new ItemSummaryBinding((ConstraintLayout) view, content, icon, name,
                        number, oldPrice, price);
                // The strike-through flag is set once when the row is built; recycled rows keep
                // the same TextView, and bindItem never changes its paint flags.
                binding.oldPrice.getPaint().setFlags(binding.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                return binding;
              }
              missingId = "price";
            } else {
              missingId = "oldPrice";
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
    } else {
      missingId = "content";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void bindItem(ItemSummaryBinding binding, Bean.StoreGood data, int pos) {

    binding.name.setText(data.name);
    binding.content.setText(data.content);

    StringUtils.setJoinedText("\u00a5", AppUtils.formatPrice(data.price), binding.price);

    // Equal prices leave the old price text empty, so no struck-through figure appears; otherwise
    // both prices are shown with the ¥ prefix.
    if (data.price != data.old_price) {
      StringUtils.setJoinedText("\u00a5", AppUtils.formatPrice(data.old_price), binding.oldPrice);
    }
    else {
      binding.oldPrice.setText(null);
    }

    // An item with no count in StoreCache is shown as x0; a count of 3 shows x3.
    Integer count = StoreCache.findCount(data);

    if (count == null) {
      count = Integer.valueOf(0);
    }

    CharSequence num = AppUtils.getThreadBuilder().append("x").append(count).toString();
    binding.number.setText(num);

    // Glide loads pic centre-cropped into the icon, with the request scoped to the activity.
    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity)
            .load(data.pic)
            .centerCrop();

    request.into(binding.icon);
  }
}
