/*
 * Binds the packaging and gifting title layout, a ConstraintLayout root with an additional info
 * text and a title text. bind finds both TextViews under the root and returns a binding only when
 * both exist; otherwise it throws a NullPointerException naming the missing id. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagGiftTitleBinding implements ViewBinding {
    public final TextView packagingAndGiftingAdditionalInfo;
    public final TextView packagingAndGiftingTitleTextView;
    private final ConstraintLayout rootView;

    private ViewtagGiftTitleBinding(ConstraintLayout rootView, TextView packagingAndGiftingAdditionalInfo, TextView packagingAndGiftingTitleTextView) {
        this.rootView = rootView;
        this.packagingAndGiftingAdditionalInfo = packagingAndGiftingAdditionalInfo;
        this.packagingAndGiftingTitleTextView = packagingAndGiftingTitleTextView;
    }

    public static ViewtagGiftTitleBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.packaging_and_gifting_additional_info;
        TextView additionalInfoView = (TextView) view.findViewById(id);
        if (additionalInfoView != null) {
            id = R.id.packaging_and_gifting_title_text_view;
            TextView titleView = (TextView) view.findViewById(id);
            if (titleView != null) {
                // Both text views must be present to get here. The root cast fails with
                // ClassCastException if the layout's root is not a ConstraintLayout.
                return new ViewtagGiftTitleBinding((ConstraintLayout) view, additionalInfoView, titleView);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        // If the first lookup fails, id is still packaging_and_gifting_additional_info and the
        // title view is never searched for.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagGiftTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagGiftTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.viewtag_gift_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
