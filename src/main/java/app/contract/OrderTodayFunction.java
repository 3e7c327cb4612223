package app.contract;

import com.fenlavik.zyh.contract.OrderTodayPresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stream step that gives the presenter the captured branch list and branch along with the reply,
 * so today's order can be put first.
 */
public final class OrderTodayFunction implements Function
{
    private final List branches;
    private final Bean.Branch branch;

    public OrderTodayFunction(List branches, Bean.Branch branch)
    {
        this.branches = branches;
        this.branch = branch;
    }

    @Override public final Object apply(Object object)
    {
        List t = branches;
        Bean.Branch b = branch;
        ACK k = (ACK) object;

        // The list and reply may be changed in place; the reply object is returned as is.
        OrderTodayPresenter.prependTodayOrder(t, b, k);

        return k;
    }
}
