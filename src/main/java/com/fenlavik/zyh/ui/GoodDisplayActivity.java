/*
 * Screen opened through the /app/goodDisplay route. It inflates good_display_activity into a
 * RootLayoutBinding and sets the header title from getString with key title, falling back to the
 * built-in default text. It also switches off refresh. GoodDisplayPresenter supplies the
 * presenter, and clicks delivered through DebouncedClickListener do nothing.
 */
package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.GoodDisplayView;
import app.store.callback.BaseMvpActivity;
import app.store.callback.DebouncedClickListener;
import app.store.holder.RootLayoutBinding;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.GoodDisplayPresenter;

@Route(path = "/app/goodDisplay")
public class GoodDisplayActivity
        extends
        BaseMvpActivity
        implements
        GoodDisplayView, DebouncedClickListener {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the inflated view is only returned and not added to container.
        View view = inflater.inflate(R.layout.good_display_activity,
                container, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a ConstraintLayout. Any other root type makes this cast throw
        // ClassCastException.
        return new RootLayoutBinding((ConstraintLayout) view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString("title", "地址编辑");
        layoutHolder.title.setText(title);

        // Refresh stays disabled for this screen whatever the base class's default is.
        setRefreshEnabled(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return new GoodDisplayPresenter();
    }



    @Override
    public void onEnsureClick(View view) {

    }
}
