/*
 * Shows the user's orders, each row holding a summary and a nested horizontal list of that order's
 * goods driven by an OrderGoodSimpleAdapter. submitList either replaces the shown orders or
 * appends a load-more page. bindItem sets up each inner list once, then resubmits its goods and
 * refreshes the texts on every bind. Taps on the row or on an idle inner list open the order
 * detail.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.callback.DebouncedClickListener;
import app.common.AppUtils;
import app.common.UiUtils;
import app.store.holder.GoodsHeaderBinding;
import ui.widget.SpacingItemDecoration;

import com.base.text.util.StringUtils;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.widgets.GoodsRecyclerView;
import com.fenlavik.zyh.R;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends AbstractListAdapter<Bean.UserOrder, GoodsHeaderBinding>
        implements DebouncedClickListener,
        View.OnTouchListener {

  public final Fragment fragment;

  public OrderAdapter(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Every id is required, and the first missing one is named in the thrown NullPointerException;
   * note that R.id.orderSum is reported as orderAmount.
   */
  @Override
  public GoodsHeaderBinding createBinding(ViewGroup parent, int viewType) {
    View view = fragment.getLayoutInflater().inflate(R.layout.item_order_list, parent, false);
    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
    String missingId;
    if (frameLayout != null) {
      AppCompatTextView number = (AppCompatTextView) view.findViewById(R.id.number);
      if (number != null) {
        AppCompatTextView orderAmount = (AppCompatTextView) view.findViewById(R.id.orderSum);
        if (orderAmount != null) {
          AppCompatTextView orderNum = (AppCompatTextView) view.findViewById(R.id.orderNum);
          if (orderNum != null) {
            AppCompatTextView orderStatus = (AppCompatTextView) view.findViewById(R.id.orderStatus);
            if (orderStatus != null) {
              AppCompatTextView orderTime = (AppCompatTextView) view.findViewById(R.id.orderTime);
              if (orderTime != null) {
                GoodsRecyclerView recycleView = (GoodsRecyclerView) view.findViewById(R.id.recycleView);
                if (recycleView != null) {
                  return new GoodsHeaderBinding((ConstraintLayout) view, frameLayout, number, orderAmount,
                          orderNum, orderStatus, orderTime, recycleView);
                }
                missingId = "recycleView";
              } else {
                missingId = "orderTime";
              }
            } else {
              missingId = "orderStatus";
            }
          } else {
            missingId = "orderNum";
          }
        } else {
          missingId = "orderAmount";
        }
      } else {
        missingId = "number";
      }
    } else {
      missingId = "frameLayout";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Created at the first inner-list setup and handed to every inner goods list, so goods rows are
   * reused across order rows.
   */
  public RecyclerView.RecycledViewPool recycledViewPool;

  /**
   * A load-more page is appended to the shown orders; otherwise the page replaces them.
   */
  public void submitList(List<Bean.UserOrder> list, boolean loadMore, Runnable commitCallback) {
    List<Bean.UserOrder> newList = list;
    if (loadMore && list != null) {
      // The page is appended to a fresh copy of the shown list: 20 shown plus a 10-item page gives
      // 30 items, and the new instance never hits the differ's same-instance shortcut. A null page
      // skips this step and clears the list.
      newList = new ArrayList<>(differ.readOnlyList);
      newList.addAll(list);
    }
    differ.submitList(newList, commitCallback);
  }

  @Override
  public void bindItem(GoodsHeaderBinding binding, Bean.UserOrder data, int pos) {

    GoodsRecyclerView rv = binding.recycleView;
    OrderGoodSimpleAdapter goodsAdapter = (OrderGoodSimpleAdapter) rv.getAdapter();
    Runnable task = (Runnable) rv.getTag(R.id.dataTask);
    // A recycled row keeps its inner adapter, so this setup runs only on the first bind of each
    // inner RecyclerView.
    if (goodsAdapter == null) {
      // throws if the fragment is not attached
      fragment.requireContext();

      goodsAdapter =
              new OrderGoodSimpleAdapter(fragment);

      if (recycledViewPool == null) {
        recycledViewPool = new RecyclerView.RecycledViewPool();
      }

      rv.setRecycledViewPool(recycledViewPool);

      // The commit runnable is kept under the dataTask key, a slot separate from the plain tag
      // that later holds the order.
      if (task == null) {
        task = new ScrollToTopRunnable(rv);
      }

      rv.setTag(R.id.dataTask, task);

      LinearLayoutManager layoutManager = new LinearLayoutManager(
              fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false);

      SpacingItemDecoration itemDecorator = new SpacingItemDecoration(RecyclerView.HORIZONTAL);
      itemDecorator.spacing = UiUtils.toolbarHeight;

      rv.addItemDecoration(itemDecorator);
      rv.setLayoutManager(layoutManager);
      rv.setItemAnimator(null);
      rv.setAdapter(goodsAdapter);
    }


    // The runnable is the differ's commit callback, so it runs after each goods list is applied,
    // including the immediate null and same-instance cases.
    goodsAdapter.differ.submitList(data.items, task);

    CharSequence count = AppUtils.getThreadBuilder().append("共").append(data.count).append("件").toString();
    binding.number.setText(count);
    binding.orderNum.setText(data.name);

    binding.orderTime.setText(data.create_time);

    StringUtils.setJoinedText("\u00a5", AppUtils.formatPrice(data.real_amount), binding.orderSum);

    // Base-10 parse, so "3" gives 3; a null status also throws and ends as 0.
    // AppUtils.orderStatusText turns the code and the take value into the label.
    int status = 0;
    try {
      status = Integer.parseInt(data.status, 10);
    }
    catch (Exception e) {
      // a non-numeric status is shown as status 0
    }

    String text = AppUtils.orderStatusText(status, data.take);
    binding.orderStatus.setText(text);

    View root = binding.rootView;
    root.setTag(data);
    root.setOnClickListener(this);

    // The inner list gets the same tag and click handler as the row, so a click it performs opens
    // the same order.
    rv.setTag(data);
    rv.setOnClickListener(this);
    rv.setOnTouchListener(this);
  }

  @Override
  public void onEnsureClick(View v) {

    Bean.UserOrder data = (Bean.UserOrder) v.getTag();

    String orderId = data.id;

    UiUtils.buildRoute("/app/orderDetail")
            .withString("orderId", orderId).navigation();
  }

  /**
   * Returning false leaves the event to the RecyclerView, so dragging still scrolls the goods.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // turn a tap on the idle inner list into a click and mirror the pressed state on its parent
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        RecyclerView rv = (RecyclerView) v;
        // Only an idle list counts as a tap; an up at the end of a drag or fling does not open the
        // order.
        if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
          v.performClick();
        }
      // ACTION_UP has no break and falls through here, so both up and cancel clear the parent's
      // pressed state.
      case MotionEvent.ACTION_CANCEL:
        ViewParent viewParent = v.getParent();
        if (viewParent != null) {
          ((View) viewParent).setPressed(false);
        }
        break;
      case MotionEvent.ACTION_DOWN:
        viewParent = v.getParent();
        if (viewParent != null) {
          ((View) viewParent).setPressed(true);
        }
        break;
    }
    return false;
  }
}
