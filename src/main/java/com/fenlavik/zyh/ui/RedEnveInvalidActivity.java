package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.TicketAdapter2;
import app.store.callback.BaseMvpActivity;
import app.contract.TicketView;
import app.common.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BaseContract$BasePresenter;
import com.fenlavik.zyh.contract.RedEnveContract$RedEnvePresenter;
import com.fenlavik.zyh.http.protocol.Bean;

/**
 * The invalid label of RedEnveActivity: the user's envelopes that can no longer be used, asked of the
 * same presenter by the other type and listed read-only.
 */
@Route(path = "/app/redEnveInvalid")
public class RedEnveInvalidActivity extends BaseMvpActivity implements TicketView {

    public TicketAdapter2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromArguments("失效红包");
        adapter = new TicketAdapter2(this, true);
        RecyclerView list = (RecyclerView) binding.getRoot();
        list.setLayoutManager(new GridLayoutManager(App.instance, 2));
        list.setAdapter(adapter);
        // As on RedEnveActivity, the first load runs 250 ms after creation.
        layoutHolder.refreshLayout.postDelayed(() -> {
            showLoading("加载中...");
            onRefresh(layoutHolder.refreshLayout);
        }, 250L);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        String id = UserSession.getUserIdOrPrompt(this);
        if (null != id && null != presenter) {
            // Type 1 is the usable envelopes; type 2 asks for the others.
            ((RedEnveContract$RedEnvePresenter) presenter).loadUserTickets(id, 2);
        }
    }

    @Override
    public BaseContract$BasePresenter createPresenter() {
        return new RedEnveContract$RedEnvePresenter();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.activity_red_enve_invalid, group, false);
        return () -> list;
    }

    @Override
    public void showLoading(boolean success) {
        layoutHolder.refreshLayout.finishRefresh(0, success, Boolean.valueOf(false));
        dismissLoading();
    }

    @Override
    public void showTicket(Bean.TicketMsg data) {
        adapter.submitList(data == null ? null : data.data);
    }
}
