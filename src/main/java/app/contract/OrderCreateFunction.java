/*
 * Stateless stream step shared through INSTANCE that runs OrderCreatePresenter.formatBoxMsg on
 * each reply and returns the same reply. The private constructor stops other code from creating
 * more instances.
 */
package app.contract;

import com.fenlavik.zyh.contract.OrderCreatePresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import io.reactivex.functions.Function;

public final class OrderCreateFunction implements Function
{
    public static final OrderCreateFunction INSTANCE = new OrderCreateFunction();

    private OrderCreateFunction()
    {
    }

    @Override public final Object apply(Object object)
    {
        ACK ack = (ACK) object;

        OrderCreatePresenter.formatBoxMsg(ack);

        return ack;
    }
}
