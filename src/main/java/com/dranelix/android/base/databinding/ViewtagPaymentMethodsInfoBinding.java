/*
 * Binds the payment methods info layout, a ConstraintLayout root with a general info text and a
 * no-gift-cards text. bind finds both TextViews under the root and returns a binding only if both
 * exist; otherwise it throws a NullPointerException that names the first missing id. The inflate
 * overloads inflate the layout and then call bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagPaymentMethodsInfoBinding implements ViewBinding {
    public final TextView paymentMethodsInfo;
    public final TextView paymentMethodsInfoNoGiftCards;
    private final ConstraintLayout rootView;

    private ViewtagPaymentMethodsInfoBinding(ConstraintLayout rootView, TextView paymentMethodsInfo, TextView paymentMethodsInfoNoGiftCards) {
        this.rootView = rootView;
        this.paymentMethodsInfo = paymentMethodsInfo;
        this.paymentMethodsInfoNoGiftCards = paymentMethodsInfoNoGiftCards;
    }

    public static ViewtagPaymentMethodsInfoBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.payment_methods_info;
        TextView infoView = (TextView) view.findViewById(id);
        if (infoView != null) {
            id = R.id.payment_methods_info_no_gift_cards;
            TextView noGiftCardsView = (TextView) view.findViewById(id);
            if (noGiftCardsView != null) {
                // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
                return new ViewtagPaymentMethodsInfoBinding((ConstraintLayout) view, infoView, noGiftCardsView);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        // With payment_methods_info missing, id keeps that value and the second lookup never runs.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagPaymentMethodsInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagPaymentMethodsInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null only when attachToParent is false, since otherwise addView is
        // called on it.
        View inflate = layoutInflater.inflate(R.layout.viewtag_payment_methods_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
