package app.contract;

import com.fenlavik.zyh.contract.OrderCreateContract$OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import e.a.r.c_2;

/**
 * Stream step that lets the presenter filter tickets in the reply against the given price.
 */
public final class OrderCreatePriceFunction implements c_2
{
    private final double price;

    public OrderCreatePriceFunction(double price)
    {
        this.price = price;
    }

    @Override public final Object a(Object object)
    {
        ACK t = (ACK) object;

        OrderCreateContract$OrderCreatePresenter.filterTickets(price, t);

        return t;
    }
}
