package app.contract;

import app.callback.AckCallback;

import com.fenlavik.zyh.contract.MainHomeContract$MainHomePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

/**
 * Branch reply for the home screen; all handling, including a missing view, is left to the
 * presenter's shared routine.
 */
public class MainHomeUserCallback extends AckCallback<String, List<Bean.Branch>>
{
    public final MainHomeContract$MainHomePresenter presenter;

    public MainHomeUserCallback(MainHomeContract$MainHomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onResult(ACK<String, List<Bean.Branch>> ack)
    {
        MainHomeContract$MainHomePresenter.applyBranchResult(presenter, ack);
    }
}
