/*
 * Stream step that holds a price fixed at construction. Each reply goes with that price to
 * OrderCreatePresenter.filterTickets and is then returned as the same object.
 */
package app.contract;

import com.fenlavik.zyh.contract.OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import io.reactivex.functions.Function;

public final class OrderCreatePriceFunction implements Function
{
    private final double price;

    public OrderCreatePriceFunction(double price)
    {
        this.price = price;
    }

    @Override public final Object apply(Object object)
    {
        ACK ack = (ACK) object;

        OrderCreatePresenter.filterTickets(price, ack);

        return ack;
    }
}
