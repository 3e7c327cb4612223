/*
 * Stream step that lets the presenter's addAreaHeaders work on each area reply and then returns
 * that same reply to the rest of the stream.
 */
package app.contract;

import com.fenlavik.zyh.contract.SearchAreaPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import io.reactivex.functions.Function;

public final class SearchAreaFunction implements Function
{
    private final SearchAreaPresenter presenter;

    public SearchAreaFunction(SearchAreaPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public final Object apply(Object object)
    {
        ACK ack = (ACK) object;

        presenter.addAreaHeaders(ack);

        return ack;
    }
}
