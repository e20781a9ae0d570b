/*
 * Wraps the views of the order summary layout in typed fields so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which inflates the layout and passes its
 * root to bind, or from bind on a view that is already inflated. Both paths end in the private
 * constructor. bind looks up each required child in a fixed order and stops at the first one that
 * is absent, throwing with that child's resource name. The root ConstraintLayout is reachable both
 * through getRoot and through orderSummaryContainer, and the nested message child is wrapped in
 * its own ViewCheckoutDduMessageBinding.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, and bind is the only code that calls the
 * constructor, so a binding always holds all 21 children plus the root.
 */
public final class ViewtagOrderSummaryBinding implements ViewBinding {
    public final TextView orderSummaryBrokerageFeeTitle;
    public final TextView orderSummaryBrokerageFeeValue;
    public final TextView orderSummaryCodTitle;
    public final TextView orderSummaryCodValue;
    /**
     * This is the same object as rootView, because bind passes the cast root for both constructor
     * parameters.
     */
    public final ConstraintLayout orderSummaryContainer;
    /**
     * Built by calling ViewCheckoutDduMessageBinding.bind on the child found under
     * order_summary_ddp_message, before the remaining children of this layout are looked up.
     */
    public final ViewCheckoutDduMessageBinding orderSummaryDdpMessage;
    public final View orderSummaryLineDivider;
    public final TextView orderSummaryShippingDutiesTitle;
    public final TextView orderSummaryShippingDutiesValue;
    public final TextView orderSummaryShippingFinalValue;
    public final TextView orderSummaryShippingTaxTitle;
    public final TextView orderSummaryShippingTaxValue;
    public final TextView orderSummaryShippingTitle;
    public final TextView orderSummaryShippingWasValue;
    public final TextView orderSummaryStoreCreditTitle;
    public final TextView orderSummaryStoreCreditValue;
    public final TextView orderSummarySubTotalTitle;
    public final TextView orderSummarySubTotalValue;
    public final TextView orderSummaryTitle;
    public final Barrier orderSummaryTitleBarrier;
    public final TextView orderSummaryTotalTitle;
    public final TextView orderSummaryTotalValue;
    /**
     * Returned by getRoot; because bind casts the view it receives, the layout's root has to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Many parameters share the TextView type, so the argument order in bind must match this list
     * exactly; a swap would still compile but would wire the wrong view to a field.
     */
    private ViewtagOrderSummaryBinding(ConstraintLayout rootView, TextView orderSummaryBrokerageFeeTitle, TextView orderSummaryBrokerageFeeValue, TextView orderSummaryCodTitle, TextView orderSummaryCodValue, ConstraintLayout orderSummaryContainer, ViewCheckoutDduMessageBinding orderSummaryDdpMessage, View orderSummaryLineDivider, TextView orderSummaryShippingDutiesTitle, TextView orderSummaryShippingDutiesValue, TextView orderSummaryShippingFinalValue, TextView orderSummaryShippingTaxTitle, TextView orderSummaryShippingTaxValue, TextView orderSummaryShippingTitle, TextView orderSummaryShippingWasValue, TextView orderSummaryStoreCreditTitle, TextView orderSummaryStoreCreditValue, TextView orderSummarySubTotalTitle, TextView orderSummarySubTotalValue, TextView orderSummaryTitle, Barrier orderSummaryTitleBarrier, TextView orderSummaryTotalTitle, TextView orderSummaryTotalValue) {
        this.rootView = rootView;
        this.orderSummaryBrokerageFeeTitle = orderSummaryBrokerageFeeTitle;
        this.orderSummaryBrokerageFeeValue = orderSummaryBrokerageFeeValue;
        this.orderSummaryCodTitle = orderSummaryCodTitle;
        this.orderSummaryCodValue = orderSummaryCodValue;
        this.orderSummaryContainer = orderSummaryContainer;
        this.orderSummaryDdpMessage = orderSummaryDdpMessage;
        this.orderSummaryLineDivider = orderSummaryLineDivider;
        this.orderSummaryShippingDutiesTitle = orderSummaryShippingDutiesTitle;
        this.orderSummaryShippingDutiesValue = orderSummaryShippingDutiesValue;
        this.orderSummaryShippingFinalValue = orderSummaryShippingFinalValue;
        this.orderSummaryShippingTaxTitle = orderSummaryShippingTaxTitle;
        this.orderSummaryShippingTaxValue = orderSummaryShippingTaxValue;
        this.orderSummaryShippingTitle = orderSummaryShippingTitle;
        this.orderSummaryShippingWasValue = orderSummaryShippingWasValue;
        this.orderSummaryStoreCreditTitle = orderSummaryStoreCreditTitle;
        this.orderSummaryStoreCreditValue = orderSummaryStoreCreditValue;
        this.orderSummarySubTotalTitle = orderSummarySubTotalTitle;
        this.orderSummarySubTotalValue = orderSummarySubTotalValue;
        this.orderSummaryTitle = orderSummaryTitle;
        this.orderSummaryTitleBarrier = orderSummaryTitleBarrier;
        this.orderSummaryTotalTitle = orderSummaryTotalTitle;
        this.orderSummaryTotalValue = orderSummaryTotalValue;
    }

    /**
     * Searches for each required child under view and returns a binding only if all 21 lookups
     * succeed; otherwise it falls out of the nested ifs to the throw at the end.
     */
    public static ViewtagOrderSummaryBinding bind(View view) {
        // id is reassigned just before each lookup and never after one fails, so at the throw it
        // holds the id of the first missing child; for example, if order_summary_cod_value is
        // absent, the chain stops at that check and the message names that id.
        int id = R.id.order_summary_brokerage_fee_title;
        // The cast means a child that has the right id but a different view type throws
        // ClassCastException instead of the missing-view message.
        TextView brokerageFeeTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (brokerageFeeTitle != null) {
            id = R.id.order_summary_brokerage_fee_value;
            TextView brokerageFeeValue = (TextView) ViewBindings.findChildViewById(view, id);
            if (brokerageFeeValue != null) {
                id = R.id.order_summary_cod_title;
                TextView codTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (codTitle != null) {
                    id = R.id.order_summary_cod_value;
                    TextView codValue = (TextView) ViewBindings.findChildViewById(view, id);
                    if (codValue != null) {
                        // The root is cast partway through the chain, so a root that is not a
                        // ConstraintLayout fails with ClassCastException only after the first four
                        // lookups have succeeded.
                        ConstraintLayout container = (ConstraintLayout) view;
                        id = R.id.order_summary_ddp_message;
                        View ddpMessageView = ViewBindings.findChildViewById(view, id);
                        if (ddpMessageView != null) {
                            // The nested binding is created as soon as its child is found, before
                            // order_summary_line_divider and the later children are checked.
                            ViewCheckoutDduMessageBinding ddpMessage = ViewCheckoutDduMessageBinding.bind(ddpMessageView);
                            id = R.id.order_summary_line_divider;
                            View lineDivider = ViewBindings.findChildViewById(view, id);
                            if (lineDivider != null) {
                                id = R.id.order_summary_shipping_duties_title;
                                TextView shippingDutiesTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (shippingDutiesTitle != null) {
                                    id = R.id.order_summary_shipping_duties_value;
                                    TextView shippingDutiesValue = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (shippingDutiesValue != null) {
                                        id = R.id.order_summary_shipping_final_value;
                                        TextView shippingFinalValue = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (shippingFinalValue != null) {
                                            id = R.id.order_summary_shipping_tax_title;
                                            TextView shippingTaxTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (shippingTaxTitle != null) {
                                                id = R.id.order_summary_shipping_tax_value;
                                                TextView shippingTaxValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (shippingTaxValue != null) {
                                                    id = R.id.order_summary_shipping_title;
                                                    TextView shippingTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (shippingTitle != null) {
                                                        id = R.id.order_summary_shipping_was_value;
                                                        TextView shippingWasValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (shippingWasValue != null) {
                                                            id = R.id.order_summary_store_credit_title;
                                                            TextView storeCreditTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (storeCreditTitle != null) {
                                                                id = R.id.order_summary_store_credit_value;
                                                                TextView storeCreditValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (storeCreditValue != null) {
                                                                    id = R.id.order_summary_sub_total_title;
                                                                    TextView subTotalTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (subTotalTitle != null) {
                                                                        id = R.id.order_summary_sub_total_value;
                                                                        TextView subTotalValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (subTotalValue != null) {
                                                                            id = R.id.order_summary_title;
                                                                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (title != null) {
                                                                                id = R.id.order_summary_title_barrier;
                                                                                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                                                if (barrier != null) {
                                                                                    id = R.id.order_summary_total_title;
                                                                                    TextView totalTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (totalTitle != null) {
                                                                                        id = R.id.order_summary_total_value;
                                                                                        TextView totalValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (totalValue != null) {
                                                                                            // container appears twice in the call, once as
                                                                                            // rootView and once as orderSummaryContainer.
                                                                                            return new ViewtagOrderSummaryBinding(container, brokerageFeeTitle, brokerageFeeValue, codTitle, codValue, container, ddpMessage, lineDivider, shippingDutiesTitle, shippingDutiesValue, shippingFinalValue, shippingTaxTitle, shippingTaxValue, shippingTitle, shippingWasValue, storeCreditTitle, storeCreditValue, subTotalTitle, subTotalValue, title, barrier, totalTitle, totalValue);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and is not
     * attached anywhere.
     */
    public static ViewtagOrderSummaryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // h2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot set to false, so LayoutInflater returns the layout's own root
     * rather than the parent, which is what bind needs. A non-null viewGroup still supplies layout
     * params. When attachToParent is true, viewGroup must not be null because addView is called on
     * it.
     */
    public static ViewtagOrderSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_order_summary, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing the exception
            // is thrown after the view is already in the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
