/*
 * Shows a section's groups as a selectable list with one highlighted group. Next to each name it
 * shows how many cart units of that type StoreCache holds. setSection replaces the groups and
 * selects the first one. selectGroup moves the highlight by refreshing only the old and new rows.
 * A click on an unselected row goes through selectGroup and then tells the listener. selectGroup
 * ignores requests for any section other than the current one.
 */
package app.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.AppUtils;
import app.common.StoreCache;
import app.common.StoreGroupHolder;
import app.store.callback.DebouncedClickListener;
import app.store.holder.ItemStoreGroupBinding;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;
import java.util.Objects;

public class StoreGroupAdapter extends AbstractListAdapter<Bean.StoreGroup, androidx.viewbinding.ViewBinding> implements DebouncedClickListener {

  /**
   * 当前的分组对象
   */
  public Bean.Section section;

  /**
   * 当前选中的分组
   */
  public Bean.StoreGroup selectedGroup;

  public final Activity activity;
  public OnGroupSelectedListener listener;

  public StoreGroupAdapter(Activity context) {
    activity = context;
  }

  @Override
  public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int viewType) {
    final View view = activity.getLayoutInflater().inflate(R.layout.item_store_group, parent, false);
    String missingId;
    final AppCompatTextView group = view.findViewById(R.id.group);
    if (group == null) {
      missingId = "group";
    } else {
      final View cardLine = view.findViewById(R.id.line);
      if (cardLine == null) {
        missingId = "line";
      } else {
        return new ItemStoreGroupBinding((FrameLayout) view, group, cardLine);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void bindItem(androidx.viewbinding.ViewBinding v, Bean.StoreGroup item, int position) {
    final ItemStoreGroupBinding vh = (ItemStoreGroupBinding) v;
    vh.root.setTag(item);
    // The selected row gets no click listener, so tapping it again does nothing. Other rows send
    // clicks to onEnsureClick with the group as tag.
    final boolean select = item.equals(selectedGroup);
    if (select) {//选中状态
      vh.group.setTextColor(-39566);
      vh.line.setVisibility(View.VISIBLE);
      vh.root.setOnClickListener(null);
    } else {
      vh.group.setTextColor(-10066330);
      vh.line.setVisibility(View.INVISIBLE);
      vh.root.setOnClickListener(this);
    }
    //设置当前显示的值
    final StoreCache.StoreEntry storeEntry = StoreCache.storeCache.get(item.store_key);
    // num is the type's unit count in the cart. It is null when the store, its types or this type
    // has no entry, and null or zero shows the bare name.
    StoreCache.TypeEntry typeEntry;
    Integer num;
    if (storeEntry == null || storeEntry.types.isEmpty() ||
        (typeEntry = storeEntry.types.get(item.type)) == null)
      num = null;
    else num = typeEntry.count;
    if (num == null || num == 0) {
      vh.group.setText(item.type_name);
      return;
    }
    // The selected row's whole text is already recolored, so only unselected rows color just the
    // count. For example, a name of length 4 followed by "(12)" is spanned from 4 to 8.
    if (select)
      vh.group.setText(AppUtils.getThreadBuilder().append(item.type_name).append("(").append(num).append(")").toString());
    else {
      final SpannableStringBuilder ssb = new SpannableStringBuilder().append(item.type_name)
          .append("(").append(num.toString()).append(")");
      // An empty name gets no span, so its count keeps the row's normal color.
      if (!TextUtils.isEmpty(item.type_name))
        ssb.setSpan(new ForegroundColorSpan(-39566), item.type_name.length(),
            ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      vh.group.setText(ssb);
    }
  }

  @Override
  public void onEnsureClick(View v) {
    final Bean.StoreGroup item = (Bean.StoreGroup) v.getTag();
    if (!selectGroup(section, item)) return;
    if (listener != null)
      listener.onGroupSelected(section, selectedGroup);
  }

  /**
   * 切换商品分类
   *
   * @param section 当前商品分类
   * @param item    当前需要切换的商品分类
   * @return 分类已变化返回true，否则false
   */
  public boolean selectGroup(Bean.Section section, Bean.StoreHolder item) {
    if (item == null || section == null)
      return false;
    if (!Objects.equals(section, this.section))
      return false;
    // A good is mapped to a group through the shared StoreGroupHolder.storeGroup object: its type
    // is overwritten with the good's type and it is used only as an indexOf key. The list's own
    // entry at the found index becomes selectedGroup.
    Bean.StoreGroup group;
    if (item instanceof Bean.StoreGroup) group = (Bean.StoreGroup) item;
    else {
      (group = StoreGroupHolder.storeGroup).type = ((Bean.StoreGood) item).type;
    }
    if (Objects.equals(group, selectedGroup))
      return false;
    final List<Bean.StoreGroup> current = differ.readOnlyList;
    final int index = current.indexOf(group);
    if (index < 0) return false;

    //刷新当前项目（旧的）
    int oldIndex;
    // selectedGroup is cleared before the old row is notified and then set to the new entry; only
    // these two rows are refreshed.
    if (selectedGroup != null) {
      oldIndex = current.indexOf(selectedGroup);
      selectedGroup = null;
      if (oldIndex >= 0) notifyItemChanged(oldIndex);
    }

    //刷新当前项目（新的）
    selectedGroup = current.get(index);
    notifyItemChanged(index);
    return true;
  }

  /**
   * 提交新的订单分类
   *
   * @param section 新的订单分类
   */
  public void setSection(Bean.Section section) {
    // Unlike selectGroup, this always replaces the section. An empty or null group list leaves
    // nothing selected, and the listener still hears about the new section with a null group.
    this.section = section;
    final List<Bean.StoreGroup> groups = section == null ? null : section.groupMenu;
    selectedGroup = AppUtils.isEmptyCollection(groups) ? null : groups.get(0);
    super.submitList(groups);
    if (listener != null)
      listener.onGroupSelected(section, selectedGroup);
  }

  public static interface OnGroupSelectedListener {
    void onGroupSelected(Bean.Section section, Bean.StoreGroup selectedGroup);
  }
}
