/*
 * Lists history strings as single text rows; a tap goes to whatever clickListener the owner
 * assigned, and the string is the view's tag.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.store.callback.DebouncedClickListener;
import app.store.holder.ItemHistoryBinding;
import com.fenlavik.zyh.R;

public class HistoryAdapter extends AbstractListAdapter<String, ItemHistoryBinding> {

  public final Activity activity;
  /**
   * Assign this before the list is shown: bindItem reads it on every bind, so rows bound earlier
   * keep a null listener until they are rebound.
   */
  public DebouncedClickListener clickListener;

  public HistoryAdapter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public ItemHistoryBinding createBinding(ViewGroup parent, int viewType) {
    View view = activity.getLayoutInflater().inflate(R.layout.item_history, parent, false);
    AppCompatTextView historyText = (AppCompatTextView) view.findViewById(R.id.historyText);
    if (historyText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("historyText"));
    }
    // The root view is cast to AppCompatTextView, so the layout's root must be of that type.
    return new ItemHistoryBinding((AppCompatTextView) view, historyText);
  }

  @Override public void bindItem(ItemHistoryBinding binding, String data, int pos) {
    binding.historyText.setText(data);
    binding.historyText.setTag(data);
    binding.historyText.setOnClickListener(clickListener);
  }
}
