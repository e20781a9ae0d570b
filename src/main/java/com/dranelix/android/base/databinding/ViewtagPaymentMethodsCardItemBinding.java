/*
 * Binds the saved payment card item layout: expiry, name and number texts, an icon, a selection
 * radio button in its own FrameLayout wrapper, and an inner ConstraintLayout wrapper. bind
 * resolves the seven children under the given root in a fixed order. Each lookup is guarded by the
 * previous null check, and the binding is built only once all are found. The wrapper field comes
 * from its own id lookup, so it is a view distinct from rootView. The inflate overloads inflate
 * the layout and delegate to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagPaymentMethodsCardItemBinding implements ViewBinding {
    public final TextView paymentMethodsCardItemExpiry;
    public final ImageView paymentMethodsCardItemIcon;
    public final TextView paymentMethodsCardItemName;
    public final TextView paymentMethodsCardItemNumber;
    public final RadioButton paymentMethodsCardItemSelect;
    /**
     * Holds the radio button stored in paymentMethodsCardItemSelect. Both are required by bind, so
     * a layout with one but not the other fails to bind.
     */
    public final FrameLayout paymentMethodsCardItemSelectWrapper;
    /**
     * Found by id inside the root, so it is a child view and not the object getRoot() returns.
     */
    public final ConstraintLayout paymentMethodsCardItemWrapper;
    private final ConstraintLayout rootView;

    private ViewtagPaymentMethodsCardItemBinding(ConstraintLayout rootView, TextView paymentMethodsCardItemExpiry, ImageView paymentMethodsCardItemIcon, TextView paymentMethodsCardItemName, TextView paymentMethodsCardItemNumber, RadioButton paymentMethodsCardItemSelect, FrameLayout paymentMethodsCardItemSelectWrapper, ConstraintLayout paymentMethodsCardItemWrapper) {
        this.rootView = rootView;
        this.paymentMethodsCardItemExpiry = paymentMethodsCardItemExpiry;
        this.paymentMethodsCardItemIcon = paymentMethodsCardItemIcon;
        this.paymentMethodsCardItemName = paymentMethodsCardItemName;
        this.paymentMethodsCardItemNumber = paymentMethodsCardItemNumber;
        this.paymentMethodsCardItemSelect = paymentMethodsCardItemSelect;
        this.paymentMethodsCardItemSelectWrapper = paymentMethodsCardItemSelectWrapper;
        this.paymentMethodsCardItemWrapper = paymentMethodsCardItemWrapper;
    }

    public static ViewtagPaymentMethodsCardItemBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.payment_methods_card_item_expiry;
        TextView expiryView = (TextView) view.findViewById(id);
        if (expiryView != null) {
            id = R.id.payment_methods_card_item_icon;
            ImageView iconView = (ImageView) view.findViewById(id);
            if (iconView != null) {
                id = R.id.payment_methods_card_item_name;
                TextView nameView = (TextView) view.findViewById(id);
                if (nameView != null) {
                    id = R.id.payment_methods_card_item_number;
                    TextView numberView = (TextView) view.findViewById(id);
                    if (numberView != null) {
                        id = R.id.payment_methods_card_item_select;
                        RadioButton radioButton = (RadioButton) view.findViewById(id);
                        if (radioButton != null) {
                            id = R.id.payment_methods_card_item_select_wrapper;
                            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                            if (frameLayout != null) {
                                id = R.id.payment_methods_card_item_wrapper;
                                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
                                if (constraintLayout != null) {
                                    // Reached only when all seven lookups succeed. The root is
                                    // cast to ConstraintLayout here, which throws
                                    // ClassCastException if it is another type.
                                    return new ViewtagPaymentMethodsCardItemBinding((ConstraintLayout) view, expiryView, iconView, nameView, numberView, radioButton, frameLayout, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        // id still holds the last id assigned, which is the first child found missing. For
        // instance, an absent radio button reports payment_methods_card_item_select and leaves
        // both wrapper lookups untried.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagPaymentMethodsCardItemBinding inflate(LayoutInflater layoutInflater) {
        // Returns the item with no parent, so the caller adds getRoot() to a container when ready.
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagPaymentMethodsCardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching lets the returned view be the item root.
        // With attachToParent true, viewGroup must not be null, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.viewtag_payment_methods_card_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
