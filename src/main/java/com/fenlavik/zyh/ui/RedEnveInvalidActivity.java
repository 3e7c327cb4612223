package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.View;

import app.adapter.UserTicketAdapter;
import app.store.holder.CardListBinding;
import app.common.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.contract.RedEnvePresenter;
import com.fenlavik.zyh.http.protocol.Bean;

/**
 * The invalid label of RedEnveActivity: the same screen without its summary card, listing read-only
 * the user's envelopes that can no longer be used, which the presenter gives for the other type.
 */
@Route(path = "/app/redEnveInvalid")
public class RedEnveInvalidActivity extends RedEnveActivity {

    /**
     * super builds the whole RedEnveActivity screen first, so this method only changes it
     * afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromArguments("失效红包");
        findViewById(R.id.cardView).setVisibility(View.GONE);
        // This replaces the adapter that super attached, so the list shows this one.
        adapter = new UserTicketAdapter(this, true);
        ((CardListBinding) binding).recycleView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        String id = UserSession.getUserIdOrPrompt(this);
        // Without a user id or a presenter, nothing is loaded.
        if (null != id && null != presenter) {
            // Type 1 is the usable envelopes; type 2 asks for the others.
            ((RedEnvePresenter) presenter).loadUserTickets(id, 2);
        }
    }

    @Override
    public void showTicket(Bean.TicketMsg data) {
        // Null data submits a null list.
        adapter.submitList(data == null ? null : data.data);
    }
}
