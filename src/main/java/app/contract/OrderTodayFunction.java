package app.contract;

import com.fenlavik.zyh.contract.OrderTodayPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stream step that gives the presenter the captured goods and branch along with the reply,
 * so today's order can be put first.
 */
public final class OrderTodayFunction implements Function
{
    private final List goods;
    private final Bean.Branch branch;

    public OrderTodayFunction(List goods, Bean.Branch branch)
    {
        this.goods = goods;
        this.branch = branch;
    }

    @Override public final Object apply(Object object)
    {
        ACK ack = (ACK) object;

        // The list and reply may be changed in place; the reply object is returned as is.
        OrderTodayPresenter.prependTodayOrder(goods, branch, ack);

        return ack;
    }
}
