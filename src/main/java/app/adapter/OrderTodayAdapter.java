/*
 * Binds a day's orders as two kinds of row, chosen by each order's pickNumbersHolder flag: a
 * pickup card with branch details, a status line and a grid of pickup numbers, and an order card
 * with number, time, status, a goods list, discounts and totals. Each card holds a nested
 * RecyclerView whose adapter and layout manager are made on the first bind of that view and reused
 * on later binds. The nested lists have fixed size, so their heights are set here from item counts
 * before each new list is submitted. Taps on the call and map icons return to onEnsureClick, which
 * requests call permission or starts map navigation.
 */
package app.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.UiUtils;
import app.common.LocationHelper;
import app.store.callback.DebouncedClickListener;
import app.store.holder.IconTextListBinding;
import app.store.holder.OrderInfoBinding;

import androidx.lifecycle.LifecycleOwner;

import com.base.text.util.StringUtils;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.ui.OrderTodayActivity;

/**
 * The adapter is its own click listener for the pickup card's icons; as a DebouncedClickListener
 * it receives those taps through onEnsureClick.
 */
public class OrderTodayAdapter extends AbstractListAdapter<Bean.OrderToday, androidx.viewbinding.ViewBinding>
        implements DebouncedClickListener {
    /**
     * Used to inflate both row layouts and handed to the nested adapters; onEnsureClick also keeps
     * a permission helper on it.
     */
    public final OrderTodayActivity activity;
    /**
     * Fixed for the whole adapter, so every pickup card takes the same branch when its status line
     * is styled; 0, 1 and 2 are the values handled.
     */
    public final int status;
    /**
     * Read only when status is 0, where 3 picks the pickup-port text and any other value the
     * already-picked text.
     */
    public final int pickupMode;
    /**
     * Shared by the goods lists of all order cards so their item views can move between orders;
     * stays null until the first order card is bound.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    public OrderTodayAdapter(OrderTodayActivity activity,int status,int pickupMode) {
        this.activity = activity;
        this.status=status;
        this.pickupMode=pickupMode;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the pickup card and 0 the order card; createBinding inflates by this value,
        // and bindItem picks its branch by the binding's class, which createBinding keeps in step
        // with it.
        return differ.readOnlyList.get(position).pickNumbersHolder?1:0;
    }

    @Override
    public void bindItem(androidx.viewbinding.ViewBinding abstractBinding, Bean.OrderToday today, int position) {

        // Pickup card branch: fills the number grid, the status line and the branch details.
        if (abstractBinding instanceof IconTextListBinding) {
            IconTextListBinding binding = (IconTextListBinding) abstractBinding;
            RecyclerView pickUpNumbers = binding.pickUpNumbers;
            // The cast holds because this method only ever installs a PickupNumberAdapter on this
            // view.
            PickupNumberAdapter pickupAdapter = (PickupNumberAdapter) pickUpNumbers.getAdapter();


            // A null adapter means this view has never been bound; later binds of the recycled
            // view reuse the adapter, layout manager and span lookup set up here.
            if (pickupAdapter == null) {
                pickupAdapter = new PickupNumberAdapter(this.activity);

                GridLayoutManager layoutManager= new GridLayoutManager(App.instance, 12);
                // With 12 spans the lookup gives a cell 12 / min(3, count) spans: 1 pickup number
                // fills the row, 2 take 6 each, and 3 or more take 4 each so three share a row.
                layoutManager.setSpanSizeLookup(new BoxSpanSizeLookup(this,layoutManager));
                pickUpNumbers.setLayoutManager(layoutManager);
                // A fixed size means the grid does not resize itself when its content changes,
                // which is why its height is set by hand below.
                pickUpNumbers.setHasFixedSize(true);
                // Without an item animator, new lists swap in with no change animations.
                pickUpNumbers.setItemAnimator(null);
                pickUpNumbers.setAdapter(pickupAdapter);
            }
            int size = AppUtils.sizeOf(today.box3Goods);
            // Recycled views may have shown either state before, so both branches set the label's
            // visibility: hidden with no box goods, shown otherwise.
            if(size==0) {
                binding.pickNumLabel.setVisibility(View.GONE);
            }else{
                binding.pickNumLabel.setVisibility(View.VISIBLE);
            }


            // three pickup numbers per row
            int maxRow = (int) Math.ceil(size / (float) 3);
            // The old row count comes from the items the adapter still holds, so it must be read
            // before submitList below replaces them; e.g. 4 new numbers against 2 old give 2 rows
            // against 1, and a resize.
            int oldMaxRow = (int) Math.ceil(pickupAdapter.getItemCount() / (float) 3);
            // Layout params are replaced only when the row count changes, so rebinding with the
            // same count requests no new layout.
            if (maxRow != oldMaxRow) {
                ViewGroup.LayoutParams layoutParams = pickUpNumbers.getLayoutParams();
                // Integer math runs left to right: 2 rows with a toolbarHeight of 48 give 2 * 48 *
                // 14 / 3 = 448.
                layoutParams.height = maxRow * UiUtils.toolbarHeight * 14 / 3;
                pickUpNumbers.setLayoutParams(layoutParams);
            }
            // Submitted after the row check so the old count was still available; the span lookup
            // then sizes cells from the new count.
            pickupAdapter.submitList(today.box3Goods);
            // Status 0 dims payResult to grey 0xff939393 and bolds pickResult in dark 0xff333333.
            if (status == 0) {
                setTextStyle(binding.payResult, 0xff939393, Typeface.NORMAL);
                setTextStyle(binding.pickResult, 0xff333333, Typeface.BOLD);
                // Only pickup mode 3 shows the pickup-port text; every other mode shows the
                // picked-up text.
                if (pickupMode == 3) {
                    binding.pickResult.setText("请取货口取货");
                } else {
                    binding.pickResult.setText("已取货");
                }
            } else if (status == 2) {
                // Status 2 keeps status 0's styling but shows the scan-at-cabinet text that status
                // 1 also uses.
                setTextStyle(binding.payResult, 0xff939393, Typeface.NORMAL);
                setTextStyle(binding.pickResult, 0xff333333, Typeface.BOLD);
                binding.pickResult.setText("柜前扫码取货");
            }else if (status == 1) {
                // Status 1 reverses the emphasis: payResult bold and dark, pickResult normal and
                // grey.
                setTextStyle(binding.payResult, 0xff333333,Typeface.BOLD);
                setTextStyle(binding.pickResult, 0xff939393,Typeface.NORMAL);
                binding.pickResult.setText("柜前扫码取货");
            }


            binding.branchName.setText(today.branch_name);
            binding.address.setText(today.branch_address);
            // The map icon carries the order in its tag, which onEnsureClick reads for the branch
            // name and coordinates; the call icon needs no tag.
            binding.goToMap.setTag(today);
            binding.goToCall.setOnClickListener(this);
            binding.goToMap.setOnClickListener(this);
        } else {
            // Order card branch: the unchecked cast relies on createBinding producing only
            // IconTextListBinding or OrderInfoBinding.
            OrderInfoBinding binding = (OrderInfoBinding) abstractBinding;

            binding.orderNum.setText(AppUtils.getThreadBuilder().append("订单号：").append(today.order_no).toString());
            // Times longer than 12 characters lose their first 11, so a 19-character value shows
            // its last 8; null or shorter values are shown unchanged.
            binding.orderTime.setText((today.pay_time != null && today.pay_time.length() > 12) ? today.pay_time.substring(11) : today.pay_time);

            // A take value of 1 overrides the server's status text with the picked-up text.
            if (today.take == 1) {
                binding.orderStatus.setText("已取货");
            } else {
                binding.orderStatus.setText(today.status);
            }
            binding.orderType.setText(today.order_type);

            RecyclerView goods = binding.recycleView;
            TodayGoodsAdapter adapter = (TodayGoodsAdapter) goods.getAdapter();
            // As with the pickup grid, the goods adapter and layout manager are set up once per
            // row view and reused on rebinds.
            if (adapter == null) {
                adapter = new TodayGoodsAdapter(this.activity);
                // Made lazily by whichever order card binds first, then shared by every later one.
                if (this.recycledViewPool == null) {
                    this.recycledViewPool = new RecyclerView.RecycledViewPool();
                }
                goods.setRecycledViewPool(this.recycledViewPool);
                goods.setLayoutManager(new LinearLayoutManager(App.instance));
                goods.setHasFixedSize(true);
                goods.setItemAnimator(null);
                goods.setAdapter(adapter);
            }
            int goodsCount = AppUtils.sizeOf(today.good);
            // Compared with the adapter's old count, so this must run before submitList below.
            if (goodsCount != adapter.getItemCount()) {
                ViewGroup.LayoutParams layoutParams = goods.getLayoutParams();
                // Two dialogBaseWidth units per good, e.g. 3 goods with a dialogBaseWidth of 40
                // give a height of 240.
                layoutParams.height = goodsCount * 2 * UiUtils.dialogBaseWidth;
                goods.setLayoutParams(layoutParams);
            }
            // The goods adapter's count now matches goodsCount, so the next rebind with the same
            // number of goods skips the resize.
            adapter.submitList(today.good);

            // Each discount row sets its own visibility; |= does not short-circuit, so all four
            // showDiscount calls run even after one returns true, and the flag ends true if any
            // amount is non-zero.
            boolean discountExist;
            discountExist =showDiscount(binding.redEnveLayout, binding.redEnveAmount, today.promo_card_pay);
            discountExist |= showDiscount(binding.fullReduLayout, binding.fullReduAmount, today.brebate);
            discountExist |= showDiscount(binding.randReduLayout, binding.randReduAmount, today.random_discount);
            discountExist |= showDiscount(binding.payChannelLayout, binding.payChannelAmount, today.discount);

            // Both totals are always shown, with or without a discount.
            StringUtils.setJoinedText("¥", AppUtils.formatPrice(today.order_amount),
                    binding.orderAmount);

            StringUtils.setJoinedText("¥", AppUtils.formatPrice(today.real_amount),
                    binding.realAmount);
            if(discountExist){
                // The saving line shows the sum of all four amounts, e.g. 2.0 + 1.5 + 0 + 0.5
                // gives 4.0 before formatting.
                String amount=AppUtils.formatPrice(today.brebate+today.promo_card_pay+today.random_discount+today.discount);
                String serialText = AppUtils.getThreadBuilder().append("已优惠¥").append(amount).toString();
                SpannableString spanString = new SpannableString(serialText);
                // Index 3 is just past the three-character prefix, so the currency sign and amount
                // take the color 0xffff6572 while the prefix keeps the view's own color.
                spanString.setSpan(new ForegroundColorSpan(0xffff6572), 3, serialText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.discountAmount.setText(spanString);
                binding.discountAmount.setVisibility(View.VISIBLE);
            }else{
                // Reached only when all four amounts are exactly zero.
                binding.discountAmount.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Typeface.defaultFromStyle gives the default font family in the given style, so any other
     * font set on the view is replaced; color is an ARGB int.
     */
    public static void setTextStyle(TextView textView,int color,int style) {
        Typeface defaultTypeface = Typeface.defaultFromStyle(style);
        textView.setTypeface(defaultTypeface);
        textView.setTextColor(color);// 设置颜色
    }


    /**
     * Shows the row only for a non-zero amount, as "-¥" plus the formatted amount, and returns
     * whether it did so that bindItem can decide on the saving line; the test is exact, so any
     * non-zero double counts.
     */
    public static boolean showDiscount(ViewGroup layout, TextView amountView, double amount) {

        if (amount != 0) {
            String strCost = AppUtils.formatPrice(amount);
            amountView.setText(
                    AppUtils.getThreadBuilder().append("-¥").append(strCost).toString());
            layout.setVisibility(View.VISIBLE);
            return true;
        } else {
            layout.setVisibility(View.GONE);
            return false;
        }
    }


    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int viewType) {
        // View type 1 inflates the pickup card; its nine child views are looked up in turn, and
        // the first one missing throws a NullPointerException naming its ID, so a layout without
        // matching IDs fails at creation rather than at bind.
        if (viewType == 1) {
            View view = this.activity.getLayoutInflater().inflate(R.layout.item_order_today_pickup, parent, false);
            AppCompatTextView address = (AppCompatTextView) view.findViewById(R.id.address);
            if (address != null) {
                LinearLayoutCompat branchLayout = (LinearLayoutCompat) view.findViewById(R.id.branchLayout);
                if (branchLayout != null) {
                    AppCompatTextView branchName = (AppCompatTextView) view.findViewById(R.id.branchName);
                    if (branchName != null) {
                        AppCompatImageView goToCall = (AppCompatImageView) view.findViewById(R.id.goToCall);
                        if (goToCall != null) {
                            AppCompatImageView goToMap = (AppCompatImageView) view.findViewById(R.id.goToMap);
                            if (goToMap != null) {
                                AppCompatTextView payResult = (AppCompatTextView) view.findViewById(R.id.payResult);
                                if (payResult != null) {
                                    AppCompatTextView pickNumLabel = (AppCompatTextView) view.findViewById(R.id.pickNumLabel);
                                    if (pickNumLabel != null) {
                                        AppCompatTextView pickResult = (AppCompatTextView) view.findViewById(R.id.pickResult);
                                        if (pickResult != null) {
                                            RecyclerView pickUpNumbers = (RecyclerView) view.findViewById(R.id.pickUpNumbers);
                                            if (pickUpNumbers != null) {
                                                // The root is cast to LinearLayoutCompat, so the
                                                // pickup layout's root must be of that type.
                                                return new IconTextListBinding((LinearLayoutCompat) view, address, branchLayout, branchName, goToCall, goToMap, payResult, pickNumLabel, pickResult, pickUpNumbers);
                                            }else{
                                                throw new NullPointerException("Missing required view with ID: ".concat("pickUpNumbers"));
                                            }
                                        }else{
                                            throw new NullPointerException("Missing required view with ID: ".concat("pickResult"));
                                        }
                                    }else{
                                        throw new NullPointerException("Missing required view with ID: ".concat("pickNumLabel"));
                                    }
                                }else{
                                    throw new NullPointerException("Missing required view with ID: ".concat("payResult"));
                                }
                            }else{
                                throw new NullPointerException("Missing required view with ID: ".concat("goToMap"));
                            }
                        }else{
                            throw new NullPointerException("Missing required view with ID: ".concat("goToCall"));
                        }
                    }else{
                        throw new NullPointerException("Missing required view with ID: ".concat("branchName"));
                    }
                }else{
                    throw new NullPointerException("Missing required view with ID: ".concat("branchLayout"));
                }

            }else{
                throw new NullPointerException("Missing required view with ID: ".concat("address"));
            }
        } else {
            // Any other view type inflates the order card the same way, checking eighteen child
            // views in order before building the binding.
            View view = this.activity.getLayoutInflater().inflate(R.layout.item_order_today_info, parent, false);
            AppCompatTextView discountAmount = (AppCompatTextView) view.findViewById(R.id.discountAmount);
            if (discountAmount != null) {
                AppCompatTextView fullReduAmount = (AppCompatTextView) view.findViewById(R.id.fullReduAmount);
                if (fullReduAmount != null) {
                    LinearLayoutCompat fullReduLayout = (LinearLayoutCompat) view.findViewById(R.id.fullReduLayout);
                    if (fullReduLayout != null) {
                        LinearLayoutCompat goodsTitleLayout = (LinearLayoutCompat) view.findViewById(R.id.goodsTitleLayout);
                        if (goodsTitleLayout != null) {
                            AppCompatTextView orderAmount = (AppCompatTextView) view.findViewById(R.id.orderAmount);
                            if (orderAmount != null) {
                                LinearLayoutCompat orderAmountLayout = (LinearLayoutCompat) view.findViewById(R.id.orderAmountLayout);
                                if (orderAmountLayout != null) {
                                    AppCompatTextView orderNum = (AppCompatTextView) view.findViewById(R.id.orderNum);
                                    if (orderNum != null) {
                                        AppCompatTextView orderStatus = (AppCompatTextView) view.findViewById(R.id.orderStatus);
                                        if (orderStatus != null) {
                                            AppCompatTextView orderTime = (AppCompatTextView) view.findViewById(R.id.orderTime);
                                            if (orderTime != null) {
                                                AppCompatTextView orderType = (AppCompatTextView) view.findViewById(R.id.orderType);
                                                if (orderType != null) {
                                                    AppCompatTextView payChannelAmount = (AppCompatTextView) view.findViewById(R.id.payChannelAmount);
                                                    if (payChannelAmount != null) {
                                                        LinearLayoutCompat payChannelLayout = (LinearLayoutCompat) view.findViewById(R.id.payChannelLayout);
                                                        if (payChannelLayout != null) {
                                                            AppCompatTextView randReduAmount = (AppCompatTextView) view.findViewById(R.id.randReduAmount);
                                                            if (randReduAmount != null) {
                                                                LinearLayoutCompat randReduLayout = (LinearLayoutCompat) view.findViewById(R.id.randReduLayout);
                                                                if (randReduLayout != null) {
                                                                    AppCompatTextView realAmount = (AppCompatTextView) view.findViewById(R.id.realAmount);
                                                                    if (realAmount != null) {
                                                                        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
                                                                        if (recycleView != null) {
                                                                            AppCompatTextView redEnveAmount = (AppCompatTextView) view.findViewById(R.id.redEnveAmount);
                                                                            if (redEnveAmount != null) {
                                                                                LinearLayoutCompat redEnveLayout = (LinearLayoutCompat) view.findViewById(R.id.redEnveLayout);
                                                                                if (redEnveLayout != null) {
                                                                                    // Here too the root must be a LinearLayoutCompat.
                                                                                    return new OrderInfoBinding((LinearLayoutCompat) view, discountAmount, fullReduAmount, fullReduLayout, goodsTitleLayout, orderAmount, orderAmountLayout, orderNum, orderStatus, orderTime, orderType, payChannelAmount, payChannelLayout, randReduAmount, randReduLayout, realAmount, recycleView, redEnveAmount, redEnveLayout);
                                                                                } else {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat("redEnveLayout"));
                                                                                }
                                                                            }else{
                                                                                throw new NullPointerException("Missing required view with ID: ".concat("redEnveAmount"));
                                                                            }

                                                                        } else {
                                                                            throw new NullPointerException("Missing required view with ID: ".concat("recycleView"));
                                                                        }

                                                                    } else {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat("realAmount"));
                                                                    }

                                                                } else {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat("randReduLayout"));
                                                                }

                                                            } else {
                                                                throw new NullPointerException("Missing required view with ID: ".concat("randReduAmount"));
                                                            }

                                                        } else {
                                                            throw new NullPointerException("Missing required view with ID: ".concat("payChannelLayout"));
                                                        }

                                                    } else {
                                                        throw new NullPointerException("Missing required view with ID: ".concat("payChannelAmount"));
                                                    }

                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat("orderType"));
                                                }

                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat("orderTime"));
                                            }

                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat("orderStatus"));
                                        }

                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat("orderNum"));
                                    }

                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat("orderAmountLayout"));
                                }

                            }else{
                                throw new NullPointerException("Missing required view with ID: ".concat("orderAmount"));
                            }

                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat("goodsTitleLayout"));
                        }

                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat("fullReduLayout"));
                    }


                }else{
                    throw new NullPointerException("Missing required view with ID: ".concat("fullReduAmount"));
                }

            }else{
                throw new NullPointerException("Missing required view with ID: ".concat("discountAmount"));
            }
        }

    }

    @Override
    public void onEnsureClick(View view) {
        // Call icon: the RxPermissions helper is made once and kept on the activity, CALL_PHONE is
        // requested, RxLife ties the subscription to the activity's lifecycle, and the granted
        // flag goes to onCallPermissionResult.
        if (view.getId() == R.id.goToCall) {
            OrderTodayActivity todayActivity = this.activity;
            if (todayActivity.permissions == null) {
                todayActivity.permissions = new com.tbruyelle.rxpermissions2.RxPermissions(todayActivity);
            }
            ((com.rxjava.rxlife.ObservableLife) todayActivity.permissions.request("android.permission.CALL_PHONE").as(com.rxjava.rxlife.RxLife.as((LifecycleOwner) todayActivity)))
                    .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> todayActivity.onCallPermissionResult(granted));
        }else if (view.getId() == R.id.goToMap) {
            // The tag is set in bindItem; a null tag shows a toast instead of navigating.
            Bean.OrderToday item=(Bean.OrderToday)view.getTag();
            if(item==null){
                AppUtils.showToast("没有档口信息");
            }else{
                // Navigation uses the branch name with the order's lat and lon.
                LocationHelper.navigateTo(item.branch_name,item.lat,item.lon);
            }
        }

    }
}
