/*
 * Binds the gift option layout, which holds a radio button with a title and description, a gift
 * message checkbox and edit field, and a personalised label title and edit field. bind looks up
 * the seven children under the given root one at a time in a fixed order. Each step is nested
 * inside the null check of the step before, and the binding is built only when every lookup
 * succeeds. The inflate overloads create the layout and funnel into bind, so they report a missing
 * child the same way. The root must be a ConstraintLayout, since bind casts it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.GiftMessageView;

public final class ViewtagGiftOptionBinding implements ViewBinding {
    public final CheckBox checkoutGiftMessageCheckbox;
    /**
     * Both this field and checkoutPersonalisedLabelEditText are GiftMessageView, and bind tells
     * them apart only by their ids. Swapping those ids in the layout would swap the two fields
     * without any error.
     */
    public final GiftMessageView checkoutGiftMessageEditText;
    public final TextView checkoutGiftOptionDescription;
    public final RadioButton checkoutGiftOptionRadioButton;
    public final TextView checkoutGiftOptionTitle;
    public final GiftMessageView checkoutPersonalisedLabelEditText;
    public final TextView checkoutPersonalisedLabelTitle;
    private final ConstraintLayout rootView;

    private ViewtagGiftOptionBinding(ConstraintLayout rootView, CheckBox checkoutGiftMessageCheckbox, GiftMessageView checkoutGiftMessageEditText, TextView checkoutGiftOptionDescription, RadioButton checkoutGiftOptionRadioButton, TextView checkoutGiftOptionTitle, GiftMessageView checkoutPersonalisedLabelEditText, TextView checkoutPersonalisedLabelTitle) {
        this.rootView = rootView;
        this.checkoutGiftMessageCheckbox = checkoutGiftMessageCheckbox;
        this.checkoutGiftMessageEditText = checkoutGiftMessageEditText;
        this.checkoutGiftOptionDescription = checkoutGiftOptionDescription;
        this.checkoutGiftOptionRadioButton = checkoutGiftOptionRadioButton;
        this.checkoutGiftOptionTitle = checkoutGiftOptionTitle;
        this.checkoutPersonalisedLabelEditText = checkoutPersonalisedLabelEditText;
        this.checkoutPersonalisedLabelTitle = checkoutPersonalisedLabelTitle;
    }

    public static ViewtagGiftOptionBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.checkout_gift_message_checkbox;
        CheckBox checkBox = (CheckBox) view.findViewById(id);
        if (checkBox != null) {
            id = R.id.checkout_gift_message_edit_text;
            GiftMessageView giftMessageView = (GiftMessageView) view.findViewById(id);
            if (giftMessageView != null) {
                id = R.id.checkout_gift_option_description;
                TextView descriptionView = (TextView) view.findViewById(id);
                if (descriptionView != null) {
                    id = R.id.checkout_gift_option_radio_button;
                    RadioButton radioButton = (RadioButton) view.findViewById(id);
                    if (radioButton != null) {
                        id = R.id.checkout_gift_option_title;
                        TextView titleView = (TextView) view.findViewById(id);
                        if (titleView != null) {
                            id = R.id.checkout_personalised_label_edit_text;
                            GiftMessageView labelEditText = (GiftMessageView) view.findViewById(id);
                            if (labelEditText != null) {
                                id = R.id.checkout_personalised_label_title;
                                TextView labelTitleView = (TextView) view.findViewById(id);
                                if (labelTitleView != null) {
                                    // Only reached after all seven lookups returned non-null. The
                                    // cast of the root to ConstraintLayout throws
                                    // ClassCastException if the layout's root is another type.
                                    return new ViewtagGiftOptionBinding((ConstraintLayout) view, checkBox, giftMessageView, descriptionView, radioButton, titleView, labelEditText, labelTitleView);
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
        // Each failing check falls through to here with id unchanged, so the message names exactly
        // the first missing child. For example, a layout without checkout_gift_option_title
        // reports that id even if later children are also missing.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagGiftOptionBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagGiftOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view gets layout params from viewGroup but is always added by hand below. Because of
        // that, attachToParent true with a null viewGroup throws on addView.
        View inflate = layoutInflater.inflate(R.layout.viewtag_gift_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
