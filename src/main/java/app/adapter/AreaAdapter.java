/*
 * Shows a list of Bean.Area rows, mixing title rows with selectable area rows, and keeps one
 * selected area highlighted. A click is resolved on AsyncTask.SERIAL_EXECUTOR and then applied on
 * AsyncListDiffer.mainHandler. refreshAreas replaces the list and re-resolves the selection,
 * applying the result through the same main-thread handler. The requestId counter links these
 * steps: each accepted click bumps it, and a queued result whose id no longer matches is dropped,
 * so only the latest request changes selectedArea. An applied click also records history, saves
 * the area and forwards the view to listener.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.common.AppUtils;
import app.common.AreaStore;
import app.common.HistoryStore;
import app.store.callback.DebouncedClickListener;
import app.store.holder.ItemSearchAreaTitleBinding;
import app.store.holder.ItemSearchAreaBinding;

import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.R;

import java.util.List;
import java.util.Objects;

public class AreaAdapter extends AbstractListAdapter implements DebouncedClickListener {
    public final Activity activity;
    public DebouncedClickListener listener;
    /**
     * Incremented by each accepted click; pending refreshes and click results take effect only
     * while their captured id still equals it.
     */
    public int requestId;
    /**
     * Compared with equals both when binding rows and when mapping it into a new list, so an equal
     * instance from a fresh list keeps the highlight.
     */
    public Bean.Area selectedArea;

    public AreaAdapter(Activity context) {
        activity = context;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        View itemView;
        // View type 1 comes from getItemViewType for the two title ids; every other value gets the
        // clickable area row layout.
        if (viewType == 1) {
            itemView = activity.getLayoutInflater().inflate(R.layout.item_search_area_title, parent, false);
            AppCompatTextView areaText = (AppCompatTextView) itemView.findViewById(R.id.areaText);
            if (areaText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("areaText"));
            }
            return new ItemSearchAreaTitleBinding((AppCompatTextView) itemView, areaText);
        }
        itemView = activity.getLayoutInflater().inflate(R.layout.item_search_area, parent, false);
        AppCompatTextView areaText = (AppCompatTextView) itemView.findViewById(R.id.areaText);
        if (areaText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("areaText"));
        }
        return new ItemSearchAreaBinding((AppCompatTextView) itemView, areaText);
    }

    @Override
    public int getItemViewType(int position) {
        Bean.Area item = (Bean.Area) (differ.readOnlyList.get(position));
        // title rows use the label layout
        if (!"area_title".equals(item.area_id) && !"history_title".equals(item.area_id)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void bindItem(ViewBinding viewHolder, Object item0, int position) {
        Bean.Area item = (Bean.Area) item0;
        // The row kind is told by the binding class, which matches the layout createBinding chose
        // for the view type.
        if (!(viewHolder instanceof ItemSearchAreaBinding)) {
            ItemSearchAreaTitleBinding holder = (ItemSearchAreaTitleBinding) viewHolder;
            holder.areaText.setText(item.area_name);
        } else {
            ItemSearchAreaBinding holder = (ItemSearchAreaBinding) viewHolder;
            if (item.equals(selectedArea)) {
                holder.areaText.setBackgroundColor(0xFFC81F1F);
                holder.areaText.setTextColor(Color.WHITE);
            } else {
                holder.areaText.setBackgroundColor(Color.WHITE);
                holder.areaText.setTextColor(0xFF333333);
            }

            holder.areaText.setText(item.area_name);
            // The item is stored as the view tag so onEnsureClick can read which area was tapped
            // without looking up a position.
            holder.areaText.setTag(item);
            holder.areaText.setOnClickListener(this);
        }
    }

    public void refreshAreas(Bean.Area item, List<Bean.Area> list, int id) {
        Bean.Area oldSelected = selectedArea;
        // Prefers the current selection, falling back to item when nothing is selected or when the
        // current selection equals item while isEquals reports false.
        final Bean.Area newArea = oldSelected != null && (!oldSelected.equals(item) || oldSelected.isEquals(item)) ? oldSelected : item;
        // The chosen area is mapped to the matching element of the new list, or to its first
        // element when absent: with list [A, B, C] and B chosen, the list's own B becomes the
        // selection, while a chosen D gives A.
        if (newArea != null && !AppUtils.isEmptyCollection(list)) {
            int index = list.indexOf(newArea);
            if (index < 0) {
                index = 0;
            }
            item = list.get(index);
        } else {
            item = newArea;
        }
        final Bean.Area newSelected = item;
        // The list and selection are applied only if id still equals requestId, so a click that
        // bumps the counter before this runs cancels the refresh.
        AsyncListDiffer.mainHandler.post(() -> {
            if (id == requestId) {
                selectedArea = newSelected;
                differ.submitList(list, null);
            }
        });
    }

    @Override
    public void onEnsureClick(final View view) {
        final Bean.Area clicked = (Bean.Area) view.getTag();
        // Tapping the area that is already selected does nothing and leaves requestId unchanged.
        if (Objects.equals(selectedArea, clicked)) {
            return;
        }
        final int id = ++requestId;
        // Positions are looked up off the main thread; if the tapped area has left the list by
        // then, the click is silently dropped.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            final Bean.Area oldArea = this.selectedArea;
            final List<Bean.Area> list = differ.readOnlyList;
            int newPos = list.indexOf(clicked);
            if (newPos < 0) {
                return;
            }
            final int oldPos = oldArea != null ? list.indexOf(oldArea) : -1;
            Bean.Area newArea = list.get(newPos);
            // Only the old and new rows are rebound: moving the selection from position 2 to 5
            // notifies 2 and then 5, and an old selection missing from the list skips the first
            // notify.
            AsyncListDiffer.mainHandler.post(() -> {
                if (id == requestId) {
                    selectedArea = newArea;
                    if (oldPos >= 0) {
                        notifyItemChanged(oldPos);
                    }
                    notifyItemChanged(newPos);
                    // History is written later on the serial executor, while saving the area and
                    // notifying listener happen at once on the main thread, after selectedArea is
                    // set.
                    AsyncTask.SERIAL_EXECUTOR.execute(() -> HistoryStore.addAreaHistory(clicked));
                    AreaStore.saveArea(selectedArea);
                    if (listener != null) {
                        listener.onEnsureClick(view);
                    }
                }
            });
        });
    }
}
