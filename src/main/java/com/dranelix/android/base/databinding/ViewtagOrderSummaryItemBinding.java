/*
 * Wraps the 15 views of the order summary item layout in typed fields. inflate inflates the layout
 * and hands its root to bind. bind looks up every child by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id that failed.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and only when every child lookup has succeeded, so no field is ever
 * null.
 */
public final class ViewtagOrderSummaryItemBinding implements ViewBinding {
    public final TextView amountSaved;
    public final TextView bagOrderSummaryItemText;
    /**
     * Stored as a plain View, so any view type under the divider id is accepted without a cast.
     */
    public final View divider;
    public final TextView itemTotal;
    public final TextView itemTotalTitle;
    public final TextView paymentMethod;
    public final TextView paymentMethodTitle;
    public final TextView shipping;
    public final TextView shippingTitle;
    public final TextView storeCredit;
    public final TextView storeCreditTitle;
    public final TextView taxesDuties;
    public final TextView taxesDutiesTitle;
    public final TextView total;
    public final TextView totalTitle;
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout when it builds the
     * binding.
     */
    private final ConstraintLayout rootView;

    /**
     * The TextView parameters are all the same type, so the positional order used by bind must
     * match this list; a swap would compile but would bind the wrong view.
     */
    private ViewtagOrderSummaryItemBinding(ConstraintLayout rootView, TextView amountSaved, TextView bagOrderSummaryItemText, View divider, TextView itemTotal, TextView itemTotalTitle, TextView paymentMethod, TextView paymentMethodTitle, TextView shipping, TextView shippingTitle, TextView storeCredit, TextView storeCreditTitle, TextView taxesDuties, TextView taxesDutiesTitle, TextView total, TextView totalTitle) {
        this.rootView = rootView;
        this.amountSaved = amountSaved;
        this.bagOrderSummaryItemText = bagOrderSummaryItemText;
        this.divider = divider;
        this.itemTotal = itemTotal;
        this.itemTotalTitle = itemTotalTitle;
        this.paymentMethod = paymentMethod;
        this.paymentMethodTitle = paymentMethodTitle;
        this.shipping = shipping;
        this.shippingTitle = shippingTitle;
        this.storeCredit = storeCredit;
        this.storeCreditTitle = storeCreditTitle;
        this.taxesDuties = taxesDuties;
        this.taxesDutiesTitle = taxesDutiesTitle;
        this.total = total;
        this.totalTitle = totalTitle;
    }

    /**
     * Performs 15 child lookups under view, nested so that each runs only if the one before it
     * succeeded.
     */
    public static ViewtagOrderSummaryItemBinding bind(View view) {
        // id always holds the id of the lookup currently being tried, so after a failure it names
        // the first missing child; for example, if shipping_title is absent, id is shipping_title
        // when control reaches the throw.
        int id = R.id.amount_saved;
        TextView amountSaved = (TextView) ViewBindings.findChildViewById(view, id);
        if (amountSaved != null) {
            id = R.id.bag_order_summary_item_text;
            TextView itemText = (TextView) ViewBindings.findChildViewById(view, id);
            if (itemText != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.item_total;
                    TextView itemTotal = (TextView) ViewBindings.findChildViewById(view, id);
                    if (itemTotal != null) {
                        id = R.id.item_total_title;
                        TextView itemTotalTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (itemTotalTitle != null) {
                            id = R.id.payment_method;
                            TextView paymentMethod = (TextView) ViewBindings.findChildViewById(view, id);
                            if (paymentMethod != null) {
                                id = R.id.payment_method_title;
                                TextView paymentMethodTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (paymentMethodTitle != null) {
                                    id = R.id.shipping;
                                    TextView shipping = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (shipping != null) {
                                        id = R.id.shipping_title;
                                        TextView shippingTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (shippingTitle != null) {
                                            id = R.id.store_credit;
                                            TextView storeCredit = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (storeCredit != null) {
                                                id = R.id.store_credit_title;
                                                TextView storeCreditTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (storeCreditTitle != null) {
                                                    id = R.id.taxes_duties;
                                                    TextView taxesDuties = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (taxesDuties != null) {
                                                        id = R.id.taxes_duties_title;
                                                        TextView taxesDutiesTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (taxesDutiesTitle != null) {
                                                            id = R.id.total;
                                                            TextView total = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (total != null) {
                                                                id = R.id.total_title;
                                                                TextView totalTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (totalTitle != null) {
                                                                    // Unlike the order summary binding, the root is cast
                                                                    // only here, so a root that is not a
                                                                    // ConstraintLayout throws ClassCastException only
                                                                    // after all 15 lookups have succeeded.
                                                                    return new ViewtagOrderSummaryItemBinding((ConstraintLayout) view, amountSaved, itemText, divider, itemTotal, itemTotalTitle, paymentMethod, paymentMethodTitle, shipping, shippingTitle, storeCredit, storeCreditTitle, taxesDuties, taxesDutiesTitle, total, totalTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; the message carries the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and nothing is attached.
     */
    public static ViewtagOrderSummaryItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // h2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with attachToRoot set to false returns the layout's own root; the parent only
     * supplies layout params. attachToParent set to true requires a non-null viewGroup.
     */
    public static ViewtagOrderSummaryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_order_summary_item, viewGroup, false);
        if (attachToParent) {
            // Attached before bind runs, so a missing child throws after the view has already been
            // added to the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
