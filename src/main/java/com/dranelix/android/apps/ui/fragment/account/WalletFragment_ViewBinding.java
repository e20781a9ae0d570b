/*
 * Finds WalletFragment's list, progress and error views in an inflated root, stores them in the
 * fragment's fields, and routes clicks on both the error-view button and the floating add button
 * to onWalletAddClick. unbind clears those fields and both click listeners, and can run only once
 * per binding.
 */
package com.dranelix.android.apps.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;

public class WalletFragment_ViewBinding implements Unbinder {
    private WalletFragment target;

    /**
     * Handles to the two views that get click listeners, kept so unbind can detach them.
     */
    private View errorBottomButtonView;
    private View walletAddFabView;

    @UiThread
    public WalletFragment_ViewBinding(final WalletFragment target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredView(source, R.id.view_error, "field 'emptyView'");
        target.errorTopText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
        target.errorBottomText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
        View view = Utils.findRequiredView(source, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton' and method 'onWalletAddClick'");
        target.errorBottomButton = Utils.castView(view, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton'", BrandButton.class);
        errorBottomButtonView = view;
        // Butterknife's DebouncingOnClickListener uses one flag shared by all its instances, so
        // after either button fires, further clicks on both are ignored until the main thread
        // resets the flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWalletAddClick();
            }
        });
        target.recyclerViewWrapper = Utils.findRequiredView(source, R.id.payment_details_recycler_view_wrapper, "field 'recyclerViewWrapper'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_details_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The local view variable is reused; its earlier value is already saved in
        // errorBottomButtonView.
        view = Utils.findRequiredView(source, R.id.wallet_fab, "field 'walletAddFab' and method 'onWalletAddClick'");
        target.walletAddFab = Utils.castView(view, R.id.wallet_fab, "field 'walletAddFab'", FloatingActionButton.class);
        walletAddFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWalletAddClick();
            }
        });
        target.progressBar = Utils.findRequiredView(source, R.id.payment_details_progress_bar, "field 'progressBar'");
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletFragment target = this.target;
        // Nulling target first makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.errorTopText = null;
        target.errorBottomText = null;
        target.errorBottomButton = null;
        target.recyclerViewWrapper = null;
        target.recyclerView = null;
        target.walletAddFab = null;
        target.progressBar = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer reach the fragment.
        errorBottomButtonView.setOnClickListener(null);
        errorBottomButtonView = null;
        walletAddFabView.setOnClickListener(null);
        walletAddFabView = null;
    }
}
