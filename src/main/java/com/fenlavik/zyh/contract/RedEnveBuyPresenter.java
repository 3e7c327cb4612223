/*
 * Turns a single selling-ticket package into a list ready for display. prepareSellingTickets
 * copies result, error and msg into a new ACK. On success with data it writes three display texts
 * onto the ticket: a savings line with the amount highlighted, the price followed by a sized unit,
 * and a validity line. It then sets the data to that same ticket repeated num times. If num is
 * zero or less, the data stays unset.
 */
package com.fenlavik.zyh.contract;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.contract.RedEnvePayView;
import app.common.AppUtils;
import app.common.UiUtils;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;
import java.util.List;

public class RedEnveBuyPresenter extends BasePresenter<RedEnvePayView> {

    public Bean.CreateOrderMsg pendingOrder;

    public final ACK<String, List<Bean.SellingTicket>> prepareSellingTickets(ACK<String, Bean.SellingTicket> ack) {
        ACK<String, List<Bean.SellingTicket>> newAck = new ACK<>();
        newAck.setResult(ack.isResult()).setError(ack.getError()).setMsg(ack.getMsg());
        if (ack.isResult() && ack.getData() != null) {
            Bean.SellingTicket sellingTicket = ack.getData();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Savings equal num times price minus fee. For example, num 5, price 3 and fee 9.9
            // give 5.1 before formatPriceShort.
            String profit = AppUtils.formatPriceShort(sellingTicket.num * sellingTicket.price - sellingTicket.fee);
            builder.append("购买后节省¥").append(profit).append("  今天让自己吃好点");
            // Index 5 is the ¥ sign after the five-character prefix. The end value 6 + length
            // covers the ¥ and the amount; for example, "5.1" spans indexes 5 to 9.
            builder.setSpan(new ForegroundColorSpan(0xFFFF6572), 5, 6 + profit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 5, 6 + profit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sellingTicket.saveMsg = builder;

            builder = new SpannableStringBuilder();
            String price = AppUtils.formatPriceShort(sellingTicket.price);
            builder.append(price).append("元");
            // The size span covers only the one unit character after the price. Its size,
            // dialogBaseWidth * 2 / 5 in pixels, uses integer division, so a width of 100 gives
            // 40.
            builder.setSpan(new AbsoluteSizeSpan(UiUtils.dialogBaseWidth * 2 / 5), price.length(), price.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sellingTicket.priceMsg = builder;

            // An empty day gives the no-limit text; otherwise the day count is put in front of the
            // validity suffix.
            sellingTicket.dayMsg = TextUtils.isEmpty(sellingTicket.day) ?
                    AppUtils.getThreadBuilder().append("不限商家 不限日期").toString():
                    AppUtils.getThreadBuilder()
                            .append("不限商家 ")
                            .append(sellingTicket.day).append("天有效")
                            .toString();

            // one list entry per ticket in the package
            if (sellingTicket.num > 0) {
                List<Bean.SellingTicket> list = new ArrayList<>(sellingTicket.num);
                // The same object is added each time, so every entry shares one instance and a
                // change through one shows in all of them.
                for (int remaining = sellingTicket.num; remaining > 0; --remaining) {
                    list.add(sellingTicket);
                }
                newAck.setData(list);
            }
        }
        return newAck;
    }


}
