package app.adapter;

import java.util.List;

/**
 * Diff callback between the differ's current list and a newly submitted one.
 */
public class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

  public final AsyncListDiffer differ;
  public final List oldList;
  public final List newList;

  public DiffCallback(AsyncListDiffer differ, List oldList, List newList) {
    this.differ = differ;
    this.oldList = oldList;
    this.newList = newList;
  }

  @Override
  public int getOldListSize() {
    return oldList.size();
  }

  @Override
  public int getNewListSize() {
    return newList.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    final Object oldItem = oldList.get(oldItemPosition);
    final Object newItem = newList.get(newItemPosition);
    if (oldItem != null && newItem != null) {
      // Non-ItemEquality items always count as the same item; a null on only one side throws.
      return oldItem instanceof AbstractListAdapter.ItemEquality ? ((AbstractListAdapter.ItemEquality) oldItem).isEquals(newItem) : true;
    }
    if (oldItem != null || newItem != null) {
      throw new AssertionError();
    }
    return true;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    final Object oldItem = oldList.get(oldItemPosition);
    final Object newItem = newList.get(newItemPosition);
    if (oldItem != null && newItem != null) {
      // Content sameness is the adapter's item callback, with two nulls equal.
      return differ.diffCallback.areContentsTheSame(oldItem, newItem);
    } else return oldItem == null && newItem == null;
  }

  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    final Object oldItem = oldList.get(oldItemPosition);
    final Object newItem = newList.get(newItemPosition);
    if (oldItem != null && newItem != null) {
      // No change payload is produced, so changed rows are fully rebound.
      return null;
    } else {
      throw new AssertionError();
    }
  }
}
