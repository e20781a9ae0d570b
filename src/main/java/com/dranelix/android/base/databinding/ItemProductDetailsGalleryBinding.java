/*
 * Wraps the gallery item layout so callers get typed references to its views without repeated
 * lookups. Either inflate overload creates the layout and hands the root to bind. bind casts the
 * root itself to the gallery view, looks up the single child button, and throws when that child is
 * absent. The root and the gallery field end up referring to the same view object.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.galleryview.view.GalleryView;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.TagButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsGalleryBinding implements ViewBinding {
    @NonNull
    private final GalleryView rootView;

    /**
     * Same object as rootView, since bind casts the root instead of searching for a child.
     */
    @NonNull
    public final GalleryView galleryView;

    @NonNull
    public final TagButton recommendationsButton;

    private ItemProductDetailsGalleryBinding(@NonNull GalleryView rootView, @NonNull GalleryView galleryView, @NonNull TagButton recommendationsButton) {
        this.rootView = rootView;
        this.galleryView = galleryView;
        this.recommendationsButton = recommendationsButton;
    }

    @Override
    @NonNull
    public GalleryView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when asked; parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ItemProductDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_details_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsGalleryBinding bind(@NonNull View rootView) {
        GalleryView galleryView = (GalleryView) rootView;

        TagButton recommendationsButton;
        int id;
        id = R.id.recommendations_button;
        recommendationsButton = (TagButton) ViewBindings.findChildViewById(rootView, id);
        if (recommendationsButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ItemProductDetailsGalleryBinding((GalleryView) rootView, galleryView, recommendationsButton);
    }
}
