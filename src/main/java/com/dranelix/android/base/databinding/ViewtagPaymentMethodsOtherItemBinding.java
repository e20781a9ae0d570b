/*
 * Wraps an inflated payment-method row whose root is a RelativeLayout, giving typed access to its
 * select wrapper, icon, radio button and text. Both inflate overloads end in bind, which looks
 * each child up by ID on the root and throws on the first one absent, so a binding is only built
 * once every listed child has been found. The root is kept twice, as rootView for getRoot and as
 * the public paymentMethodsOtherItemWrapper field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagPaymentMethodsOtherItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout paymentMethodsCardItemSelectWrapper;
    public final ImageView paymentMethodsOtherItemIcon;
    public final RadioButton paymentMethodsOtherItemSelect;
    public final TextView paymentMethodsOtherItemText;
    /**
     * Holds the same object as rootView, because bind passes the root view for both constructor
     * arguments.
     */
    public final RelativeLayout paymentMethodsOtherItemWrapper;

    private ViewtagPaymentMethodsOtherItemBinding(RelativeLayout rootView, FrameLayout paymentMethodsCardItemSelectWrapper, ImageView paymentMethodsOtherItemIcon, RadioButton paymentMethodsOtherItemSelect, TextView paymentMethodsOtherItemText, RelativeLayout paymentMethodsOtherItemWrapper) {
        this.rootView = rootView;
        this.paymentMethodsCardItemSelectWrapper = paymentMethodsCardItemSelectWrapper;
        this.paymentMethodsOtherItemIcon = paymentMethodsOtherItemIcon;
        this.paymentMethodsOtherItemSelect = paymentMethodsOtherItemSelect;
        this.paymentMethodsOtherItemText = paymentMethodsOtherItemText;
        this.paymentMethodsOtherItemWrapper = paymentMethodsOtherItemWrapper;
    }

    /**
     * Each lookup reassigns id before calling findViewById, so when one returns null the throw
     * below reports exactly that ID. For example, a missing icon leaves id at
     * R.id.payment_methods_other_item_icon and the message ends in that resource's name.
     */
    public static ViewtagPaymentMethodsOtherItemBinding bind(View view) {
        int id = R.id.payment_methods_card_item_select_wrapper;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            id = R.id.payment_methods_other_item_icon;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.payment_methods_other_item_select;
                RadioButton radioButton = (RadioButton) view.findViewById(id);
                if (radioButton != null) {
                    id = R.id.payment_methods_other_item_text;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type fails here with ClassCastException rather than with the
                        // NullPointerException below.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        return new ViewtagPaymentMethodsOtherItemBinding(relativeLayout, frameLayout, imageView, radioButton, textView, relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagPaymentMethodsOtherItemBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagPaymentMethodsOtherItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is this layout's root
        // rather than the parent and the parent only supplies layout parameters; when
        // attachToParent is true, viewGroup must be non-null or addView fails.
        View inflate = layoutInflater.inflate(R.layout.viewtag_payment_methods_other_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // b.w.a
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
