/*
 * Holds a view binding whose root becomes the item view, so adapters reach row views through the
 * binding's fields.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<_ViewBinding extends ViewBinding> extends RecyclerView.ViewHolder {

  public final _ViewBinding binding;

  public BindingViewHolder(_ViewBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
