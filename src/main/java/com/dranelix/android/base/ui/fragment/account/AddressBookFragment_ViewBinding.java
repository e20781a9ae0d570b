/*
 * Wires the address book screen's views into the fragment's fields, and later clears them. The
 * constructor looks up each view by id in the given root view and assigns it to the target. unbind
 * drops the target, nulls all seven fields, and may run only once per binding.
 */
package com.dranelix.android.base.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class AddressBookFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value here marks the bindings as cleared.
     */
    private AddressBookFragment target;

    public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent from source, and the quoted field description
        // goes into the message. A layout lacking any of these seven views therefore fails here
        // instead of leaving a null field.
        target.emptyView = Utils.findRequiredView(source, R.id.view_error, "field 'emptyView'");
        target.errorTopText = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorTopText'", TextView.class);
        target.errorBottomText = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorBottomText'", TextView.class);
        target.errorBottomButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'errorBottomButton'", ActionButton.class);
        target.fab = Utils.findRequiredView(source, R.id.address_book_fab, "field 'fab'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.address_book_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        AddressBookFragment target = this.target;
        // A second unbind finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the fragment.
        this.target = null;

        target.emptyView = null;
        target.errorTopText = null;
        target.errorBottomText = null;
        target.errorBottomButton = null;
        target.fab = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
