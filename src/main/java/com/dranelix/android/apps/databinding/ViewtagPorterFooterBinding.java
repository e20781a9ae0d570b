/*
 * Binds the viewtag_porter_footer layout, a ConstraintLayout root holding five ImageViews named
 * after social services. The inflate overloads inflate that layout and delegate to bind. bind
 * finds the five icons in declaration order and builds the binding only if each one exists. The
 * first missing icon stops the search, and null is returned after its ID is reported.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterFooterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView facebookIcon;
    public final ImageView instagramIcon;
    public final ImageView pinterestIcon;
    public final ImageView twitterIcon;
    public final ImageView youtubeIcon;
    private ViewtagPorterFooterBinding(ConstraintLayout rootView, ImageView facebookIcon,
            ImageView instagramIcon, ImageView pinterestIcon, ImageView twitterIcon,
            ImageView youtubeIcon) {
        this.rootView = rootView;
        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.pinterestIcon = pinterestIcon;
        this.twitterIcon = twitterIcon;
        this.youtubeIcon = youtubeIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewtagPorterFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so parent only supplies layout parameters. When attachToParent is true,
     * the root is added explicitly, so parent must then be non-null.
     */
    public static ViewtagPorterFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewtag_porter_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides what gets reported. If both instagram_icon and youtube_icon are
     * missing, the search stops at instagram_icon and only that ID is named.
     */
    public static ViewtagPorterFooterBinding bind(View rootView) {
        // Look up each required child; on the first missing one, break out and report its ID.
        int id;
        missingId: {
            id = R.id.facebook_icon;
            ImageView facebookIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (facebookIcon == null) {
                break missingId;
            }
            id = R.id.instagram_icon;
            ImageView instagramIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (instagramIcon == null) {
                break missingId;
            }
            id = R.id.pinterest_icon;
            ImageView pinterestIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pinterestIcon == null) {
                break missingId;
            }
            id = R.id.twitter_icon;
            ImageView twitterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (twitterIcon == null) {
                break missingId;
            }
            id = R.id.youtube_icon;
            ImageView youtubeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (youtubeIcon == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout root; any other type throws
            // ClassCastException here.
            return new ViewtagPorterFooterBinding((ConstraintLayout) rootView, facebookIcon,
                    instagramIcon, pinterestIcon, twitterIcon, youtubeIcon);
        }
        // getResourceName turns the int ID back into package:type/entry text, for example ending
        // in id/twitter_icon when twitter_icon is the first missing icon. It throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        gba.f("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
