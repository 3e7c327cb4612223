package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AreaAdapter;
import app.contract.SearchAreaCallback;
import app.contract.SearchAreaFunction;
import app.contract.SearchAreaView;
import app.net.api.ApiClient;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.store.holder.FrameListBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.contract.SearchAreaPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * Area picker opened from the home tab's area label (request 111): the current address, the open
 * areas and the areas chosen before. A chosen area is saved by AreaAdapter; the home tab reads it
 * back from AreaStore.
 */
@Route(path = "/app/searchArea")
public class SearchAreaActivity extends BaseMvpActivity<FrameListBinding, SearchAreaView, SearchAreaPresenter>
        implements SearchAreaView, DebouncedClickListener {

    public AreaAdapter adapter;

    @Override
    public FrameListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Each required view is checked so that a layout without it fails here, naming the id,
        // instead of failing later in use.
        View view = inflater.inflate(R.layout.activity_search_area, parent, false);
        AppCompatTextView text = (AppCompatTextView) view.findViewById(R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("text"));
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("list"));
        }
        return new FrameListBinding((FrameLayout) view, text, list);
    }

    @Override
    public SearchAreaPresenter createPresenter() {
        return new SearchAreaPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutHolder.title.setText("选择城市");
        adapter = new AreaAdapter(this);
        // The adapter saves the tapped area, then calls back here to close the screen.
        adapter.listener = this;
        binding.list.setLayoutManager(new LinearLayoutManager(App.instance));
        binding.list.setAdapter(adapter);
        // The first load runs through onRefresh directly, with a loading dialog instead of the
        // pull gesture.
        showLoading("加载中...");
        onRefresh(layoutHolder.refreshLayout);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((ObservableLife) ApiClient.Holder.INSTANCE.getActiveAreas().map(new SearchAreaFunction(presenter))
                .as(RxLife.asOnMain(presenter))).subscribe(new SearchAreaCallback(presenter));
    }

    @Override
    public void showLoading(boolean isSuccess) {
        // The 0 ms delay ends the pull state at once. Passing false for no-more-data leaves
        // loading more enabled. The dialog is closed on both success and failure.
        layoutHolder.refreshLayout.finishRefresh(0, isSuccess, Boolean.valueOf(false));
        dismissLoading();
    }

    /**
     * The presenter hands over the current address through this method.
     */
    @Override
    public void showAddress(String address) {
        binding.text.setText(address);
    }

    @Override
    public void showAreas(List<Bean.Area> areas) {
        // The area the home tab showed stays selected when it is listed.
        adapter.refreshAreas(getParcelable("area"), areas, adapter.requestId);
        showLoading(true);
    }

    @Override
    public void onEnsureClick(View v) {
        // RESULT_OK tells the opener (request 111) that an area was chosen and saved.
        setResult(RESULT_OK);
        finish();
    }
}
