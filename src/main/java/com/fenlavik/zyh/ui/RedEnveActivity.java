/*
 * Lists the user's red-envelope tickets in a two-column grid, under a header showing how many are
 * usable. onCreate builds the grid with equal spacing in both directions and, 250 ms later, runs
 * onRefresh behind a loading dialog. onRefresh asks RedEnvePresenter for the user's tickets. The
 * presenter answers through showTicket, which also resizes the list, and through
 * showLoading(boolean). Tapping the invalid label opens the invalid-ticket screen.
 */
package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.UserTicketAdapter;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.contract.TicketView;
import app.store.holder.CardListBinding;
import app.common.AppUtils;
import app.common.UiUtils;
import app.common.UserSession;
import ui.widget.SpacingItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.RedEnvePresenter;
import com.fenlavik.zyh.http.protocol.Bean;

@Route(path = "/app/redEnve")
public class RedEnveActivity extends BaseMvpActivity implements TicketView, DebouncedClickListener {

    public UserTicketAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString("title", "红包详情");
        layoutHolder.title.setText(title);
        adapter = new UserTicketAdapter(this, false);
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance,2);
        SpacingItemDecoration verticalSpacing = new SpacingItemDecoration(RecyclerView.VERTICAL);
        // Both decorations use toolbarHeight as the gap, and showTicket adds the same gap per
        // extra row when it sizes the list.
        verticalSpacing.spacing = UiUtils.toolbarHeight;
        ((CardListBinding) binding).recycleView.addItemDecoration(verticalSpacing);
        SpacingItemDecoration horizontalSpacing = new SpacingItemDecoration(RecyclerView.HORIZONTAL);
        horizontalSpacing.spacing = UiUtils.toolbarHeight;
        ((CardListBinding) binding).recycleView.addItemDecoration(horizontalSpacing);
        ((CardListBinding) binding).recycleView.setLayoutManager(layoutManager);
        ((CardListBinding) binding).recycleView.setHasFixedSize(true);
        ((CardListBinding) binding).recycleView.setItemAnimator(null);
        ((CardListBinding) binding).recycleView.setAdapter(adapter);
        ((CardListBinding) binding).invalid.setOnClickListener(this);
        // Delayed like the order screen; showLoading(boolean) later ends both the dialog and the
        // refresh header.
        layoutHolder.refreshLayout.postDelayed(() -> {
            showLoading("加载中...");
            onRefresh(layoutHolder.refreshLayout);
        }, 250L);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // If no user id is returned or the presenter is null, nothing loads and the loading state
        // is not cleared here.
        String id = UserSession.getUserIdOrPrompt(this);
        if (null != id) {
            BasePresenter basePresenter = this.presenter;
            if (null != basePresenter) {
                ((RedEnvePresenter) basePresenter).loadUserTickets(id, 1);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new RedEnvePresenter();
    }

    /**
     * Checks cardView, cardView1, coupons, invalid and recycleView in that order; the first
     * missing id is named in the NullPointerException.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.activity_red_enve, group, false);
        LinearLayoutCompat cardView = view.findViewById(R.id.cardView);
        String missingId;
        if (cardView != null) {
            CardView cardView1 = view.findViewById(R.id.cardView1);
            if (cardView1 != null) {
                AppCompatTextView coupons = view.findViewById(R.id.coupons);
                if (coupons != null) {
                    AppCompatTextView invalid = view.findViewById(R.id.invalid);
                    if (invalid != null) {
                        RecyclerView recycleView = view.findViewById(R.id.recycleView);
                        if (recycleView != null) {
                            return new CardListBinding((LinearLayoutCompat) view, cardView, cardView1, coupons, invalid, recycleView);
                        }
                        missingId = "recycleView";
                    } else {
                        missingId = "invalid";
                    }
                } else {
                    missingId = "coupons";
                }
            } else {
                missingId = "cardView1";
            }
        } else {
            missingId = "cardView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Ends the refresh header at once with the given success flag and closes the loading dialog
     * opened with showLoading(String).
     */
    @Override
    public void showLoading(boolean success) {
        layoutHolder.refreshLayout.finishRefresh(0, success, Boolean.valueOf(false));
        dismissLoading();
    }

    @Override
    public void showTicket(Bean.TicketMsg data) {
        // size is 0 when data is null; the header text then reads zero, otherwise it shows
        // data.count rather than the list size.
        int size = data == null ? 0 : AppUtils.sizeOf(data.data);
        ((CardListBinding) binding).coupons.setText(size == 0 ? "可用红包：0张" : AppUtils.getThreadBuilder().append("可用红包：").append(data.count).append("张").toString());
        // Height is recomputed only when the item count changes, and before submitList, so
        // getItemCount still reports the old count.
        if (size != adapter.getItemCount()) {
            // Two cards per row, height capped by the room left on screen
            ViewGroup.LayoutParams layoutParams = ((CardListBinding) binding).recycleView.getLayoutParams();
            // Example with dialogBaseWidth 100 and toolbarHeight 50 for 5 tickets: 3 rows of 360
            // give 1080, plus (5-1)/2 = 2 gaps of 50, giving 1180. For 0 tickets, (0-1)/2 is 0 in
            // integer division, so the height is 0.
            layoutParams.height = (int) Math.ceil(size / 2F) * (UiUtils.dialogBaseWidth * 36 / 10);
            int height = layoutParams.height += (size - 1) / 2 * UiUtils.toolbarHeight;
            // The cap is the root height minus 5.3 dialogBaseWidth units, keeping the list within
            // the room left under the header card.
            int maxHeight = ((CardListBinding) binding).rootView.getHeight() - (UiUtils.dialogBaseWidth * 53 / 10);
            layoutParams.height = Math.min(height, maxHeight);
            ((CardListBinding) binding).recycleView.setLayoutParams(layoutParams);
        }
        // A null data yields a null list, which empties the grid.
        adapter.submitList(data == null ? null : data.data);
    }

    @Override
    public void onEnsureClick(View v) {
        UiUtils.buildRoute("/app/redEnveInvalid").navigation();
    }
}
