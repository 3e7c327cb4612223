/*
 * Shows a section's recommended store groups as selectable tabs and tracks which one is selected.
 * setSection loads a section's menu and selects its first group. A tap on a row goes through
 * onEnsureClick to selectItem, which moves the selection and rebinds the old and new rows.
 * bindItem draws the underline and darker text only for the row equal to selectedGroup, so that
 * field is the state both paths share. The listener hears of every setSection call and of every
 * tap that changes the selection.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.store.holder.FrameLabelBinding;
import app.store.callback.DebouncedClickListener;
import app.common.AppUtils;
import app.common.StoreGroupHolder;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.R;

import java.util.List;
import java.util.Objects;

public class RecommendGroupAdapter extends AbstractListAdapter implements DebouncedClickListener {

    public final Activity activity;
    public Bean.Section section;
    /**
     * The selected group as held in the shown list, or null when the section has no groups;
     * bindItem compares rows to it with equals.
     */
    public Bean.StoreGroup selectedGroup;
    /**
     * Optional; while null, selection changes happen without any callback.
     */
    public OnRecommendSelectedListener listener;

    public RecommendGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSection(Bean.Section section) {
        this.section = section;
        // groups stays null for a missing section or an empty menu, and that null is what gets
        // submitted.
        List<Bean.StoreGroup> groups = null;
        if (section == null || AppUtils.isEmptyCollection(section.recommendMenu)) {
            selectedGroup = null;
        } else {
            groups = section.recommendMenu;
            selectedGroup = groups.get(0);
        }
        super.submitList(groups);
        // Fires even when selectedGroup is null, so listeners must accept a null group.
        if (listener != null) {
            listener.onSelected(section, selectedGroup);
        }
    }

    /**
     * Returns true only when the selection actually moved: false for null input, a section other
     * than the current one, the already selected group, or a group absent from the shown list.
     */
    public boolean selectItem(Bean.Section target, Bean.StoreHolder item) {
        if (item == null || target == null) return false;
        if (!Objects.equals(target, section)) {
            return false;
        }
        Bean.StoreGroup group;
        if (item instanceof Bean.StoreGroup) {
            group = (Bean.StoreGroup) item;
        } else {
            group = StoreGroupHolder.storeGroup;
            group.type = ((Bean.StoreGood) item).type;
        }
        if (Objects.equals(group, selectedGroup)) return false;
        List<Bean.StoreGroup> groups = differ.readOnlyList;
        int index = groups.indexOf(group);
        if (index < 0) return false;
        // Both the old and the new row are notified, so the underline leaves one and appears on
        // the other; an old group no longer in the list is skipped.
        Bean.StoreGroup oldGroup = selectedGroup;
        if (oldGroup != null) {
            int oldIndex = groups.indexOf(oldGroup);
            selectedGroup = null;
            if (oldIndex >= 0) {
                notifyItemChanged(oldIndex);
            }
        }
        // Takes the list's element at the found index, not the looked-up object, so selectedGroup
        // refers to the list's own entry.
        selectedGroup = groups.get(index);
        notifyItemChanged(index);
        return true;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // The row's views are resolved by id, group first, then line; the first one absent is
        // named in the thrown exception.
        View view = activity.getLayoutInflater().inflate(R.layout.item_recommend_group, parent, false);
        String missing;
        AppCompatTextView group = view.findViewById(R.id.group);
        if (group != null) {
            View line = view.findViewById(R.id.line);
            if (line != null) {
                return new FrameLabelBinding((FrameLayout) view, group, line);
            }
            missing = "line";
        } else {
            missing = "group";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void bindItem(ViewBinding binding, Object item, int position) {
        FrameLabelBinding binder = (FrameLabelBinding) binding;
        Bean.StoreGroup group = (Bean.StoreGroup) item;
        // The row label is the group's type_name followed by a fixed suffix.
        binder.group.setText(AppUtils.getThreadBuilder().append(group.type_name).append("特供拼团").toString());
        if (group.equals(selectedGroup)) {
            binder.line.setVisibility(View.VISIBLE);
            binder.group.setTextColor(0xff333333);
        } else {
            binder.line.setVisibility(View.GONE);
            binder.group.setTextColor(0xff666666);
        }
        // The tag hands the bound group to onEnsureClick; it is set on every bind because rows are
        // recycled.
        binder.rootView.setTag(group);
        binder.rootView.setOnClickListener(this);
    }

    @Override
    public void onEnsureClick(View view) {
        // Tapping the row that is already selected makes selectItem return false, so the listener
        // is not called again.
        if (!selectItem(section, (Bean.StoreGroup) view.getTag())) return;
        if (listener != null) {
            listener.onSelected(section, selectedGroup);
        }
    }

    public interface OnRecommendSelectedListener {

        void onSelected(Bean.Section section, Bean.StoreGroup group);
    }
}
