package app.contract;

import com.fenlavik.zyh.contract.MainOrdersContract$MainOrdersPresenter;
import com.fenlavik.zyh.http.protocol.ACK;

import e.a.r.c_2;

/**
 * Stream step where the presenter adds counts from each reply before passing it on unchanged.
 */
public final class MainOrdersFunction implements c_2
{
    private final MainOrdersContract$MainOrdersPresenter presenter;

    public MainOrdersFunction(MainOrdersContract$MainOrdersPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public final Object a(Object object)
    {
        MainOrdersContract$MainOrdersPresenter tmp = presenter;
        ACK t = (ACK) object;

        tmp.accumulateCounts(t);

        return t;
    }
}
