/*
 * Wraps the viewtag_gallery_indicator layout, a LinearLayout root containing one required
 * ImageView. inflate builds the tree, and bind looks up gallery_indicator under the root. bind
 * returns a binding holding the root and image, or throws a NullPointerException naming that id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagGalleryIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is looked up beneath the root, so the root itself never satisfies this id.
     */
    @NonNull
    public final ImageView galleryIndicator;

    private ViewtagGalleryIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView galleryIndicator) {
        this.rootView = rootView;
        this.galleryIndicator = galleryIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagGalleryIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagGalleryIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The indicator view is returned rather than parent because attachToRoot is false. addView
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.viewtag_gallery_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagGalleryIndicatorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.gallery_indicator;
            ImageView galleryIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryIndicator == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ViewtagGalleryIndicatorBinding((LinearLayout) rootView, galleryIndicator);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
