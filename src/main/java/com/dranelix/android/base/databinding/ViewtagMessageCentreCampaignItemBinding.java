/*
 * Binds the campaign-item layout: a ConstraintLayout root holding a guideline, an image and three
 * text views for title, description and time. bind looks up each child by ID in a fixed order and
 * stops at the first one that is missing. The inflate overloads create the layout and then
 * delegate to bind. The root is exposed both through getRoot and as the itemLayout field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagMessageCentreCampaignItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline guidelineEnd;
    public final TextView itemDescription;
    public final ImageView itemImageView;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments.
     */
    public final ConstraintLayout itemLayout;
    public final TextView itemTimeFromStart;
    public final TextView itemTitle;

    private ViewtagMessageCentreCampaignItemBinding(ConstraintLayout rootView, Guideline guidelineEnd, TextView itemDescription, ImageView itemImageView, ConstraintLayout itemLayout, TextView itemTimeFromStart, TextView itemTitle) {
        this.rootView = rootView;
        this.guidelineEnd = guidelineEnd;
        this.itemDescription = itemDescription;
        this.itemImageView = itemImageView;
        this.itemLayout = itemLayout;
        this.itemTimeFromStart = itemTimeFromStart;
        this.itemTitle = itemTitle;
    }

    public static ViewtagMessageCentreCampaignItemBinding bind(View view) {
        // id always holds the ID of the most recent lookup, so on failure the exception names the
        // first missing view in this order. For example, with the guideline present but no
        // itemDescription, the message names itemDescription even if later views are missing too.
        int id = R.id.guidelineEnd;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = R.id.itemDescription;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.itemImageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // The root is cast here rather than up front. A root that is not a
                    // ConstraintLayout fails with ClassCastException at this point.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.itemTimeFromStart;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.itemTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new ViewtagMessageCentreCampaignItemBinding(constraintLayout, guideline, textView, imageView, constraintLayout, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reaching this line means one of the five lookups returned null. getResourceName turns
        // the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagMessageCentreCampaignItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewtagMessageCentreCampaignItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_message_centre_campaign_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
