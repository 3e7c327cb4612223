/*
 * Stream step that hands each reply to the presenter's accumulateCounts and then returns the same
 * reply, so the presenter sees it before it moves on down the stream.
 */
package app.contract;

import com.fenlavik.zyh.contract.MainOrdersPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import io.reactivex.functions.Function;

public final class MainOrdersFunction implements Function
{
    private final MainOrdersPresenter presenter;

    public MainOrdersFunction(MainOrdersPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public final Object apply(Object object)
    {
        ACK ack = (ACK) object;

        presenter.accumulateCounts(ack);

        return ack;
    }
}
