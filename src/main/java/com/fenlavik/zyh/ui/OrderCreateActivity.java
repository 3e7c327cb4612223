/*
 * Drives the order confirmation screen. It reads the store, section and optional instant discount
 * from the launch extras, fills the goods lists and prices from StoreCache, then loads red
 * envelope data. It lets the user pick a buy type and pay mode, submits the order through
 * OrderCreatePresenter and follows the payment to its result. Prices flow through totalPrice,
 * which has the instant discount removed once in onCreate, and through refreshPayAmount, which
 * subtracts any chosen ticket and adds any purchased envelope. Envelope choices come back through
 * onNewIntent and are matched by startTime. The paying flag is set when a pay channel opens; it
 * makes onStart post a dialog asking whether payment succeeded, and the pay result callbacks clear
 * it through stopPaying before asking the presenter to check the order status.
 */
package com.fenlavik.zyh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.PayHelper;

import app.adapter.AbstractListAdapter;
import app.adapter.GoodsAdapter;
import app.store.callback.BaseMvpActivity;
import app.store.callback.BaseView;
import app.store.callback.DebouncedClickListener;
import app.store.callback.DialogCancelListener;
import app.store.callback.DialogConfirmListener;
import app.ui.base.dialog.ConfirmDialog;
import app.ui.base.dialog.TipsConfirmDialog;
import app.contract.OrderCreateCallback;
import app.contract.OrderCreatePriceFunction;
import app.contract.OrderCreateTicketCallback;
import app.contract.OrderCreateView;
import app.store.holder.DetailPageBinding;
import app.net.api.ApiClient;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.StoreCache;
import app.common.StoreGroupHolder;
import app.common.UserSession;
import pay.receiver.OnPayActionListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Opened through the router path below. Callers must supply the branchId and section extras, since
 * onCreate throws a NullPointerException when either is missing.
 */
@Route(path = "/app/orderCreate")
public class OrderCreateActivity extends BaseMvpActivity implements OrderCreateView, DebouncedClickListener, DialogConfirmListener,
    DialogCancelListener, UnifyPayListener, OnPayActionListener {
  /**
   * 时间戳<br>
   * 用于校验红包页面返回的数据
   */
  public final long startTime = SystemClock.elapsedRealtime();
  /** 店铺id */
  public String branchId;
  /** 已选商品 */
  public List<Bean.StoreGood> goods;
  /** 总金额 */
  public Double totalPrice;
  /** 支付金额 */
  public double payAmount;
  /** 购买类型 */
  public int buyType;
  /**
   * Section passed in at launch. Its store_key selects the StoreCache entry for prices and goods,
   * use_discount gates the red envelope offers and is forwarded to the envelope pages, and
   * ticket_msg is shown as the purchase hint.
   */
  public Bean.Section section;
  /** 使用的普通红包 */
  public Bean.Ticket ticket;
  /** 立减 */
  public Bean.MoneySub moneySub;
  /** 红包信息 */
  public Bean.TicketMsg ticketMsg;
  /** 可购买的红包 */
  public Bean.SellingTicket sellingTicket;
  /** 支付方式 */
  public int selectedPayMode;
  /** 标记正在支付中 */
  public boolean paying;
  /** 下单确认对话框 */
  public TipsConfirmDialog confirmDialog;
  /** 支付进行对话框 */
  public ConfirmDialog payingDialog;
  /** 延迟显示支付对话框的任务 */
  public Runnable payStatusRunnable;
  /** Request code of the payment screen opened after 支付失败 */
  public static final int PAY_AGAIN = 11;

  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
    // Inflated without attaching to the parent. The methods below cast this.binding back to
    // DetailPageBinding to reach the views.
    return DetailPageBinding.bind(inflater.inflate(R.layout.activity_order_create, parent, false));
  }

  /**
   * Loads the user's red envelope list, both for pull-to-refresh and for the delayed first load
   * from onCreate. Without a logged-in user (getUserIdOrPrompt returns null) or a presenter it
   * does nothing. The response is mapped by OrderCreatePriceFunction with the order amount, bound
   * to the presenter's lifecycle on the main thread, and delivered to OrderCreateTicketCallback.
   */
  @Override
  public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    String userId = UserSession.getUserIdOrPrompt(this);
    if (userId == null || presenter == null) return;

    OrderCreatePresenter presenter = (OrderCreatePresenter) this.presenter;
    // Unboxing is safe from null here because onCreate replaces a null cached total with 0 before
    // scheduling this call. The price is read at request time and handed to the mapping function
    // as a plain value.
    double amount = totalPrice;
    Map<String, Object> map = CMD.UserTicketCMD(userId, 1);
    ((com.rxjava.rxlife.ObservableLife) ApiClient.Holder.INSTANCE.getUserTicketList(map).map(new OrderCreatePriceFunction(amount))
        .as(com.rxjava.rxlife.RxLife.asOnMain(presenter))).subscribe(new OrderCreateTicketCallback(presenter, userId));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DetailPageBinding binding = (DetailPageBinding) this.binding;
    String title = super.getString("title", "订单确认");
    layoutHolder.title.setText(title);

    boolean openAdvance = super.getBoolean("openAdvance");
    // Both extras are mandatory. requireNonNull throws at once rather than failing later in the
    // StoreCache lookups that use section.store_key.
    this.branchId = Objects.requireNonNull(super.getStringOrNull("branchId"));
    this.section = Objects.requireNonNull(super.getParcelable("section"));
    this.moneySub = super.getParcelable("moneySub");    // 允许为空
    // Starts from the cached total for the section.
    this.totalPrice = StoreCache.getStoreTotalPrice(section);
    if(totalPrice == null) totalPrice = 0.0D;

    // Without an instant discount, its row and divider are hidden and the label is cleared.
    if(moneySub == null) {
      binding.secondDivider.setVisibility(View.GONE);
      binding.firstFrame.setVisibility(View.GONE);
      binding.fourthLabel.setText(null);
    } else {
      // The instant discount is removed from totalPrice here, once; refreshPayAmount only adds
      // sub_price back into the 已优惠 figure. For example, a cached 30 with sub_price 5 gives
      // totalPrice 25 and fourthLabel -¥5.
      totalPrice = totalPrice - moneySub.sub_price;
      binding.fourthLabel.setText("-¥" + AppUtils.formatPriceShort(moneySub.sub_price));

      binding.secondDivider.setVisibility(View.VISIBLE);
      binding.firstFrame.setVisibility(View.VISIBLE);
    }
    // First price pass. No ticket or purchase is known yet, so with totalPrice 25 both the payable
    // and due labels show 25 as formatted by formatPrice.
    refreshPayAmount(totalPrice);

    // 预定界面
    if(openAdvance) {
      // Advance orders show a single list. The advanceType extra chooses which category is priced
      // and listed, the summary row is hidden, and the agreement controls give way to a 温馨提示
      // heading.
      binding.summaryRow.setVisibility(View.GONE);
      String type = super.getStringOrNull("advanceType");
      bindTypePrice(type, binding.secondLabel);
      bindGoodList(type, "订单", binding.firstList, binding.thirdLabel);

      binding.twelfthLabel.setTextColor(0xFFE64D4B);
      binding.agreeCheckBox.setVisibility(View.GONE);
      binding.eleventhLabel.setVisibility(View.GONE);
      binding.twelfthLabel.setText("温馨提示");

      // Type 1 also hides the first divider and the detail row inside setBuyType.
      setBuyType(1);
    } else {
      // Normal orders show both the breakfast and lunch categories.
      binding.summaryRow.setVisibility(View.VISIBLE);
      bindTypePrice("breakfast", binding.firstLabel);
      bindTypePrice("lunch", binding.secondLabel);
      bindGoodList("breakfast", "订单", binding.secondList, binding.sixthLabel);
      bindGoodList("lunch", "预定订单", binding.firstList, binding.thirdLabel);

      binding.headerText.setVisibility(View.GONE);
      // summaryRow was just made visible, so this reads its state after the bindGoodList calls,
      // which hide the parent view of any empty list. If that left summaryRow gone, the order is
      // set to type 2 and the detail row is hidden.
      if(binding.summaryRow.getVisibility() != View.GONE) {
        setBuyType(0);
      } else {
        binding.firstDivider.setVisibility(View.GONE);
        binding.detailRow.setVisibility(View.GONE);
        setBuyType(2);
      }
    }
    // Pay mode defaults to the wechatPay entry (6). selectPayMode ignores it if that mode is
    // unavailable, which leaves selectedPayMode at 0.
    selectPayMode(6);

    // The envelope load starts a little after creation, showing a loading text, and showLoading(boolean)
    // ends it.
    layoutHolder.refreshLayout.postDelayed(()->{
      // 加载红包信息
      showLoading("加载中...");
      // Calls onRefresh directly, so this load is subject to the same login and presenter checks.
      onRefresh(layoutHolder.refreshLayout);
    }, 250L);

    // Clicks go through onEnsureClick. redEnveBuy is wired later, in showSellingTicket, and only
    // when buying is offered.
    binding.sceneBuy.setOnClickListener(this);
    binding.reserveBuy.setOnClickListener(this);
    binding.wechatPay.setOnClickListener(this);
    binding.unionPay.setOnClickListener(this);
    binding.sandPay.setOnClickListener(this);

    binding.redEnveUseLayout.setOnClickListener(this);
    binding.confirm.setOnClickListener(this);
  }

  /**
   * Dispatches by view id. Buy-type and pay-mode buttons only update state and views. The envelope
   * entries open other screens and pass startTime, so their results can be matched in onNewIntent.
   * Confirm validates the order and then either submits it or asks first.
   */
  @Override
  public void onEnsureClick(View v) {
    if(v.getId() == R.id.sceneBuy) {
      // 现场购买
      setBuyType(0);
    } else if(v.getId() == R.id.reserveBuy) {
      // 预订购买
      setBuyType(2);
    } else if(v.getId() == R.id.wechatPay) {
      // 微信支付
      selectPayMode(6);
    } else if(v.getId() == R.id.unionPay) {
      // 银联支付
      selectPayMode(601);
    } else if(v.getId() == R.id.sandPay) {
      // 杉德支付
      selectPayMode(8);
    } else if(v.getId() == R.id.redEnveUseLayout) {
      // 红包选择
      UiUtils.buildRoute("/app/redEnveSelect")
          .withInt("useDiscount", section.use_discount)
          .withDouble("orderAmount", totalPrice)
          .withParcelable("ticketMsg", ticketMsg)
          .withLong("timeStamp", startTime)
          .navigation();
    } else if(v.getId() == R.id.redEnveBuy) {
      // 红包购买
      if(ticketMsg != null && sellingTicket != null) UiUtils
          .buildRoute("/app/redEnveDetail")
          .withInt("useDiscount", section.use_discount)
          .withParcelable("sellingTicket", sellingTicket)
          .withDouble("orderAmount", totalPrice)
          .withParcelable("ticketMsg", ticketMsg)
          .withLong("timeStamp", startTime)
          .navigation();
    } else if (v.getId() == R.id.confirm) {
      // Confirm requires a logged-in user and a presenter before anything else.
      String userId = UserSession.getUserIdOrPrompt(this);
      if(userId == null || presenter == null) return;

      // goods is filled on the first confirm with every good across all categories of the
      // section's cache entry. Later confirms reuse that list, since it is no longer null.
      if(goods == null) {
        StoreCache.StoreEntry entry = StoreCache.storeCache.get(section.store_key);
        // A missing or empty entry yields an empty list, which the check below rejects with a
        // toast.
        if(entry == null || entry.types.isEmpty()) goods = Collections.emptyList();
        else {
          goods = new ArrayList<>();
          for (StoreCache.TypeEntry value : entry.types.values()) {
            goods.addAll(value.goods.values());
          }
        }
      }
      // 订单商品为空弹出通知
      if(AppUtils.isEmptyCollection(goods)) {
        AppUtils.showToast("错误状态：未选购商品");
        return;
      }

      // 支付方式不可用时不处理
      if(!AppUtils.isPaymentAvailable(selectedPayMode)) return;

      // 非新用户直接下单
      if(ticketMsg != null && !ticketMsg.newUser) {
        // Users that ticketMsg marks as not new skip the confirmation dialog. A null ticketMsg,
        // for example before envelopes have loaded, falls through to the counted prompt.
        submitOrder();
        return;
      }
      SharedPreferences sp = UserSession.getPrefs();
      // orderCount counts confirmation prompts and is stored in the user prefs. Stored values 0, 1
      // and 2 show the dialog and become 1, 2 and 3; from 3 on, the order is submitted without
      // asking.
      int orderCount = sp.getInt("orderCount", 0);
      if(orderCount >= 3) {
        submitOrder();
        return;
      }
      // The count is saved before buyType is checked, so an unmatched buyType still uses up a
      // prompt while showing nothing.
      sp.edit().putInt("orderCount", orderCount + 1).apply();

      CharSequence title, content;
      // Dialog text follows buyType: 1 is an advance order, 2 a reserve purchase and 0 an on-site
      // purchase. Confirming the dialog calls submitOrder from onDialogConfirm.
      if(buyType == 1) {
        title = "确定进行【预定】吗？";
        content = "支付成功后需在下一个工作日配送后再次扫码取货";
      } else if(buyType == 2) {
        title = "确定进行【预定购买】吗？";
        content = "支付成功后需再次扫码取货";
      } else if(buyType == 0) {
        title = "确定进行【现场购买】吗？";
        content = "支付成功后直接取货";
      } else return;

      showConfirmDialog(title, content);
    }
  }

  /**
   * While paying is set, the paying dialog is posted 250 ms after the screen starts again. A pay
   * result callback arriving within that window removes the post through stopPaying, so the dialog
   * never appears.
   */
  @Override
  public void onStart() {
    super.onStart();
    // 判断支付状态
    if(!paying) return;

    if(payStatusRunnable == null) {
      // The runnable is created once and reused, so stopPaying removes exactly the instance that
      // was posted.
      payStatusRunnable = this::showPayingDialog;
    }
    ((DetailPageBinding) binding).rootLayout.postDelayed(payStatusRunnable, 250L);
  }

  @Override
  public BasePresenter createPresenter() {
    // Order and ticket calls elsewhere cast this presenter back to OrderCreatePresenter.
    return new OrderCreatePresenter();
  }

  /**
   * 停止支付, 取消延迟任务并关闭对话框
   */
  public final void stopPaying() {
    // Once the flag is cleared, further calls return here and touch neither the runnable nor the
    // dialog.
    if(!paying) return;
    // 清除支付标记
    paying = false;

    // 取消延迟显示对话框的任务
    Runnable runnable = payStatusRunnable;
    if(runnable != null) {
      ((DetailPageBinding) binding).rootLayout.removeCallbacks(runnable);
    }
    // 关闭支付对话框
    if(payingDialog != null) payingDialog.dismiss();
  }

  /**
   * 显示【支付进行中】对话框
   */
  public final void showPayingDialog() {
    // Checks the flag again, so a post that still runs after the payment ended shows nothing.
    if(!paying) return;
    // 初始化对话框
    if(payingDialog == null) {
      // Built on first use and kept. Both listeners point back here, so its buttons land in
      // onDialogConfirm and onDialogCancel.
      payingDialog = new ConfirmDialog(this);
      payingDialog.listener = this;
      payingDialog.cancelListener = this;
    }
    // 显示对话框
    payingDialog.show();

    // 修改标题文本
    payingDialog.binding.confirmText.setText("支付进行中...");
    // 修改取消按钮文本
    payingDialog.binding.cancel.setText("支付失败");
    // 修改确认按钮文本
    payingDialog.binding.confirm.setText("支付成功");
  }

  /**
   * Shared by both dialogs, which are told apart by identity. The order dialog submits the order;
   * the paying dialog's 支付成功 button stops the payment and queries the server with the pending
   * order number.
   */
  @Override
  public void onDialogConfirm(Dialog dialog) {
    if(confirmDialog == dialog) {
      submitOrder();
    } else if(payingDialog == dialog) {
      stopPaying();

      if(presenter == null) return;
      OrderCreatePresenter presenter = (OrderCreatePresenter) this.presenter;
      BaseView view = presenter.getView();
      if(view == null) return;

      // pendingOrder holds the order the presenter created. Without an order_no there is nothing
      // to query, so loading is closed and a toast is shown.
      Bean.CreateOrderMsg msg = presenter.pendingOrder;
      if(msg == null || TextUtils.isEmpty(msg.order_no)) {
        view.dismissLoading();
        AppUtils.showToast("下单失败, order_no为空");
        return;
      }
      // The loading text stays while paySuccess runs. delay holds the reply for one second before
      // OrderCreateCallback receives it, and the whole chain is bound to the presenter's lifecycle
      // on the main thread.
      view.showLoading("查询支付...");

      ((com.rxjava.rxlife.ObservableLife) ApiClient.Holder.INSTANCE.paySuccess(CMD.OrderNoCMD(msg.order_no))
          .delay(1L, TimeUnit.SECONDS)
          .as(com.rxjava.rxlife.RxLife.asOnMain(presenter))).subscribe(new OrderCreateCallback(presenter));
    }
  }

  /**
   * Only the paying dialog reacts here. For 支付失败 with a pending order, the order number, prepay id
   * and formatted amount go to /app/orderPayment, whose RESULT_OK comes back to onActivityResult
   * under PAY_AGAIN.
   */
  @Override
  public void onDialogCancel(Dialog dialog) {
    if(dialog == payingDialog) stopPaying();
    // 支付失败: the order stays unpaid and is paid again on the payment screen
    Bean.CreateOrderMsg msg = presenter == null ? null : ((OrderCreatePresenter) presenter).pendingOrder;
    if(dialog == payingDialog && msg != null) {
      // branchName comes from an optional sellMsg extra and is null when that extra is absent.
      Bean.SellMsg sellMsg = super.getParcelable("sellMsg");
      UiUtils.buildRoute("/app/orderPayment")//
          .withString("orderNo", msg.order_no)//
          .withString("prePayId", msg.prepayid)//
          .withString("orderAmount", AppUtils.formatPriceShort(msg.order_money))//
          .withString("branchName", sellMsg == null ? null : sellMsg.name)//
          .navigation(this, PAY_AGAIN);
    }
  }

  /**
   * Reuses one TipsConfirmDialog with only a confirm listener attached, which routes to
   * onDialogConfirm and on to submitOrder.
   */
  public final void showConfirmDialog(CharSequence title, CharSequence content) {
    if(confirmDialog == null) {
      confirmDialog = new TipsConfirmDialog(this);
      confirmDialog.listener = this;
    }
    confirmDialog.show();
    confirmDialog.binding.confirmText.setText(title);
    confirmDialog.binding.tipsText.setText(content);
  }

  /**
   * 绑定套餐分类价格
   *
   * @param typeValue 套餐分类值
   * @param moneyView 金额视图
   */
  public final void bindTypePrice(final String typeValue, final TextView moneyView) {
    // Writes into the shared StoreGroupHolder.storeGroup object, so its type and store_key
    // afterwards hold the last category bound.
    Bean.StoreGroup key = StoreGroupHolder.storeGroup;
    key.type = typeValue;
    key.store_key = section.store_key;
    StoreCache.StoreEntry entry = StoreCache.storeCache.get(key.store_key);
    Double rate = null;
    if(entry != null && !entry.types.isEmpty()) {
      StoreCache.TypeEntry type = entry.types.get(key.type);
      // A category counts only when it has goods; a missing entry, a missing category or empty
      // goods all show 0. For example, a lunch category with goods and totalPrice 12 shows ¥
      // followed by formatPrice(12).
      if(type != null && !type.goods.isEmpty()) rate = type.totalPrice;
    }
    if(rate == null) rate = 0.0D;
    String money = AppUtils.formatPrice(rate);
    moneyView.setText(AppUtils.getThreadBuilder().append("¥").append(money).toString());
  }

  /**
   * 绑定套餐商品列表<p>
   *
   * @param typeValue  套餐分类值
   * @param nameSuffix 套餐名称后缀
   * @param list       列表视图
   * @param typeName   套餐名称视图
   */
  public final void bindGoodList(final String typeValue, final String nameSuffix, final RecyclerView list,
                                 final TextView typeName) {
    List<Bean.StoreGood> goods;
    // Uses the same shared key and lookup as bindTypePrice. Found goods are copied into a new
    // ArrayList before they reach the adapter.
    Bean.StoreGroup key = StoreGroupHolder.storeGroup;
    key.type = typeValue;
    key.store_key = section.store_key;
    StoreCache.StoreEntry entry = StoreCache.storeCache.get(key.store_key);

    if(entry != null && !entry.types.isEmpty()) {
      StoreCache.TypeEntry type = entry.types.get(key.type);
      if(type != null && !type.goods.isEmpty()) goods = new ArrayList<>(type.goods.values());
      else goods = Collections.emptyList();
    } else goods = Collections.emptyList();

    int count = AppUtils.sizeOf(goods);
    // An empty category hides the list's parent view and leaves the heading and adapter untouched;
    // onCreate reads summaryRow's visibility afterwards.
    if(count <= 0) {
      ((View) list.getParent()).setVisibility(View.GONE);
      return;
    }
    // The heading is the first good's type_name plus the suffix, so a type_name X with 订单 reads
    // X订单.
    Bean.StoreGood good = goods.get(0);
    typeName.setText(AppUtils.getThreadBuilder()//
        .append(good.type_name).append(nameSuffix).toString());

    AbstractListAdapter adapter = new GoodsAdapter(this);
    list.setLayoutManager(new LinearLayoutManager(App.instance));
    list.setHasFixedSize(true);
    list.setItemAnimator(null);
    list.setAdapter(adapter);

    // 指定大小
    ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
    // Height is fixed to count × marginLarge; for example, 3 goods give 3 × marginLarge. The list
    // is sized from the item count rather than measured, which is why setHasFixedSize is set.
    layoutParams.height = count * UiUtils.marginLarge;
    list.setLayoutParams(layoutParams);

    // The list is submitted with no completion callback.
    adapter.differ.submitList(goods, null);
  }

  /**
   * 设置购买类型
   */
  public final void setBuyType(final int type) {
    // Records the type used by the confirm dialog text and sent with the order. For 0 and 2, the
    // button of the current choice is disabled so only the other can be tapped. Type 1 leaves both
    // buttons alone and hides the divider and detail row; any other value only sets buyType.
    DetailPageBinding binding = (DetailPageBinding) this.binding;
    buyType = type;
    if(type == 0) {
      // 现场购买
      binding.sceneBuy.setEnabled(false);
      binding.reserveBuy.setEnabled(true);
    } else if(type == 2) {
      // 预定购买
      binding.sceneBuy.setEnabled(true);
      binding.reserveBuy.setEnabled(false);
    } else if(type == 1) {
      // 预定
      // 隐藏行
      binding.firstDivider.setVisibility(View.GONE);
      binding.detailRow.setVisibility(View.GONE);
    }
  }

  /**
   * 设置支付方式
   */
  public final void selectPayMode(final int payType) {
    // 只处理可用的支付方式
    if(!AppUtils.isPaymentAvailable(payType)) return;
    // An unavailable mode has already returned, so the previous selection stays. Modes 6, 601 and
    // 8 mark their own view and hide the other check marks; any other available value is stored
    // without view changes.
    DetailPageBinding binding = (DetailPageBinding) this.binding;
    selectedPayMode = payType;
    if(payType == 6) {
      // 微信支付
      binding.sandPay.setSelected(false);
      binding.sandSelected.setVisibility(View.GONE);
      binding.unionPay.setSelected(false);
      binding.unionSelected.setVisibility(View.GONE);
      binding.wechatPay.setSelected(true);
      binding.wechatSelected.setVisibility(View.VISIBLE);
    } else if(payType == 601) {
      // 银联支付
      binding.sandPay.setSelected(false);
      binding.sandSelected.setVisibility(View.GONE);
      binding.unionPay.setSelected(true);
      binding.unionSelected.setVisibility(View.VISIBLE);
      binding.wechatPay.setSelected(false);
      binding.wechatSelected.setVisibility(View.GONE);
    } else if(payType == 8) {
      // 杉德支付
      binding.sandPay.setSelected(true);
      binding.sandSelected.setVisibility(View.VISIBLE);
      binding.unionPay.setSelected(false);
      binding.unionSelected.setVisibility(View.GONE);
      binding.wechatPay.setSelected(false);
      binding.wechatSelected.setVisibility(View.GONE);
    }
  }

  /**
   * Recomputes the due amount from totalFee (totalPrice, already net of the instant discount) and
   * the envelope state, stores payAmount for submitOrder, and refreshes four labels. Example:
   * totalFee 30, a ticket of 5, and a purchased envelope with fee 10, price 8 and use set give
   * ticketAmount 13, goods share 17, payAmount 27, and saved 13 plus any sub_price.
   */
  public final void refreshPayAmount(double totalFee) {
    DetailPageBinding binding = (DetailPageBinding) this.binding;
    double payAmount = 0D, ticketAmount = 0D;

    // Buying an envelope adds its fee to the payment. Its price counts as a discount only when it
    // is also used.
    if(sellingTicket != null && sellingTicket.buy) {
      double rechargeAmount = sellingTicket.fee;
      if(sellingTicket.use) ticketAmount += sellingTicket.price;
      payAmount += rechargeAmount;
      String recharge = AppUtils.formatPrice(rechargeAmount);
      binding.tenthLabel.setText(AppUtils.getThreadBuilder()//
          .append("包含红包购买").append(recharge).append("元")//
          .toString());
    } else {
      // 需要重置文本为null
      binding.tenthLabel.setText(null);
    }
    if(ticket != null) ticketAmount += ticket.price;
    // Discounts never make the goods share negative: with totalFee 10 and discounts of 13, it
    // shows ¥0 and adds nothing.
    if(totalFee > ticketAmount) {
      double money = totalFee - ticketAmount;
      payAmount += money;
      String usable = AppUtils.formatPrice(money);
      binding.fifthLabel.setText(AppUtils.getThreadBuilder().append("¥").append(usable).toString());
    } else {
      binding.fifthLabel.setText("¥0");
    }
    this.payAmount = payAmount;

    if(payAmount > 0) {
      String due = AppUtils.formatPrice(payAmount);
      binding.seventhLabel.setText(AppUtils.getThreadBuilder().append("¥").append(due).toString());
    } else {
      binding.seventhLabel.setText("¥0");
    }
    // The instant discount is already out of totalFee, so it enters only this saved figure.
    double saved = ticketAmount;
    if(moneySub != null) saved += moneySub.sub_price;
    String discount = AppUtils.formatPrice(saved);
    binding.thirteenthLabel.setText(AppUtils.getThreadBuilder()//
        .append("已优惠").append(discount).append("元")//
        .toString());
  }

  /**
   * Takes the loaded envelope data, drops any chosen ticket, stores the new info and picks one of
   * three displays before repricing.
   */
  @Override
  public void showSellingTicket(Bean.SellingTicket sellingInfo, Bean.TicketMsg ticketMsg) {
    DetailPageBinding binding = (DetailPageBinding) this.binding;
    ticket = null;
    this.ticketMsg = ticketMsg;
    sellingTicket = sellingInfo;
    // Offers appear only when the section's use_discount is 0 and discount_num is 1; otherwise the
    // purchase entry is hidden.
    if(section.use_discount == 0 && ticketMsg != null && ticketMsg.discount_num == 1) {
      Bean.Ticket minTicket = ticketMsg.minTicket;
      // When there is a best usable ticket, its price is shown and the purchase entry is visible
      // but not clickable.
      if(minTicket != null) {
        String price = AppUtils.formatPriceShort(minTicket.price);
        binding.ninthLabel.setText(null);
        binding.eighthLabel.setText(AppUtils.getThreadBuilder()//
            .append("最大可用红包").append(price).append("元")//
            .toString());

        binding.redEnveBuy.setVisibility(View.VISIBLE);
        binding.redEnveBuy.setOnClickListener(null);
        binding.redEnveBuy.setClickable(false);
      } else if(ticketMsg.buy_vip == 1 && sellingInfo != null && sellingInfo.num > 0
          && (TextUtils.isEmpty(ticketMsg.vip_condition_price)
          || !(AppUtils.parseNumber(ticketMsg.vip_condition_price) >= totalPrice))) {
        // Purchase is offered when buy_vip is 1, envelopes are on sale, and vip_condition_price is
        // empty or parses below totalPrice. With a condition of 20, a total of 25 gets the offer
        // and a total of 15 does not.
        binding.ninthLabel.setText("暂无可用红包");
        binding.eighthLabel.setText(section.ticket_msg);

        binding.redEnveBuy.setVisibility(View.VISIBLE);
        binding.redEnveBuy.setOnClickListener(this);
        binding.redEnveBuy.setClickable(true);
      } else {
        binding.ninthLabel.setText("暂无可用红包");
        binding.eighthLabel.setText(null);
        binding.redEnveBuy.setVisibility(View.GONE);
        binding.redEnveBuy.setOnClickListener(null);
        binding.redEnveBuy.setClickable(false);
      }
    } else {
      binding.ninthLabel.setText("暂无可用红包");
      binding.eighthLabel.setText(null);
      binding.redEnveBuy.setVisibility(View.GONE);
      binding.redEnveBuy.setOnClickListener(null);
      binding.redEnveBuy.setClickable(false);
    }
    // ticket was cleared above, so the repriced amount no longer includes an earlier selection.
    refreshPayAmount(totalPrice);
  }

  @Override
  public void openUnionPay(String msg) {
    // openUnionPay, openSandPay and openWeChatPay all mark the payment as running, so the next onStart
    // offers the paying dialog.
    paying = true;
    PayHelper.payUnion(this, msg);
  }

  /**
   * Result callback of OnPayActionListener. The payment is stopped first, and only a response code
   * that PayHelper.isSandPaySuccess accepts starts the order status check.
   */
  @Override
  public void onPayResult(String orderId, String respCode) {
    stopPaying();
    // 先检查是否支付成功
    boolean flag = PayHelper.isSandPaySuccess(respCode);
    if(flag && presenter != null) {
      //开始查询支付结果
      ((OrderCreatePresenter) presenter).checkOrderStatus();
    }
  }

  @Override
  public void showLoading(boolean success) {
    // Ends the pull refresh at once with the given success flag. It also closes any loading
    // dialog, such as the one opened before the first envelope load.
    layoutHolder.refreshLayout.finishRefresh(0, success, false);
    dismissLoading();
  }

  @Override
  public void openSandPay(final String sandBaoPayInfo) {
    paying = true;
    PayHelper.paySand(this, this, sandBaoPayInfo);
  }

  @Override
  public void openWeChatPay(final String appPayRequest) {
    paying = true;
    PayHelper.payWeChat(appPayRequest, this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the PayHelper union request code stops the payment here. isUnionPaySuccess is consulted
    // for any request code, and a RESULT_OK from the payment screen also leads to
    // checkOrderStatus.
    if(requestCode == PayHelper.UNION_PAY_REQUEST_CODE) stopPaying();
    boolean success = PayHelper.isUnionPaySuccess(requestCode, data);
    if(success && presenter != null) ((OrderCreatePresenter) presenter).checkOrderStatus();
    // paid on the payment screen: on to the boxes as after a paid order
    if(requestCode == PAY_AGAIN && resultCode == RESULT_OK && presenter != null)
      ((OrderCreatePresenter) presenter).checkOrderStatus();
  }

  @Override
  public void onDestroy() {
    // Pay resources are released before the activity's own teardown.
    PayHelper.releasePay();
    super.onDestroy();
  }

  /**
   * Posts navigation to /app/orderToday 250 ms later with the picked boxes and branchId. The
   * buyType sent is this parameter, not the field.
   */
  @Override
  public void showBoxGoods(final ArrayList<Bean.BoxGood> pick, final int buyType, final int branchType) {
    ((DetailPageBinding) binding).rootLayout.postDelayed(/* 延迟ui切换 */()->//
        UiUtils.buildRoute("/app/orderToday")//
            .withParcelableArrayList("pick", pick)//
            .withString("branchId", branchId)// 店铺id
            .withInt("branchType", branchType)//
            .withInt("buyType", buyType)//
            .navigation(), 250L);
  }

  /**
   * 提交订单
   */
  public final void submitOrder() {
    // Needs a logged-in user and a presenter; otherwise nothing is sent and no loading text is
    // shown.
    String userId = UserSession.getUserIdOrPrompt(this);
    if(userId == null || presenter == null) return;

    showLoading("下单中...");
    // Without a ticket, an empty code is sent.
    String ticketCode = ticket != null ? ticket.discount_card : "";
    // With an envelope purchase, its count, price, fee and use flag (1 or 0) are sent as strings;
    // otherwise all four are 0. payAmount is whatever refreshPayAmount last computed, and goods
    // was filled by the confirm path.
    if(sellingTicket != null && sellingTicket.buy) {
      OrderCreatePresenter presenter = (OrderCreatePresenter) this.presenter;
      presenter.createOrder(userId, branchId, goods, buyType, selectedPayMode, payAmount, ticketCode,
          String.valueOf(sellingTicket.num), String.valueOf(sellingTicket.price), String.valueOf(sellingTicket.fee),
          String.valueOf(sellingTicket.use ? 1 : 0));
    } else {
      OrderCreatePresenter presenter = (OrderCreatePresenter) this.presenter;
      presenter.createOrder(userId, branchId, goods, buyType, selectedPayMode, payAmount, ticketCode,
          "0", "0", "0", "0");
    }
  }

  /**
   * Receives results from the envelope pages, identified by the tag extra. A timeStamp other than
   * startTime means the result belongs to another launch and is ignored. Any other tag returns
   * without repricing.
   */
  @Override
  public void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    if(intent == null || presenter == null) return;
    DetailPageBinding binding = (DetailPageBinding) this.binding;
    final String tag = intent.getStringExtra("tag");
    if("/app/redEnveSelect".equals(tag)) {
      if(intent.getLongExtra("timeStamp", 0L) != startTime) return;
      // Both values are replaced, so a result without a ticket clears the chosen one.
      this.ticketMsg = intent.getParcelableExtra("ticketMsg");
      this.ticket = intent.getParcelableExtra("ticket");
      boolean isNotUse = intent.getBooleanExtra("ticketNoUse", false);
      // Picking an ordinary ticket turns off use of a purchased envelope, so only one discount
      // applies.
      if(sellingTicket != null) sellingTicket.use = false;// 忽略购买使用
      // The label shows the ticket's price when one is used, 暂无可用红包 when none came back, and
      // 暂不使用红包 when the user declined.
      if(ticket != null && !isNotUse) {
        String value = AppUtils.formatPriceShort(ticket.price);
        binding.ninthLabel.setText(AppUtils.getThreadBuilder()//
            .append("-¥").append(value).append("  ")//
            .toString());
      } else if(!isNotUse) binding.ninthLabel.setText("暂无可用红包");
      else binding.ninthLabel.setText("暂不使用红包");
      // 价格刷新
    } else if("/app/redEnveDetail".equals(tag)) {
      if(intent.getLongExtra("timeStamp", 0L) != startTime) return;
      // Both extras are required here; a missing one throws.
      this.ticketMsg = (Bean.TicketMsg) Objects.requireNonNull(intent.getParcelableExtra("ticketMsg"));
      this.sellingTicket = (Bean.SellingTicket) Objects.requireNonNull(//
          intent.getParcelableExtra("sellingTicket"));
      // 未购买时不使用
      if(!sellingTicket.buy) sellingTicket.use = false;
      // Buying and using the envelope replaces any ordinary ticket, so only the envelope's price
      // is discounted.
      if(sellingTicket.buy && sellingTicket.use) {
        // 购买并使用
        String price = AppUtils.formatPriceShort(sellingTicket.price);
        binding.ninthLabel.setText(AppUtils.getThreadBuilder()//
            .append("-¥").append(price).append("  ")//
            .toString());
        this.ticket = null;
      } else if(!sellingTicket.buy) {
        // 不购买不使用
        if(ticket == null) binding.ninthLabel.setText("暂无可用红包");
        // 有普通红包使用普通红包
      } else {
        // 购买不使用
        binding.ninthLabel.setText("暂不使用红包");
      }
    } else return;
    // 红包价格刷新
    refreshPayAmount(totalPrice);
  }

  @Override
  public void onResult(String resultCode, String resultInfo) {
    stopPaying();
    // 先检查是否支付成功
    boolean flag = PayHelper.isUnifyPaySuccess(resultCode, resultInfo);
    if(flag && presenter != null) {
      //开始查询支付结果
      ((OrderCreatePresenter) presenter).checkOrderStatus();
    }
  }
}
