/*
 * Stream step that passes each reply to the presenter's checkVersion and then returns that same
 * object, so the next stage receives it as it came in.
 */
package app.contract;

import com.fenlavik.zyh.contract.MainPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import io.reactivex.functions.Function;

public final class MainFunction implements Function
{
    private final MainPresenter presenter;

    public MainFunction(MainPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public final Object apply(Object object)
    {
        ACK ack = (ACK) object;

        presenter.checkVersion(ack);

        return ack;
    }
}
