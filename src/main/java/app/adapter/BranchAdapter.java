/*
 * Lists branches on top of AbstractListAdapter: createBinding builds the row binding from the
 * inflated layout, bindItem fills name, address, distance, recent badge and icon, and a tap on a
 * row opens the branch screen with its id. Each constructor sets one of activity and fragment and
 * leaves the other null; that choice decides the inflater and which owner Glide requests use.
 * sameContents lets the differ rebind a row whose distance or badge changed even though the branch
 * itself matches.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.store.callback.DebouncedClickListener;
import app.common.AppUtils;
import app.common.UiUtils;
import app.store.holder.ItemHomeBranchBinding;

import com.fenlavik.zyh.http.protocol.Bean;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavik.zyh.R;

public class BranchAdapter extends AbstractListAdapter<Bean.Branch, ItemHomeBranchBinding>
        implements DebouncedClickListener {

  public final Activity activity;
  public final Fragment fragment;
  public final LayoutInflater inflater;

  /**
   * Activity-backed: fragment stays null, so bindItem loads icons through the activity.
   */
  public BranchAdapter(Activity activity) {
    this.inflater = activity.getLayoutInflater();
    this.activity = activity;
    this.fragment = null;
  }

  public BranchAdapter(Fragment fragment) {
    this.inflater = fragment.getLayoutInflater();
    this.fragment = fragment;
    this.activity = null;
  }

  /**
   * Each required view is looked up in turn; the first one absent makes the method throw, naming
   * its id, e.g. a layout without R.id.distance gives "Missing required view with ID: distance".
   */
  @Override
  public ItemHomeBranchBinding createBinding(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_home_branch, parent, false);
    AppCompatTextView address = (AppCompatTextView) view.findViewById(R.id.address);
    String missingId;
    if (address != null) {
      AppCompatTextView distance = (AppCompatTextView) view.findViewById(R.id.distance);
      if (distance != null) {
        ShapeableImageView icon = (ShapeableImageView) view.findViewById(R.id.icon);
        if (icon != null) {
          AppCompatTextView lastBranch = (AppCompatTextView) view.findViewById(R.id.lastBranch);
          if (lastBranch != null) {
            AppCompatImageView locationIcon = (AppCompatImageView) view.findViewById(R.id.locationIcon);
            if (locationIcon != null) {
              AppCompatTextView name = (AppCompatTextView) view.findViewById(R.id.name);
              if (name != null) {
                LinearLayoutCompat nameLayout = (LinearLayoutCompat) view.findViewById(R.id.nameLayout);
                if (nameLayout != null) {
                  return new ItemHomeBranchBinding((ConstraintLayout) view, address, distance, icon, lastBranch,
                          locationIcon, name, nameLayout);
                }
                missingId = "nameLayout";
              } else {
                missingId = "name";
              }
            } else {
              missingId = "locationIcon";
            }
          } else {
            missingId = "lastBranch";
          }
        } else {
          missingId = "icon";
        }
      } else {
        missingId = "distance";
      }
    } else {
      missingId = "address";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void bindItem(ItemHomeBranchBinding binding, Bean.Branch data, int pos) {

    binding.name.setText(data.name);
    binding.address.setText(data.address);

    // The recent-branch badge takes no space when hidden, since GONE is used rather than
    // INVISIBLE.
    int visibility = data.lastBranch ? View.VISIBLE : View.GONE;

    binding.lastBranch.setVisibility(visibility);

    // A negative distance blanks the text instead of showing a figure.
    if (data.distance < 0) {
      binding.distance.setText(null);
    }
    else {
      double distance = data.distance;
      String unit = "米";

      // From 1000 on the value switches to the larger unit: 1500 becomes 1.5 with 公里, while 850
      // stays 850 with 米, and the shown text is 距您 followed by the formatted number and unit.
      if (distance >= 1000) {
        distance /= 1000;
        unit = "公里";
      }
      String formatted = AppUtils.formatPrice(distance);

      String text = AppUtils.getThreadBuilder().append("距您")
              .append(formatted)
              .append(unit).toString();

      binding.distance.setText(text);
    }

    com.bumptech.glide.RequestBuilder request;
    // The fragment is used when set; otherwise the activity from the other constructor owns the
    // request.
    if (fragment != null) {
      request = com.bumptech.glide.Glide.with(fragment)
              .load(data.image)
              .centerCrop();
    }
    else {
      request = com.bumptech.glide.Glide.with(this.activity)
              .load(data.image)
              .centerCrop();
    }

    // load icon
    request.into(binding.icon);

    // The tag carries the bound branch so onEnsureClick can read its id; each rebind replaces it.
    binding.rootLayout.setTag(data);
    binding.rootLayout.setOnClickListener(this);
  }

  /** Branches are equal by id; a row also shows its list's distance and recently used badge. */
  @Override
  protected boolean sameContents(Bean.Branch oldItem, Bean.Branch newItem) {
    return oldItem.distance == newItem.distance && oldItem.lastBranch == newItem.lastBranch;
  }

  @Override
  public void onEnsureClick(View v) {

    Bean.Branch data = (Bean.Branch) v.getTag();

    UiUtils.buildRoute("/app/branch")
            .withString("branchId", data.id).navigation();
  }
}
