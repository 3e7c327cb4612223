/*
 * Lists Bean.Section rows with one selected section, reports the section in use to a
 * SectionListener and can show a floating reservation button. Both submitList and row clicks move
 * the selection by setting the isSelected flag on list items and rebinding, and they report to the
 * listener only while reservation mode is off. setReservedSection installs or removes the floating
 * button and always turns reservation mode off. Clicks carrying the R.id.openAdvance id toggle
 * between reporting the reserved section and the selected one.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.common.AppUtils;
import app.store.callback.DebouncedClickListener;
import app.store.holder.LinearTextBinding;
import app.ui.base.dialog.DraggableFloatButton;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.R;

import java.util.List;
import java.util.Objects;

public class SectionAdapter extends AbstractListAdapter implements DebouncedClickListener {
    public final Activity activity;
    public Bean.Section selectedSection;
    public SectionListener listener;
    /**
     * True while the listener has been given reservedSection; while it is set, selection changes
     * still redraw rows but are not reported.
     */
    public boolean reservationEnabled;
    public DraggableFloatButton reservationView;
    public Bean.Section reservedSection;

    public SectionAdapter(Activity context) {
        activity = context;
    }

    /**
     * Any new reserved section, null included, resets reservation mode, so the user must tap the
     * button again to switch to it.
     */
    public void setReservedSection(Bean.Section section) {
        reservationEnabled = false;
        reservedSection = section;
        if (section == null) {
            // isActive tracks whether cardView is attached to rootLayout, so the card is not added
            // or removed twice.
            if (reservationView != null && reservationView.isActive) {
                reservationView.rootLayout.removeView(reservationView.cardView);
                reservationView.isActive = false;
            }
        } else {
            if (reservationView == null) {
                // Created on first use with this adapter as its click listener, then reused for
                // later reserved sections.
                reservationView = new DraggableFloatButton(activity, this);
            }
            boolean active = reservationView.isActive;
            if (!active) {
                reservationView.rootLayout.addView(reservationView.cardView);
                reservationView.isActive = true;
            }
            reservationView.textView.setText("开启预定");
        }
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_store_section, parent, false);
        AppCompatTextView area = (AppCompatTextView) view.findViewById(R.id.area);
        if (area == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("area"));
        }
        AppCompatTextView store = (AppCompatTextView) view.findViewById(R.id.store);
        if (store == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("store"));
        }
        return new LinearTextBinding((LinearLayoutCompat) view, area, store);
    }

    @Override
    public void bindItem(ViewBinding viewHolder, Object item0, int position) {
        LinearTextBinding holder = (LinearTextBinding) viewHolder;
        Bean.Section item = (Bean.Section) item0;
        holder.root.setTag(item);
        holder.area.setText(item.name);
        holder.store.setText(item.subName);
        // Selected rows drop their click listener, so tapping them never reaches onEnsureClick;
        // only unselected rows are clickable.
        if (item.isSelected) {
            holder.root.setBackgroundResource(R.drawable.section_selected);
            holder.area.setTextColor(Color.WHITE);
            holder.store.setTextColor(Color.WHITE);
            holder.root.setOnClickListener(null);
        } else {
            holder.area.setTextColor(Color.GRAY);
            holder.store.setTextColor(Color.GRAY);
            // Resource 0 clears a selected background left on a reused view.
            holder.root.setBackgroundResource(0);
            holder.root.setOnClickListener(this);
        }
    }

    @Override
    public void submitList(List list) {
        if (AppUtils.isEmptyCollection(list)) {
            selectedSection = null;
        } else {
            // Keeps the previous selection if an equal section is in the new list, otherwise
            // selects the first: an old selection found at index 3 stays selected, while a missing
            // one moves to index 0.
            int index = 0;
            Bean.Section oldSelected = selectedSection;
            if (oldSelected != null) {
                index = list.indexOf(oldSelected);
                if (index < 0) {
                    index = 0;
                }
            }
            // The list's own instance is stored and flagged, so bindItem draws it as selected.
            selectedSection = (Bean.Section) list.get(index);
            selectedSection.isSelected = true;
        }
        differ.submitList(list, null);
        // An empty or null list reports null to the listener unless reservation mode is on.
        if (!reservationEnabled && listener != null) {
            listener.onSectionSelected(selectedSection);
        }
    }

    @Override
    public void onEnsureClick(final View view) {
        if (view.getId() == R.id.openAdvance) {
            Bean.Section section;
            if (reservedSection != null) {
                // The assignment flips the mode and the branch tests the new value: switching on
                // reports reservedSection, switching off reports selectedSection again.
                if (reservationEnabled = !reservationEnabled) {
                    reservationView.textView.setText("关闭预定");
                    section = reservedSection;
                } else {
                    reservationView.textView.setText("开启预定");
                    section = selectedSection;
                }
                if (listener != null) {
                    listener.onSectionSelected(section);
                }
            } else {
                // Without a reserved section the mode stays unchanged and only a toast is shown.
                AppUtils.showToast("无预定菜单");
            }
            return;
        }

        Bean.Section clicked = (Bean.Section) view.getTag();
        if (Objects.equals(selectedSection, clicked)) {
            return;
        }
        List<Object> list = differ.readOnlyList;
        int newPos = list.indexOf(clicked);
        if (newPos < 0) {
            return;
        }
        // The previous row's flag is cleared and the row rebound before the new one is flagged, so
        // only one row is drawn as selected.
        if (selectedSection != null) {
            int oldPos = list.indexOf(selectedSection);
            if (oldPos >= 0) {
                ((Bean.Section) list.get(oldPos)).isSelected = false;
                notifyItemChanged(oldPos);
            }
        }
        selectedSection = (Bean.Section) list.get(newPos);
        selectedSection.isSelected = true;
        notifyItemChanged(newPos);
        // In reservation mode the new selection is only remembered; it is reported when the mode
        // is switched off.
        if (!reservationEnabled && listener != null) {
            listener.onSectionSelected(selectedSection);
        }
    }

    public interface SectionListener {
        void onSectionSelected(Bean.Section section);
    }
}
