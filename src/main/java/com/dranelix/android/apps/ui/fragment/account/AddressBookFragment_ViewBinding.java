/*
 * Binds the address-book fragment to its list, empty-state, loading and add-button views inside an
 * inflated layout. The constructor finds each view by id under the root, stores it in a fragment
 * field, and wires two clickable views to the same onAddressAddClick handler. unbind nulls those
 * fields and removes the click listeners, and it may run only once per binding.
 */
package com.dranelix.android.apps.ui.fragment.account;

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

/**
 * Unlike the account binding this class is final, and its unbind is an override without CallSuper.
 */
public final class AddressBookFragment_ViewBinding implements Unbinder {
    private AddressBookFragment target;
    private View errorBottomButtonView;
    private View addressAddFabView;

    @UiThread
    public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
        this.target = target;

        // The fragment's emptyView field is bound to the shared error layout id, so the empty
        // state and the error state use the same container.
        target.emptyView = Utils.findRequiredView(source, R.id.view_error, "field 'emptyView'");
        // These ids come from com.dranelix.R, not the app's R. The lookup still searches source, so the
        // error layout must sit inside it.
        target.errorTopText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
        target.errorBottomText = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
        // The bottom button of the error layout and the floating action button below both call
        // onAddressAddClick, so an empty address book offers the same add action as a populated
        // one.
        View view = Utils.findRequiredView(source, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton' and method 'onAddressAddClick'");
        target.errorBottomButton = Utils.castView(view, com.dranelix.R.id.view_error_button_bottom, "field 'errorBottomButton'", BrandButton.class);
        errorBottomButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onAddressAddClick();
            }
        });
        // The wrapper and the list inside it are bound separately, so the fragment can show or
        // hide the whole list area through the wrapper while still reaching the RecyclerView for
        // its adapter.
        target.recyclerViewWrapper = Utils.findRequiredView(source, R.id.address_book_recycler_view_wrapper, "field 'recyclerViewWrapper'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.address_book_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.address_book_fab, "field 'addressAddFab' and method 'onAddressAddClick'");
        target.addressAddFab = Utils.castView(view, R.id.address_book_fab, "field 'addressAddFab'", FloatingActionButton.class);
        addressAddFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onAddressAddClick();
            }
        });
        target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        AddressBookFragment target = this.target;
        // The first unbind sets target to null, so a second call throws here before any field is
        // touched.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.errorTopText = null;
        target.errorBottomText = null;
        target.errorBottomButton = null;
        target.recyclerViewWrapper = null;
        target.recyclerView = null;
        target.addressAddFab = null;
        target.progressBar = null;

        // Both kept views have their click listeners removed, so a late click cannot reach
        // onAddressAddClick on the released fragment.
        errorBottomButtonView.setOnClickListener(null);
        errorBottomButtonView = null;
        addressAddFabView.setOnClickListener(null);
        addressAddFabView = null;
    }
}
