/*
 * Builds and shows the cart screen's collapsing header. The cart layout is inflated, and its app
 * bar, title and toolbar are collected into a CollapsingHeaderBinding. Once the view exists, the
 * app bar gets top padding for the status bar. Click handling is accepted but does nothing yet.
 */
package app.main.core.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.store.callback.BaseMvpFragment;
import app.store.callback.DebouncedClickListener;
import app.contract.CartView;
import app.store.holder.CollapsingHeaderBinding;
import app.common.UiUtils;

import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.MainCartPresenter;
import com.google.android.material.appbar.AppBarLayout;

@SuppressLint("CheckResult")
public class CartFragment extends BaseMvpFragment<CollapsingHeaderBinding, CartView, MainCartPresenter> implements CartView, DebouncedClickListener {

    @Override
    public MainCartPresenter createPresenter() {
        return new MainCartPresenter();
    }

    @Override
    public CollapsingHeaderBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is cast to ConstraintLayout, so the cart layout must have one at its root or
        // the cast fails.
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        String missingId;
        // Each view is looked up in order, and the block is left at the first null. The exception
        // then names only the first missing ID, and later IDs are not checked.
        missing:
        {
            AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.appBar);
            if (appBar == null) {
                missingId = "appBar";
                break missing;
            }
            AppCompatTextView title = (AppCompatTextView) view.findViewById(R.id.title);
            if (title == null) {
                missingId = "title";
                break missing;
            }
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missing;
            }
            return new CollapsingHeaderBinding((ConstraintLayout) view, appBar, title, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class has set up the binding before this point, so the app bar can be padded.
        UiUtils.padTopForStatusBar(binding.appBar);
    }

    @Override
    public void onEnsureClick(View v) {

    }


}
