package app.adapter;

import java.util.List;

/**
 * Diff callback over old list t and new list o using AsyncListDiffer config.
 */
public class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

  public final AsyncListDiffer config;
  public final List t;
  public final List o;

  public DiffCallback(AsyncListDiffer config, List t, List o) {
    this.config = config;
    this.t = t;
    this.o = o;
  }

  @Override
  public int getOldListSize() {
    return t.size();
  }

  @Override
  public int getNewListSize() {
    return o.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    final Object t = this.t.get(oldItemPosition);
    final Object o = this.o.get(newItemPosition);
    if (t != null && o != null) {
      // Non-Diffable items always count as the same item; a null on only one side throws.
      return t instanceof AbstractListAdapter.ItemEquality ? ((AbstractListAdapter.ItemEquality) t).isEquals(o) : true;
    }
    if (t != null || o != null) {
      throw new AssertionError();
    }
    return true;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    final Object t = this.t.get(oldItemPosition);
    final Object o = this.o.get(newItemPosition);
    if (t != null && o != null) {
      // Content sameness is the adapter's item callback, with two nulls equal.
      return config.diffCallback.areContentsTheSame(t, o);
    } else return t == null && o == null;
  }

  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    final Object t = this.t.get(oldItemPosition);
    final Object o = this.o.get(newItemPosition);
    if (t != null && o != null) {
      // No change payload is produced, so changed rows are fully rebound.
      return null;
    } else {
      throw new AssertionError();
    }
  }
}
