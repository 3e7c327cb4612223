/*
 * Shows one envelope pack on sale for an order and lets the user mark it bought or used. onCreate
 * reads the order context from the extras and writes the pack's description. Clicks then flip the
 * buy and use flags on sellingTicket in place, and showChoice redraws both controls from those
 * flags. Tapping the layout sends the same ticketMsg and sellingTicket objects back to order
 * creation and closes the screen.
 */
package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.adapter.TicketAdapter;
import app.common.AppUtils;
import app.common.UiUtils;
import app.contract.RedEnveDetailView;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.store.holder.CheckCardBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.RedEnveDetailPresenter;
import com.fenlavik.zyh.http.protocol.Bean;

/**
 * 购买红包<br>
 * Shows the envelope pack on sale; the card marks it bought (buy), the check box uses one of it on
 * this order (use). The choice goes back to /app/orderCreate with tag, timeStamp, ticketMsg and
 * sellingTicket.
 */
@Route(path = "/app/redEnveDetail")
public class RedEnveDetailActivity extends BaseMvpActivity implements RedEnveDetailView, DebouncedClickListener {

    /**
     * Its buy and use flags are all the state this screen shows, and the clicks keep this rule:
     * use is true only while buy is true.
     */
    public Bean.SellingTicket sellingTicket;
    public Bean.TicketMsg ticketMsg;
    /**
     * useDiscount, orderAmount and ticketMsg are only read by the usability check made when the
     * check box is turned on.
     */
    public int useDiscount;
    public double orderAmount;
    /** 订单页的时间戳，原样返回 */
    public long timeStamp;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_red_enve_detail, parent, false);
        return new CheckCardBinding((ConstraintLayout) view, view.findViewById(R.id.checkBox), view.findViewById(R.id.text),
                view.findViewById(R.id.layout), view.findViewById(R.id.checkIcon), view.findViewById(R.id.imageOne),
                view.findViewById(R.id.card));
    }

    @Override
    public BasePresenter createPresenter() {
        return new RedEnveDetailPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckCardBinding binding = (CheckCardBinding) this.binding;
        layoutHolder.title.setText(getString("title", "购买红包"));
        setRefreshEnabled(false);

        useDiscount = getInt("useDiscount");
        orderAmount = getDouble("orderAmount");
        ticketMsg = getParcelable("ticketMsg");
        timeStamp = getLong("timeStamp");
        // The lines that follow read sellingTicket's fields with no null check, so the screen
        // cannot open without this extra.
        sellingTicket = getParcelable("sellingTicket");

        String condition;
        // An empty condition price gives "无门槛". Otherwise the price is parsed, shortened and
        // wrapped as "大于…元可用".
        if (TextUtils.isEmpty(sellingTicket.condition_price)) {
            condition = "无门槛";
        } else {
            String price = AppUtils.formatPriceShort(AppUtils.parseNumber(sellingTicket.condition_price));
            condition = AppUtils.getThreadBuilder().append("大于").append(price).append("元可用").toString();
        }
        binding.text.setText(AppUtils.getThreadBuilder()
                .append(sellingTicket.num).append("个").append(AppUtils.formatPriceShort(sellingTicket.price)).append("元红包，")
                .append(condition).append("，售价¥").append(AppUtils.formatPrice(sellingTicket.fee)).toString());
        // Draws the flags as they came in, so a pack the order page had already bought or used
        // shows as chosen.
        showChoice();

        binding.card.setOnClickListener(this);
        binding.checkBox.setOnClickListener(this);
        binding.layout.setOnClickListener(this);
    }

    /**
     * 显示购买与使用状态
     */
    public final void showChoice() {
        CheckCardBinding binding = (CheckCardBinding) this.binding;
        // Resource 0 clears the image, so an unbought pack shows no mark.
        binding.imageOne.setImageResource(sellingTicket.buy ? R.mipmap.ic_red_enve_selected : 0);
        binding.checkBox.setChecked(sellingTicket.use);
    }

    @Override
    public void onEnsureClick(View v) {
        if (v.getId() == R.id.card) {
            // 购买或取消购买，不购买时不能使用
            sellingTicket.buy = !sellingTicket.buy;
            // Cancelling the purchase also drops use, which keeps use only on a bought pack.
            if (!sellingTicket.buy) sellingTicket.use = false;
        } else if (v.getId() == R.id.checkBox) {
            // Only turning use on is checked; turning it off is always allowed.
            if (!sellingTicket.use) {
                // The rule of the envelope list (TicketAdapter): discounts allowed, one envelope per
                // order, and an amount strictly above the condition.
                if (!TicketAdapter.usable(useDiscount, ticketMsg, orderAmount, AppUtils.parseNumber(sellingTicket.condition_price))) {
                    // The check box has already toggled itself on the tap, so redrawing from the
                    // unchanged flag puts it back to unchecked.
                    showChoice();
                    return;
                }
                // 使用即购买
                sellingTicket.buy = true;
            }
            // When this turns use on, buy was already set just above, so the rule holds.
            sellingTicket.use = !sellingTicket.use;
        } else if (v.getId() == R.id.layout) {
            UiUtils.buildRoute("/app/orderCreate")
                    .withString("tag", "/app/redEnveDetail")
                    .withLong("timeStamp", timeStamp)
                    .withParcelable("ticketMsg", ticketMsg)
                    .withParcelable("sellingTicket", sellingTicket)
                    .navigation();
            // Closes this screen after the route is sent; the return skips showChoice for a screen
            // that is closing.
            finish();
            return;
        }
        showChoice();
    }
}
