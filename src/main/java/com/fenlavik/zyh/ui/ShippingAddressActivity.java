package com.fenlavik.zyh.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.contract.ShippingAddressView;
import app.store.callback.BaseMvpActivity;
import app.store.holder.RootLayoutBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.contract.ShippingAddressPresenter;

/**
 * Screen opened through the router path /app/shippingAddress (the Me tab's address row). Its presenter has
 * no logic and no endpoint deals with addresses, so, like GoodDisplayActivity (the address editor), it is an
 * empty titled page.
 */
@Route(path = "/app/shippingAddress")
public class ShippingAddressActivity
        extends
        BaseMvpActivity
        implements
        ShippingAddressView {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The cast needs the layout's root to be a ConstraintLayout; a different root type in
        // good_display_activity makes this throw ClassCastException.
        return new RootLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.good_display_activity,
                container, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromArguments("收货地址");
        // Pull-to-refresh is off because the page has nothing to reload.
        setRefreshEnabled(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return new ShippingAddressPresenter();
    }
}
