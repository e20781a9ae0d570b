/*
 * Wraps the six views of the packaging gift option layout: a checkbox, two descriptions, a divider
 * and two GiftMessageView inputs. inflate inflates the layout and passes its root to bind. bind
 * finds each child in order and builds the binding, or throws with the resource name of the first
 * child that is missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.GiftMessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only by bind after all six lookups succeed, so every public field refers to a view that
 * was found.
 */
public final class ViewtagPackagingGiftOptionBinding implements ViewBinding {
    public final CheckBox checkoutGiftMessageCheckbox;
    public final TextView checkoutGiftMessageDescription;
    /**
     * The gift message and the personalised label fields share the GiftMessageView type, so their
     * positions in the constructor call decide which is which.
     */
    public final GiftMessageView checkoutGiftMessageEditText;
    public final View checkoutMessagingLineDivider;
    public final TextView checkoutPersonalisedLabelDescription;
    public final GiftMessageView checkoutPersonalisedLabelEditText;
    private final ConstraintLayout rootView;

    private ViewtagPackagingGiftOptionBinding(ConstraintLayout rootView, CheckBox checkoutGiftMessageCheckbox, TextView checkoutGiftMessageDescription, GiftMessageView checkoutGiftMessageEditText, View checkoutMessagingLineDivider, TextView checkoutPersonalisedLabelDescription, GiftMessageView checkoutPersonalisedLabelEditText) {
        this.rootView = rootView;
        this.checkoutGiftMessageCheckbox = checkoutGiftMessageCheckbox;
        this.checkoutGiftMessageDescription = checkoutGiftMessageDescription;
        this.checkoutGiftMessageEditText = checkoutGiftMessageEditText;
        this.checkoutMessagingLineDivider = checkoutMessagingLineDivider;
        this.checkoutPersonalisedLabelDescription = checkoutPersonalisedLabelDescription;
        this.checkoutPersonalisedLabelEditText = checkoutPersonalisedLabelEditText;
    }

    /**
     * Runs six nested lookups under view; the first null result skips the rest and control reaches
     * the throw.
     */
    public static ViewtagPackagingGiftOptionBinding bind(View view) {
        // id is updated before each lookup, so at the throw it identifies the first missing child;
        // for example, if checkout_messaging_line_divider is absent, the message names that id.
        int id = R.id.checkout_gift_message_checkbox;
        CheckBox giftMessageCheckbox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (giftMessageCheckbox != null) {
            id = R.id.checkout_gift_message_description;
            TextView giftMessageDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (giftMessageDescription != null) {
                id = R.id.checkout_gift_message_edit_text;
                // A child with this id that is not a GiftMessageView throws ClassCastException
                // rather than the missing-view message.
                GiftMessageView giftMessageEditText = (GiftMessageView) ViewBindings.findChildViewById(view, id);
                if (giftMessageEditText != null) {
                    id = R.id.checkout_messaging_line_divider;
                    View lineDivider = ViewBindings.findChildViewById(view, id);
                    if (lineDivider != null) {
                        id = R.id.checkout_personalised_label_description;
                        TextView personalisedLabelDescription = (TextView) ViewBindings.findChildViewById(view, id);
                        if (personalisedLabelDescription != null) {
                            id = R.id.checkout_personalised_label_edit_text;
                            GiftMessageView personalisedLabelEditText = (GiftMessageView) ViewBindings.findChildViewById(view, id);
                            if (personalisedLabelEditText != null) {
                                // The root is cast to ConstraintLayout only here, after all six
                                // lookups have succeeded.
                                return new ViewtagPackagingGiftOptionBinding((ConstraintLayout) view, giftMessageCheckbox, giftMessageDescription, giftMessageEditText, lineDivider, personalisedLabelDescription, personalisedLabelEditText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagPackagingGiftOptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // h2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot set to false so the layout's root is what gets passed to bind.
     * When attachToParent is true, the view is added to viewGroup before bind runs, which requires
     * viewGroup to be non-null.
     */
    public static ViewtagPackagingGiftOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_packaging_gift_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
