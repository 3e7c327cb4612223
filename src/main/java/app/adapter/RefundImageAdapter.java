/*
 * Shows up to four chosen refund images followed by an add tile. The list holds image path strings
 * plus one placeholder object, which is told apart by identity. The constructor starts the list
 * with only the placeholder. Tapping the tile opens a photo picker whose results go to the
 * activity's photoSelectCallback. Tapping an image's close button removes that path and adds the
 * tile back once there is room.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.AppUtils;
import app.common.ImageLoader;
import app.store.callback.DebouncedClickListener;
import app.store.holder.FrameContainerBinding;
import app.store.holder.ImagePairBinding;

import com.huantansheng.easyphotos.EasyPhotos;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.ui.OrderRefundActivity;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class RefundImageAdapter extends AbstractListAdapter<Object, androidx.viewbinding.ViewBinding> implements DebouncedClickListener {

  /**
   * Compared with ==, so only this instance marks the add tile, and every other item is cast to a
   * String path.
   */
  public final Object addPlaceholder = new Object();
  public final OrderRefundActivity activity;

  public RefundImageAdapter(OrderRefundActivity activity) {
    this.activity = activity;
    submitList(Collections.singletonList(addPlaceholder));
  }

  @Override
  public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      final View root = activity.getLayoutInflater().inflate(R.layout.item_upload_image_add, parent, false);
      if (root == null) {
        throw new NullPointerException("rootView");
      }
      return new FrameContainerBinding((FrameLayout) root);
    } else {
      final View root = activity.getLayoutInflater().inflate(R.layout.item_upload_image, parent, false);

      String missingId;
      final AppCompatImageView close = root.findViewById(R.id.close);
      if (close == null) {
        missingId = "close";
      } else {
        final AppCompatImageView image = root.findViewById(R.id.image);
        if (image == null) {
          missingId = "image";
        } else {
          return new ImagePairBinding((FrameLayout) root, close, image);
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @Override
  public void bindItem(androidx.viewbinding.ViewBinding vh, Object item, int position) {
    if (vh instanceof FrameContainerBinding) {
      final FrameContainerBinding v = (FrameContainerBinding) vh;
      // The tile's tag is the placeholder itself, which is how onEnsureClick tells a tile tap from
      // a close tap.
      v.rootFrame.setTag(item);
      v.rootFrame.setOnClickListener(this);
      return;
    }
    final String path = (String) item;
    final ImagePairBinding v = (ImagePairBinding) vh;
    com.bumptech.glide.Glide.with(activity).load(path).centerCrop().into(v.image);
    v.close.setTag(item);
    v.close.setOnClickListener(this);
  }

  @Override
  public int getItemViewType(int position) {
    return differ.readOnlyList.get(position) == addPlaceholder ? 0 : 1;
  }

  @Override
  public void onEnsureClick(View v) {
    final Object tag = v.getTag();
    if (tag == addPlaceholder) {
      // len counts only real images, leaving out the placeholder when it is last. For example,
      // three images plus the tile give len 4 and idx 3, then len 3, so the picker may return one
      // more.
      int len = getItemCount();
      int idx = len - 1;
      //判断是否已包含占位符
      if (getItem(idx) == addPlaceholder) len = idx;
      if (len >= 4) {
        AppUtils.showToast("最多上传4张图片");
        return;
      }
      final AlbumBuilder builder = EasyPhotos.createAlbum(activity, true, false, ImageLoader.getInstance());
      builder.setFileProviderAuthority("com.fenlavik.zyh.FileProvider");
      final int count = 4 - len;
      builder.setCount(count);
      final com.huantansheng.easyphotos.callback.SelectCallback callback = activity.photoSelectCallback;
      builder.start(callback);
      return;
    }
    final String path = (String) tag;
    // Works on a copy of the differ's list. For example, removing one of four images leaves three
    // images and no tile, so the tile is appended at the end before the new list is submitted.
    final ArrayList<Object> images = new ArrayList<Object>(differ.readOnlyList);
    final int idx = images.indexOf(path);
    if (idx >= 0) {
      images.remove(idx);
      if (images.size() < 4 && images.lastIndexOf(addPlaceholder) < 0)
        images.add(addPlaceholder);
      differ.submitList(images, null);
    }
  }
}
