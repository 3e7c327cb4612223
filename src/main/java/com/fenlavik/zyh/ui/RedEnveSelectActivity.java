/*
 * Lists the envelopes of ticketMsg for one order and returns the user's choice to order creation.
 * onCreate reads the order context from the extras, hands it to TicketAdapter, which holds the
 * selection, and fills the summary lines. Either button builds the same route back and finishes.
 * The only difference is whether the adapter's selected ticket is sent or null is sent with
 * ticketNoUse set.
 */
package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.adapter.TicketAdapter;
import app.common.AppUtils;
import app.common.UiUtils;
import app.contract.RedEnveSelectView;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.store.holder.ButtonRecyclerItemBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.RedEnveSelectPresenter;
import com.fenlavik.zyh.http.protocol.Bean;

/**
 * 选择红包<br>
 * Lists the envelopes of ticketMsg for an order of orderAmount; the choice goes back to
 * /app/orderCreate with tag, timeStamp, ticketMsg, ticket and ticketNoUse.
 */
@Route(path = "/app/redEnveSelect")
public class RedEnveSelectActivity extends BaseMvpActivity implements RedEnveSelectView, DebouncedClickListener {

    /**
     * Holds the current choice in selectedTicket, which is read only when the screen is left.
     */
    public TicketAdapter adapter;
    public Bean.TicketMsg ticketMsg;
    /** 订单页的时间戳，原样返回 */
    public long timeStamp;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_red_enve_select, parent, false);
        return new ButtonRecyclerItemBinding((ConstraintLayout) view, view.findViewById(R.id.confirm),
                view.findViewById(R.id.ticketNoUse), view.findViewById(R.id.recycleView),
                view.findViewById(R.id.coupons), view.findViewById(R.id.orderAmount), view.findViewById(R.id.tips));
    }

    @Override
    public BasePresenter createPresenter() {
        return new RedEnveSelectPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButtonRecyclerItemBinding binding = (ButtonRecyclerItemBinding) this.binding;
        layoutHolder.title.setText(getString("title", "选择红包"));
        setRefreshEnabled(false);

        // These two values stay local; they only reach the adapter, which uses them to decide
        // which envelopes can be chosen.
        int useDiscount = getInt("useDiscount");
        double orderAmount = getDouble("orderAmount");
        ticketMsg = getParcelable("ticketMsg");
        timeStamp = getLong("timeStamp");

        adapter = new TicketAdapter(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(App.instance));
        // With no item animator, rows redraw directly when the selection changes instead of
        // running the default change animation.
        binding.recycleView.setItemAnimator(null);
        binding.recycleView.setAdapter(adapter);
        // Filled after the adapter is attached, so the first list is shown at once.
        adapter.updateTickets(ticketMsg, useDiscount, orderAmount);

        // The count comes from the server's enableCount, not from the adapter's own filtering; a
        // missing ticketMsg shows 0.
        int count = ticketMsg == null ? 0 : ticketMsg.enableCount;
        binding.coupons.setText(AppUtils.getThreadBuilder().append("可用红包：").append(count).append("张").toString());
        binding.orderAmount.setText(AppUtils.getThreadBuilder().append("订单金额：¥").append(AppUtils.formatPrice(orderAmount)).toString());
        // 柜子不参与优惠时红包不可用
        binding.tips.setText(useDiscount == 0 ? null : "该柜商品不可使用红包");

        // Only these two views have listeners, so any click that is not ticketNoUse is the confirm
        // button.
        binding.confirm.setOnClickListener(this);
        binding.ticketNoUse.setOnClickListener(this);
    }

    @Override
    public void onEnsureClick(View v) {
        // 确定使用所选红包，或不使用红包
        boolean noUse = v.getId() == R.id.ticketNoUse;
        // For example, ticketNoUse sends ticket null and ticketNoUse true, while confirm sends the
        // adapter's current selection and false.
        UiUtils.buildRoute("/app/orderCreate")
                .withString("tag", "/app/redEnveSelect")
                .withLong("timeStamp", timeStamp)
                .withParcelable("ticketMsg", ticketMsg)
                .withParcelable("ticket", noUse ? null : adapter.selectedTicket)
                .withBoolean("ticketNoUse", noUse)
                .navigation();
        // Finished so that order creation is not stacked over an old picker.
        finish();
    }
}
