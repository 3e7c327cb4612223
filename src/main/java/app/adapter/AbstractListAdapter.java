package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A base {@link RecyclerView.Adapter} implementation backed by an {@link AsyncListDiffer}
 *
 * @param <_Data> data item type
 * @param <_ViewBinding> item view binding, created by {@link #createBinding(ViewGroup, int)}
 */
public abstract class AbstractListAdapter<_Data, _ViewBinding extends androidx.viewbinding.ViewBinding>
        extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Optional equality hook for data items, consulted by the item callback
     * when two items are not equal by {@link #equals(Object)}.
     */
    public interface ItemEquality {
        /**
         * @param data The data item this instance is compared with
         * @return true if both items should be treated as the same item
         */
        default boolean isEquals(Object data) {
            // Default says any two items are the same, so implementers must override it for real
            // identity.
            return true;
        }
    }

    /**
     * If you have a new list, you can call this method directly.
     *
     * @param newList the new list
     */
    public void submitList(List<_Data> newList) {
        // Runs asynchronously; getItem and the item count reflect the new list only after the diff
        // has been applied.
        differ.submitList(newList, null);
    }

    /**
     * Get item by position
     *
     * @param position position of list
     * @return item who mapped the position
     */
    public _Data getItem(int position) {
        return differ.readOnlyList.get(position);
    }

    /**
     * The differ used to calculate the updates between successive lists
     */
    public final AsyncListDiffer<_Data> differ = new AsyncListDiffer<>(this,
            new androidx.recyclerview.widget.DiffUtil.ItemCallback<_Data>() {
        @Override
        public boolean areItemsTheSame(_Data oldItem, _Data newItem) {
            // described by ItemEquality
            if (oldItem instanceof ItemEquality) {
                if (!oldItem.equals(newItem)) {
                    if (newItem instanceof ItemEquality) {
                        return ((ItemEquality) newItem).isEquals(oldItem);
                    }
                }
                // Reached when the old item is equal to the new one or the new item is not an
                // ItemEquality, so both cases are the same item.
                return true;
            }
            else if (newItem instanceof ItemEquality) {
                // Only the new item implements ItemEquality, so the pair is always treated as the
                // same item.
                return true;
            }
            // use default equals
            else {
                return oldItem.equals(newItem);
            }
        }

        @Override
        public boolean areContentsTheSame(_Data oldItemData, _Data newItemData) {
            if (!sameContents(oldItemData, newItemData)) return false;
            // use default equals
            return oldItemData.equals(newItemData);
        }
    });

    /**
     * What a row shows beyond what equals compares; items that match by id alone override it.
     */
    protected boolean sameContents(_Data oldItem, _Data newItem) {
        return true;
    }

    @Override
    public int getItemCount() {
        // Reads the read-only snapshot, which stays empty until the first list is submitted.
        return differ.readOnlyList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // noinspection unchecked
        bindItem((_ViewBinding)((BindingViewHolder)holder).binding, differ.readOnlyList.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(createBinding(parent, viewType));
    }

    /**
     * Inflates the item layout binding for the given {@code viewType}
     *
     * @param parent the parent view group
     * @param viewType view type
     * @return your item layout {@link _ViewBinding}
     */
    public abstract _ViewBinding createBinding(ViewGroup parent, int viewType);

    /**
     * Bind item layout {@link _ViewBinding}
     *
     * @param binding item layout binding
     * @param data item layout mapped data
     * @param pos position of the item
     */
    public abstract void bindItem(_ViewBinding binding, _Data data, int pos);
}
