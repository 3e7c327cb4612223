package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import b.v.a_2;

public class BindingViewHolder<_ViewBinding extends a_2> extends RecyclerView.b0 {

  public final _ViewBinding binding;

  public BindingViewHolder(_ViewBinding binding) {
    // The binding's root view becomes the holder's item view.
    super(binding.b());
    this.binding = binding;
  }
}
