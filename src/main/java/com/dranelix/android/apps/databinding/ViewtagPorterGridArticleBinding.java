/*
 * Binds the viewtag_porter_grid_article layout, whose LinearLayout root holds an image, three
 * TextViews and a play icon. The same root is also exposed as the article wrapper. Both inflate
 * overloads delegate to bind. bind finds each required child in a fixed order and returns null
 * after reporting the first one absent.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.CustomRatioImageView;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterGridArticleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomRatioImageView articleImage;
    public final TextView dateTextView;
    public final TextView franchiseTextView;
    /**
     * Same object as the root: bind casts rootView itself rather than looking this view up.
     */
    public final LinearLayout porterArticleWrapper;
    public final TextView titleTextView;
    public final ImageView videoPlayIcon;
    private ViewtagPorterGridArticleBinding(LinearLayout rootView, CustomRatioImageView articleImage,
            TextView dateTextView, TextView franchiseTextView, LinearLayout porterArticleWrapper,
            TextView titleTextView, ImageView videoPlayIcon) {
        this.rootView = rootView;
        this.articleImage = articleImage;
        this.dateTextView = dateTextView;
        this.franchiseTextView = franchiseTextView;
        this.porterArticleWrapper = porterArticleWrapper;
        this.titleTextView = titleTextView;
        this.videoPlayIcon = videoPlayIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewtagPorterGridArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so parent only supplies layout parameters. With attachToParent true, the
     * root is added explicitly and parent must be non-null.
     */
    public static ViewtagPorterGridArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewtag_porter_grid_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewtagPorterGridArticleBinding bind(View rootView) {
        // Look up each required child; on the first missing one, break out and report its ID.
        int id;
        missingId: {
            id = R.id.article_image;
            CustomRatioImageView articleImage = (CustomRatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (articleImage == null) {
                break missingId;
            }
            id = R.id.date_text_view;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }
            id = R.id.franchise_text_view;
            TextView franchiseTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (franchiseTextView == null) {
                break missingId;
            }

            // The wrapper is the root cast to LinearLayout, so it cannot be reported as missing.
            // No id is set for it, and a root of another type throws ClassCastException here
            // instead.
            LinearLayout porterArticleWrapper = (LinearLayout) rootView;
            id = R.id.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.video_play_icon;
            ImageView videoPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayIcon == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as porterArticleWrapper.
            return new ViewtagPorterGridArticleBinding((LinearLayout) rootView, articleImage, dateTextView,
                    franchiseTextView, porterArticleWrapper, titleTextView, videoPlayIcon);
        }
        // Example: with article_image and date_text_view found but franchise_text_view absent, id
        // still equals R.id.franchise_text_view. The reported text ends in id/franchise_text_view,
        // it goes to gba.f, and null is returned.
        String missingId = rootView.getResources().getResourceName(id);
        gba.f("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
