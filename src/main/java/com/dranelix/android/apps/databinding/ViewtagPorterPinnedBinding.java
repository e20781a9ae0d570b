/*
 * Binds the viewtag_porter_pinned layout, a ConstraintLayout story card. It holds a nested bespoke
 * block, a Guideline, a Space, a story card view, franchise, date, title and read-and-shop
 * TextViews, a franchise-bespoke RelativeLayout, an image and a play icon. bind performs eleven
 * lookups in declaration order and also binds the bespoke child through ViewArticleBespokeBinding.
 * If any lookup fails, the first missing ID is reported and null is returned. The root
 * additionally fills the constraintLayout field.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.CustomRatioImageView;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterPinnedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Nested binding created from the bespoke_view child, so its own lookups are scoped to that
     * child rather than to this root.
     */
    public final ViewArticleBespokeBinding bespokeView;
    /**
     * Same object as the root; bind casts rootView for it instead of searching for it.
     */
    public final ConstraintLayout constraintLayout;
    public final Guideline guideline;
    public final Space space;
    /**
     * Kept as a plain View, so any view type carrying the story_card ID satisfies the lookup.
     */
    public final View storyCard;
    public final TextView storyFranchise;
    public final RelativeLayout storyFranchiseBespoke;
    public final CustomRatioImageView storyImage;
    public final TextView storyPublishedDate;
    public final TextView storyReadAndShop;
    public final TextView storyTitle;
    public final ImageView videoPlayIcon;
    private ViewtagPorterPinnedBinding(ConstraintLayout rootView, ViewArticleBespokeBinding bespokeView,
            ConstraintLayout constraintLayout, Guideline guideline, Space space, View storyCard,
            TextView storyFranchise, RelativeLayout storyFranchiseBespoke,
            CustomRatioImageView storyImage, TextView storyPublishedDate, TextView storyReadAndShop,
            TextView storyTitle, ImageView videoPlayIcon) {
        this.rootView = rootView;
        this.bespokeView = bespokeView;
        this.constraintLayout = constraintLayout;
        this.guideline = guideline;
        this.space = space;
        this.storyCard = storyCard;
        this.storyFranchise = storyFranchise;
        this.storyFranchiseBespoke = storyFranchiseBespoke;
        this.storyImage = storyImage;
        this.storyPublishedDate = storyPublishedDate;
        this.storyReadAndShop = storyReadAndShop;
        this.storyTitle = storyTitle;
        this.videoPlayIcon = videoPlayIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewtagPorterPinnedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so parent only supplies layout parameters. When attachToParent is true,
     * the root is added by hand, so parent must then be non-null.
     */
    public static ViewtagPorterPinnedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewtag_porter_pinned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewtagPorterPinnedBinding bind(View rootView) {
        // Look up each required child; on the first missing one, break out and report its ID.
        int id;
        missingId: {
            id = R.id.bespoke_view;
            View bespokeView = ViewBindings.findChildViewById(rootView, id);
            if (bespokeView == null) {
                break missingId;
            }
            // The bespoke child is bound before the other lookups, so that binding work runs even
            // if a later required view is missing.
            ViewArticleBespokeBinding binding_bespokeView = ViewArticleBespokeBinding.bind(bespokeView);

            // No id update here, so the root can never be the reported ID. A root that is not a
            // ConstraintLayout throws ClassCastException instead.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.space;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }
            id = R.id.story_card;
            View storyCard = ViewBindings.findChildViewById(rootView, id);
            if (storyCard == null) {
                break missingId;
            }
            id = R.id.story_franchise;
            TextView storyFranchise = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storyFranchise == null) {
                break missingId;
            }
            id = R.id.story_franchise_bespoke;
            // A view with this ID that is not a RelativeLayout throws ClassCastException here
            // rather than being reported as missing.
            RelativeLayout storyFranchiseBespoke = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (storyFranchiseBespoke == null) {
                break missingId;
            }
            id = R.id.story_image;
            CustomRatioImageView storyImage = (CustomRatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (storyImage == null) {
                break missingId;
            }
            id = R.id.story_published_date;
            TextView storyPublishedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storyPublishedDate == null) {
                break missingId;
            }
            id = R.id.story_read_and_shop;
            TextView storyReadAndShop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storyReadAndShop == null) {
                break missingId;
            }
            id = R.id.story_title;
            TextView storyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storyTitle == null) {
                break missingId;
            }
            id = R.id.video_play_icon;
            ImageView videoPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayIcon == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as constraintLayout.
            return new ViewtagPorterPinnedBinding((ConstraintLayout) rootView, binding_bespokeView,
                    constraintLayout, guideline, space, storyCard, storyFranchise, storyFranchiseBespoke,
                    storyImage, storyPublishedDate, storyReadAndShop, storyTitle, videoPlayIcon);
        }
        // Example: with every view through story_published_date found but story_read_and_shop
        // absent, id holds R.id.story_read_and_shop. The message then ends in
        // id/story_read_and_shop, goes to gba.f, and null is returned.
        String missingId = rootView.getResources().getResourceName(id);
        gba.f("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
