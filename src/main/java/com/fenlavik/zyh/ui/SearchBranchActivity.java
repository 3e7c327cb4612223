/*
 * Searches branches by text. One list shows the search history until a search is made, then shows
 * the branches found. A single RecyclerView is shared: showHistory and showBranches swap its
 * adapter and show or hide the history heading and clear icon. onEnsureClick handles three kinds
 * of click: clearing the history, the search button, and a tapped history row. A search stores the
 * text in the history, gets a location and runs the query with it. The result then comes back
 * through SearchBranchCallback.
 */
package com.fenlavik.zyh.ui;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BranchAdapter;
import app.adapter.HistoryAdapter;
import app.common.AppUtils;
import app.common.HistoryStore;
import app.contract.SearchBranchCallback;
import app.contract.SearchBranchView;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.store.holder.ActivitySearchBranchBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.contract.SearchBranchPresenter;
import com.fenlavik.zyh.http.protocol.Bean;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Branch search opened from the home tab's search label: the search history until a search is
 * made, then the branches found, each opening its branch.
 */
@Route(path = "/app/searchBranch")
public class SearchBranchActivity extends BaseMvpActivity<ActivitySearchBranchBinding, SearchBranchView, SearchBranchPresenter>
        implements SearchBranchView, DebouncedClickListener {

    /**
     * Both adapters feed binding.list; the one attached last by showHistory or showBranches is the
     * one on screen.
     */
    public HistoryAdapter historyAdapter;
    public BranchAdapter branchAdapter;

    @Override
    public ActivitySearchBranchBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_search_branch, parent, false);
        // The labelled block is left early with the id of the first view not found, so reaching
        // the throw always names the missing view. If textOne is absent, for example, the message
        // ends in "textOne".
        String missingId;
        missing:
        {
            AppCompatImageView imageOne = (AppCompatImageView) view.findViewById(R.id.imageOne);
            if (imageOne == null) {
                missingId = "imageOne";
                break missing;
            }
            AppCompatImageView imageTwo = (AppCompatImageView) view.findViewById(R.id.imageTwo);
            if (imageTwo == null) {
                missingId = "imageTwo";
                break missing;
            }
            AppCompatTextView textOne = (AppCompatTextView) view.findViewById(R.id.textOne);
            if (textOne == null) {
                missingId = "textOne";
                break missing;
            }
            RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
            if (list == null) {
                missingId = "list";
                break missing;
            }
            AppCompatTextView textTwo = (AppCompatTextView) view.findViewById(R.id.textTwo);
            if (textTwo == null) {
                missingId = "textTwo";
                break missing;
            }
            ConstraintLayout inputLayout = (ConstraintLayout) view.findViewById(R.id.inputLayout);
            if (inputLayout == null) {
                missingId = "inputLayout";
                break missing;
            }
            AppCompatEditText input = (AppCompatEditText) view.findViewById(R.id.input);
            if (input == null) {
                missingId = "input";
                break missing;
            }
            // Reached only when all seven lookups found their views.
            return new ActivitySearchBranchBinding((ConstraintLayout) view, imageOne, imageTwo, textOne, list, textTwo,
                    inputLayout, input);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public SearchBranchPresenter createPresenter() {
        return new SearchBranchPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutHolder.title.setText("搜索网点");
        setRefreshEnabled(false);
        historyAdapter = new HistoryAdapter(this);
        // A tapped history entry is searched again.
        historyAdapter.clickListener = this;
        // Not attached yet; showBranches attaches it when results arrive.
        branchAdapter = new BranchAdapter(this);
        // No adapter is set here; the first one comes from showHistory or showBranches.
        binding.list.setLayoutManager(new LinearLayoutManager(App.instance));
        binding.textTwo.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(this);
        presenter.loadBranches();
    }

    @Override
    public void onEnsureClick(View v) {
        // Views are compared by identity. Any click that is neither imageTwo nor textTwo is
        // treated as a history row.
        if (v == binding.imageTwo) {
            // Clears the history, then asks the presenter again so the list is rebuilt.
            HistoryStore.clearBranchHistory();
            presenter.loadBranches();
            return;
        }
        String text;
        if (v == binding.textTwo) {
            // Trimmed, so input made only of spaces counts as empty and stops at the check below.
            text = String.valueOf(binding.input.getText()).trim();
        } else {
            // Copies the tapped entry into the box, so the field shows what is being searched.
            text = (String) v.getTag();
            binding.input.setText(text);
        }
        // An empty text shows no loading, adds nothing to the history and sends no request.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The history write runs on the serial executor. The location is emitted first and
        // flatMapped into the search with the same text, with the work on the io scheduler. RxLife
        // delivers the result on the main thread, tied to the presenter's lifetime.
        showLoading("搜索中...");
        // The text is kept in the history off the main thread, as the area history is.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> HistoryStore.addBranchHistory(text));
        ((ObservableLife) Observable.create((ObservableOnSubscribe<Location>) SearchBranchPresenter::emitLocation)
                .flatMap(location -> SearchBranchPresenter.searchBranch(text, location))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(presenter))).subscribe(new SearchBranchCallback(presenter));
    }

    @Override
    public void showHistory(List<String> history) {
        // An empty history hides both the "history" heading and the clear icon, so the clear icon
        // has nothing to clear when shown.
        int visibility = AppUtils.isEmptyCollection(history) ? View.GONE : View.VISIBLE;
        binding.textOne.setVisibility(visibility);
        binding.imageTwo.setVisibility(visibility);
        // Reattaching the history adapter switches the list back from search results.
        binding.list.setAdapter(historyAdapter);
        historyAdapter.submitList(history);
    }

    @Override
    public void showBranches(List<Bean.Branch> branches) {
        // Results never show the history heading or the clear icon, whatever the history holds.
        binding.textOne.setVisibility(View.GONE);
        binding.imageTwo.setVisibility(View.GONE);
        binding.list.setAdapter(branchAdapter);
        branchAdapter.submitList(branches);
    }
}
