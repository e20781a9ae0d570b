/*
 * Binds the payment methods addresses title layout: an add card image and title, a billing address
 * wrapper ConstraintLayout and an addresses title text. bind finds those four children in order
 * under the given root and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException that names the first missing id. The root ConstraintLayout itself fills
 * both rootView and paymentMethodsCardTitleWrapper. The inflate overloads inflate the layout and
 * pass the root to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagPaymentMethodsAddressesTitleBinding implements ViewBinding {
    public final ImageView paymentMethodAddCardImage;
    public final TextView paymentMethodAddCardTitle;
    public final ConstraintLayout paymentMethodsAddBillingAddressWrapper;
    public final TextView paymentMethodsAddressesTitle;
    /**
     * Set to the root view by bind, not found by id, so it is always the same object getRoot()
     * returns.
     */
    public final ConstraintLayout paymentMethodsCardTitleWrapper;
    private final ConstraintLayout rootView;

    private ViewtagPaymentMethodsAddressesTitleBinding(ConstraintLayout rootView, ImageView paymentMethodAddCardImage, TextView paymentMethodAddCardTitle, ConstraintLayout paymentMethodsAddBillingAddressWrapper, TextView paymentMethodsAddressesTitle, ConstraintLayout paymentMethodsCardTitleWrapper) {
        this.rootView = rootView;
        this.paymentMethodAddCardImage = paymentMethodAddCardImage;
        this.paymentMethodAddCardTitle = paymentMethodAddCardTitle;
        this.paymentMethodsAddBillingAddressWrapper = paymentMethodsAddBillingAddressWrapper;
        this.paymentMethodsAddressesTitle = paymentMethodsAddressesTitle;
        this.paymentMethodsCardTitleWrapper = paymentMethodsCardTitleWrapper;
    }

    public static ViewtagPaymentMethodsAddressesTitleBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.payment_method_add_card_image;
        ImageView addCardImage = (ImageView) view.findViewById(id);
        if (addCardImage != null) {
            id = R.id.payment_method_add_card_title;
            TextView addCardTitle = (TextView) view.findViewById(id);
            if (addCardTitle != null) {
                id = R.id.payment_methods_add_billing_address_wrapper;
                // This wrapper is a child found by id, unlike paymentMethodsCardTitleWrapper,
                // which is the root itself.
                ConstraintLayout billingAddressWrapper = (ConstraintLayout) view.findViewById(id);
                if (billingAddressWrapper != null) {
                    id = R.id.payment_methods_addresses_title;
                    TextView addressesTitle = (TextView) view.findViewById(id);
                    if (addressesTitle != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // The one cast root is passed twice, as rootView and as
                        // paymentMethodsCardTitleWrapper. A root that isn't a ConstraintLayout
                        // throws ClassCastException before any binding exists.
                        return new ViewtagPaymentMethodsAddressesTitleBinding(constraintLayout, addCardImage, addCardTitle, billingAddressWrapper, addressesTitle, constraintLayout);
                    }
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        // Example: with the image and title present but the billing wrapper absent, id holds
        // payment_methods_add_billing_address_wrapper and the addresses title is never searched
        // for.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagPaymentMethodsAddressesTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagPaymentMethodsAddressesTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup, since addView is called on it directly
        // after inflation.
        View inflate = layoutInflater.inflate(R.layout.viewtag_payment_methods_addresses_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
