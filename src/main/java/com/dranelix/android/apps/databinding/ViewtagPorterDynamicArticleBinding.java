/*
 * Binds the views of the viewtag_porter_dynamic_article layout: an image, title, date and
 * franchise views, a play icon, a nested bespoke block and an optional LinearLayout. bind looks up
 * the required children in a fixed order and wraps the bespoke child in its own
 * ViewArticleBespokeBinding. It builds the binding only when every required view is found. The
 * inflate overloads inflate the layout and hand its root to bind. The root is kept as a plain
 * View, so no root type cast can fail in this binding.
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

public final class ViewtagPorterDynamicArticleBinding implements ViewBinding {
    private final View rootView;
    public final CustomRatioImageView articleImage;
    /**
     * Nested binding built from the bespoke_view child rather than from this root, so its own
     * lookups are scoped to that child.
     */
    public final ViewArticleBespokeBinding bespokeView;
    public final TextView dateTextView;
    public final View franchiseTextView;
    /**
     * May be null: bind looks it up without a null check and never reports it as missing.
     */
    public final LinearLayout linearLayout;
    /**
     * Holds the same object as the root, because bind passes rootView for both parameters.
     */
    public final View porterArticleWrapper;
    public final TextView titleTextView;
    public final ImageView videoPlayIcon;
    private ViewtagPorterDynamicArticleBinding(View rootView, CustomRatioImageView articleImage,
            ViewArticleBespokeBinding bespokeView, TextView dateTextView, View franchiseTextView,
            LinearLayout linearLayout, View porterArticleWrapper, TextView titleTextView,
            ImageView videoPlayIcon) {
        this.rootView = rootView;
        this.articleImage = articleImage;
        this.bespokeView = bespokeView;
        this.dateTextView = dateTextView;
        this.franchiseTextView = franchiseTextView;
        this.linearLayout = linearLayout;
        this.porterArticleWrapper = porterArticleWrapper;
        this.titleTextView = titleTextView;
        this.videoPlayIcon = videoPlayIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewtagPorterDynamicArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so parent only supplies layout parameters. With attachToParent true, the
     * root is added explicitly and parent must be non-null.
     */
    public static ViewtagPorterDynamicArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewtag_porter_dynamic_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewtagPorterDynamicArticleBinding bind(View rootView) {
        // Look up each required child; on the first missing one, break out and report its ID.
        int id;
        missingId: {
            id = R.id.article_image;
            CustomRatioImageView articleImage = (CustomRatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (articleImage == null) {
                break missingId;
            }
            id = R.id.bespoke_view;
            View bespokeView = ViewBindings.findChildViewById(rootView, id);
            if (bespokeView == null) {
                break missingId;
            }
            // The bespoke child is bound before the remaining lookups, so its binding work runs
            // even if a later required view turns out to be missing.
            ViewArticleBespokeBinding binding_bespokeView = ViewArticleBespokeBinding.bind(bespokeView);
            id = R.id.date_text_view;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }
            id = R.id.franchise_text_view;
            View franchiseTextView = ViewBindings.findChildViewById(rootView, id);
            if (franchiseTextView == null) {
                break missingId;
            }
            // Optional view: may be absent in some layout variants.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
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

            // rootView is passed twice: once as the root and once as porterArticleWrapper.
            return new ViewtagPorterDynamicArticleBinding(rootView, articleImage, binding_bespokeView,
                    dateTextView, franchiseTextView, linearLayout, rootView, titleTextView,
                    videoPlayIcon);
        }
        // Example: if every view up to franchise_text_view is found but title_text_view is not, id
        // still holds R.id.title_text_view. The message then names that resource in
        // getResourceName's package:type/entry form, it is passed to gba.f, and null is returned.
        String missingId = rootView.getResources().getResourceName(id);
        gba.f("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
