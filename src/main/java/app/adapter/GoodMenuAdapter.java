/*
 * Drives a product list that mixes group header rows with product rows, and turns the plus and
 * minus buttons on each product into edits of the shared StoreCache cart. createBinding picks a
 * layout from getItemViewType. bindItem fills a row from the good's stock and its cart count.
 * onEnsureClick updates StoreCache.storeCache and then redraws only the clicked row through
 * updateGoodView. section must hold the section whose goods are shown, because notifyGoodChanged
 * and submitSection ignore any other section and clicks read it directly. Each cart change is
 * reported to the optional listener along with the section and the good.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppUtils;
import app.common.StoreCache;
import app.store.callback.DebouncedClickListener;
import app.store.holder.FrameTextBinding;
import app.store.holder.ItemStoreGoodBinding;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.http.protocol.Bean;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GoodMenuAdapter extends AbstractListAdapter<Bean.StoreHolder, androidx.viewbinding.ViewBinding> implements DebouncedClickListener {

  /**
   * 当前的分组对象
   */
  public Bean.Section section;

  public final Activity activity;
  /**
   * Optional; when it is null, cart changes and submissions are still applied but nobody is
   * notified.
   */
  public OnGoodActionListener listener;

  public GoodMenuAdapter(Activity context) {
    activity = context;
  }

  @Override
  public final androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int viewType) {
    // View type 1 comes from getItemViewType(), which returns 1 only for Bean.StoreGroup entries.
    if (viewType == 1) {
      // Header rows need only the time text view; without it the inflated layout is rejected at
      // once.
      final View root = activity.getLayoutInflater().inflate(R.layout.item_store_time, parent, false);
      final AppCompatTextView time = root.findViewById(R.id.time);
      if (time == null) {
        throw new NullPointerException("Missing required view with ID: ".concat("time"));
      }
      return new FrameTextBinding((FrameLayout) root, time);
    }
    // Product views are looked up one at a time in a fixed order, and the first missing id is
    // named in the thrown exception.
    final View itemView = activity.getLayoutInflater().inflate(R.layout.item_store_good, parent, false);
    String missingId;
    final AppCompatTextView buyCount = itemView.findViewById(R.id.buyCount);
    if (buyCount == null) {
      missingId = "buyCount";
    } else {
      final AppCompatTextView content = itemView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
      } else {
        final ShapeableImageView icon = itemView.findViewById(R.id.icon);
        if (icon == null) {
          missingId = "icon";
        } else {
          final AppCompatImageButton minus = itemView.findViewById(R.id.minus);
          if (minus == null) {
            missingId = "minus";
          } else {
            final AppCompatTextView name = itemView.findViewById(R.id.name);
            if (name == null) {
              missingId = "name";
            } else {
              final AppCompatTextView noSell = itemView.findViewById(R.id.noSell);
              if (noSell == null) {
                missingId = "noSell";
              } else {
                final AppCompatTextView oldPrice = itemView.findViewById(R.id.oldPrice);
                if (oldPrice == null) {
                  missingId = "oldPrice";
                } else {
                  final AppCompatImageButton plus = itemView.findViewById(R.id.plus);
                  if (plus == null) {
                    missingId = "plus";
                  } else {
                    final AppCompatTextView price = itemView.findViewById(R.id.price);
                    if (price == null) {
                      missingId = "price";
                    } else {
                      final LinearLayoutCompat priceLayout = itemView.findViewById(R.id.priceLayout);
                      if (priceLayout == null) {
                        missingId = "priceLayout";
                      } else {
                        final AppCompatImageView yanXuan = itemView.findViewById(R.id.yanXuan);
                        if (yanXuan == null) {
                          missingId = "yanXuan";
                        } else {
                          ItemStoreGoodBinding vh = new ItemStoreGoodBinding((ConstraintLayout) itemView, oldPrice, noSell, icon, minus,
                              buyCount, name, price, plus, content, priceLayout, yanXuan);
                          // The strike-through flag is set here, once per created binding, so
                          // bindItem never has to set it again when a view is reused.
                          vh.oldPrice.getPaint().setFlags(vh.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                          return vh;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null; missingId holds that view's id
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void bindItem(androidx.viewbinding.ViewBinding vh, Bean.StoreHolder good, int position) {
    if (good instanceof Bean.StoreGood) {
      final ItemStoreGoodBinding v = (ItemStoreGoodBinding) vh;
      final Bean.StoreGood g = (Bean.StoreGood) good;
      // Each button keeps the good as its plain tag and the binding under a key equal to its own
      // id, which is how onEnsureClick gets both back from the clicked view.
      v.plus.setTag(g);
      v.plus.setTag(R.id.plus, v);
      v.minus.setTag(g);
      v.minus.setTag(R.id.minus, v);
      v.plus.setOnClickListener(this);
      v.minus.setOnClickListener(this);
      v.name.setText(g.name);
      v.content.setText(g.content);
      String price = AppUtils.formatPrice(g.price);
      String oldPrice = AppUtils.formatPrice(g.old_price);
      v.price.setText(AppUtils.getThreadBuilder().append("¥").append(price).toString());
      // Equal formatted prices clear the struck-through old price. For example, price 500 and
      // old_price 500 format to the same text, so only one price is shown.
      if (Objects.equals(price, oldPrice)) v.oldPrice.setText(null);
      else v.oldPrice.setText(new StringBuilder("¥").append(oldPrice).toString());
      com.bumptech.glide.Glide.with(activity).load(g.pic).centerCrop().into(v.icon);
      int status;
      // status is 1 only when can_sell is 0 and stock remains. Lunch goods check remainder for
      // buy_type 0 and lunch_remain for buy_type 1, and other goods check remainder. For example,
      // a lunch good with buy_type 1, remainder 0 and lunch_remain 2 is sellable.
      if (g.can_sell == 0) {
        if ("lunch".equals(g.type)) status = (g.remainder > 0 && g.buy_type == 0) ||
            (g.lunch_remain > 0 && g.buy_type == 1) ? 1 : 0;
        else status = g.remainder > 0 ? 1 : 0;
      } else status = 0;
      final Integer num;
      if (status != 0) {
        //物品可售卖
        num = StoreCache.findCount(g);
        v.noSell.setText(null);
        v.noSell.setVisibility(View.INVISIBLE);
        v.plus.setVisibility(View.VISIBLE);
        // A null or zero cart count hides the minus button and the count and leaves only plus, the
        // same rule updateGoodView applies after a click.
        if (num == null || num == 0) {
          v.minus.setVisibility(View.GONE);
          v.buyCount.setVisibility(View.GONE);
          v.buyCount.setText(null);
        } else {
          v.minus.setVisibility(View.VISIBLE);
          v.buyCount.setVisibility(View.VISIBLE);
          v.buyCount.setText(num.toString());
        }
        // onBindExtra receives VISIBLE for sellable product rows and GONE for unsellable goods and
        // for group headers.
        onBindExtra(v, View.VISIBLE);
      } else {
        // can_sell 0 here means stock ran out, which shows a fixed message. Any other can_sell
        // shows the good's own no_sell_msg in another color.
        if (g.can_sell == 0) {
          v.noSell.setText("已抢光");
          v.noSell.setTextColor(-39566);
        } else {
          v.noSell.setText(g.no_sell_msg);
          v.noSell.setTextColor(-5592406);
        }
        v.noSell.setVisibility(View.VISIBLE);
        v.plus.setVisibility(View.GONE);
        v.minus.setVisibility(View.GONE);
        v.buyCount.setVisibility(View.GONE);
        onBindExtra(v, View.GONE);
      }
    } else {
      final FrameTextBinding v = (FrameTextBinding) vh;
      final Bean.StoreGroup g = (Bean.StoreGroup) good;
      v.time.setText(g.type_name);
      String rs;
      // When rest_time is present, it is appended after type_name in the same text view.
      if ((rs = g.rest_time) != null) v.time.append(rs);
      onBindExtra(v, View.GONE);
    }
  }

  /**
   * Empty hook called at the end of each bindItem branch, so a subclass can adjust the row. status
   * is the visibility given to the cart buttons of that row.
   */
  public void onBindExtra(androidx.viewbinding.ViewBinding vh, int status) {
  }

  @Override
  public final void onEnsureClick(View button) {
    final Bean.StoreGood item = (Bean.StoreGood) button.getTag();
    // Clicks are refused with a toast while the section or the good's group has a nonzero rest
    // flag. section is read without a null check, so it must be set before any row can be clicked.
    if (section.rest != 0 || item.groupRest != 0) {
      AppUtils.showToast("非营业状态，暂不可购买");
      return;
    }
    // bindItem stored the binding under the button's id, so getTag(button.getId()) finds it for
    // both plus and minus.
    final ItemStoreGoodBinding vh = (ItemStoreGoodBinding) button.getTag(button.getId());
    final Integer oldCount = StoreCache.findCount(item);

    Integer num = null;
    if (button.getId() == R.id.plus) {
      //添加选购
      num = oldCount;
      num = num == null ? 0 : num;
      // With no braces, the else-if below pairs with this lunch test. Lunch goods are capped by
      // remainder or lunch_remain depending on buy_type, and other goods only by remainder.
      if ("lunch".equals(item.type))
        if ((num >= item.remainder && item.buy_type == 0) ||
            (num >= item.lunch_remain && item.buy_type == 1)) {
          AppUtils.showToast("太多人抢，只剩这么多了");
          return;
        } else {
          // For buy_type 1 the whole type is capped as well. If the type already holds
          // lunch_remain units, for example 3 of 3 spread over other goods, the add is refused
          // even when this good has none.
          StoreCache.StoreEntry storeEntry = StoreCache.storeCache.get(item.store_key);
          StoreCache.TypeEntry typeEntry;
          Integer sum;
          if (storeEntry == null || storeEntry.types.isEmpty() ||
              (typeEntry = storeEntry.types.get(item.type)) == null)
            sum = null;
          else sum = typeEntry.count;
          if ((sum == null ? 0 : sum) >= item.lunch_remain && item.buy_type == 1) {
            AppUtils.showToast("午餐总份数过多");
            return;
          }
        }
      else if (num >= item.remainder) {
        AppUtils.showToast("太多人抢，只剩这么多了");
        return;
      }
      final String storeKey = item.store_key;
      final String type = item.type;
      final Integer goodKey = item.product_id;
      StoreCache.StoreEntry storeEntry;
      Map<String, StoreCache.StoreEntry> storeCache = StoreCache.storeCache;
      // Store and type entries are created on first use, so the cache has entries only for stores
      // and types that have units in the cart.
      if ((storeEntry = storeCache.get(storeKey)) == null)
        storeCache.put(storeKey, storeEntry = new StoreCache.StoreEntry(storeKey));
      // Store and type totalPrice accumulate the price of every unit added, e.g. two adds at 500 give
      // 1000.
      storeEntry.totalPrice = (storeEntry.totalPrice == null) ? item.price : storeEntry.totalPrice + item.price;
      StoreCache.TypeEntry typeEntry;
      if ((typeEntry = storeEntry.types.get(type)) == null)
        storeEntry.types.put(type, typeEntry = new StoreCache.TypeEntry(type));
      // goods keeps the latest good object for each product_id, and counts keeps the units for
      // each product_id.
      typeEntry.goods.put(goodKey, item);
      num = typeEntry.counts.get(goodKey);
      num = num == null ? 0 : num;
      num += 1;
      typeEntry.counts.put(goodKey, num);
      // count is the number of units of this type, which the group adapter shows as its badge.
      typeEntry.count = typeEntry.count == null ? 1 : typeEntry.count + 1;
      typeEntry.totalPrice = typeEntry.totalPrice == null ? item.price : typeEntry.totalPrice + item.price;

      // Only this row is redrawn here; other views learn of the change through the listener.
      updateGoodView(vh, item, num);

      if (listener != null)
        listener.onGoodAction(this, section, item);
    } else if (button.getId() == R.id.minus) {
      //移除选购
      if (oldCount == null || oldCount <= 0) return;
      //减少选购
      final String storeKey = item.store_key;
      final String type = item.type;
      final Integer goodKey = item.product_id;
      StoreCache.StoreEntry storeEntry;
      Map<String, StoreCache.StoreEntry> storeCache = StoreCache.storeCache;
      // Each cache level is checked before use. If the good is missing, num stays null and the row
      // is simply redrawn as empty.
      if ((storeEntry = storeCache.get(storeKey)) != null) {
        StoreCache.TypeEntry typeEntry;
        if ((typeEntry = storeEntry.types.get(type)) != null) {
          if (typeEntry.count != null) {
            Integer goodCount = typeEntry.counts.get(goodKey);
            if (goodCount != null) {
              //减少需要累计的金额
              if (typeEntry.totalPrice != null) typeEntry.totalPrice -= item.price;
              // Both totals drop by one unit price, the reverse of the add branch. For example, a
              // type total of 1000 with a 500 good becomes 500.
              if (storeEntry.totalPrice != null) storeEntry.totalPrice -= item.price;
              //减少需要累计的总商品数量
              if (typeEntry.count <= 1) typeEntry.count = null;
              else typeEntry.count -= 1;
              //减少当前商品的购物车数量
              if (goodCount <= 1) {
                // When the last unit goes, the good leaves both maps and num stays null, so
                // updateGoodView hides minus and the count. Otherwise num becomes the decremented
                // count.
                typeEntry.counts.remove(goodKey);
                typeEntry.goods.remove(goodKey);
              } else {
                typeEntry.counts.put(goodKey, --goodCount);
                num = goodCount;
              }
              //移除已清空的缓存项
              if (typeEntry.count == null)
                storeEntry.types.remove(type);
              // Emptied entries are removed from the bottom up: first the type whose count became
              // null, then the store once it has no types. Lookups elsewhere then find no entry
              // instead of an empty one.
              if (storeEntry.types.isEmpty())
                storeCache.remove(storeKey);
            }
          }
        }
      }
      updateGoodView(vh, item, num);
      if (listener != null)
        listener.onGoodAction(this, section, item);
    }
  }

  /**
   * 更新ViewHolder对象
   *
   * @param vh      商品对应的ViewHolder
   * @param item    当前ViewHolder所属的商品
   * @param numbers 当前商品的购物车数量
   */
  public void updateGoodView(ItemStoreGoodBinding vh, Bean.StoreGood item, Integer numbers) {
    // Called from onEnsureClick after a cart change; plus is made visible whatever the count, and
    // the count decides minus and the number.
    vh.plus.setVisibility(View.VISIBLE);
    if (numbers == null || numbers == 0) {
      vh.minus.setVisibility(View.GONE);
      vh.buyCount.setVisibility(View.GONE);
      vh.buyCount.setText(null);
    } else {
      vh.minus.setVisibility(View.VISIBLE);
      vh.buyCount.setVisibility(View.VISIBLE);
      vh.buyCount.setText(numbers.toString());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Type 1 marks a group header and 0 a product, matching the branches in createBinding and
    // bindItem.
    return differ.readOnlyList.get(position) instanceof Bean.StoreGroup ? 1 : 0;
  }

  /**
   * 部分刷新商品
   *
   * @param section 当前订单分类
   * @param good    需要刷新的商品
   */
  public final void notifyGoodChanged(Bean.Section section, Bean.StoreGood good) {
    // Only a good in the section now shown is refreshed. indexOf uses equals, so a good equal to a
    // list entry finds that row, and a good not in the list is ignored.
    if (section == null || good == null)
      return;
    if (!Objects.equals(section, this.section))
      return;

    final List<Bean.StoreHolder> current = differ.readOnlyList;
    final int i = current.indexOf(good);
    if (i >= 0) notifyItemChanged(i);
  }

  /**
   * 提交当前订单分类的商品
   *
   * @param section 当前订单分类
   */
  public void submitSection(Bean.Section section, Runnable run) {
    // The call is ignored unless section equals the adapter's current section, so that field must
    // be assigned first. A null section passes null to the differ.
    if (!Objects.equals(section, this.section))
      return;
    if (section == null) {
      differ.submitList(null, run);
    } else {
      differ.submitList(section.goodMenu, run);
    }
    // The listener gets a null good, which signals a change to the whole list rather than to one
    // good.
    if (listener != null)
      listener.onGoodAction(this, section, null);
  }

  public static interface OnGoodActionListener {

    /**
     * 购物车发生了变化
     *
     * @param sender  事件发出者
     * @param section 当前订单分类
     * @param who     可选参数！触发事件的商品，一般会更新该商品的购物车状态
     */
    void onGoodAction(Object sender, Bean.Section section, Bean.StoreGood who);
  }
}
