/*
 * Binds the image gallery item layout to typed fields. bind looks up the plain and zoomable
 * gallery image views under a given root, and the inflate overloads build the layout and hand its
 * root to bind. A binding is returned only once both child views are found; otherwise a
 * NullPointerException names the first missing id. The root RelativeLayout fills both rootView and
 * viewtagGalleryItemImageWrapper, so those two fields point to the same object.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.GalleryImageView;
import com.dranelix.android.base.ui.view.GalleryZoomableImageView;

public final class ViewtagGalleryNewImageItemBinding implements ViewBinding {
    public final GalleryImageView galleryView;
    private final RelativeLayout rootView;
    /**
     * Same object as rootView: bind passes the root layout for this parameter too, rather than
     * looking up a separate wrapper by id.
     */
    public final RelativeLayout viewtagGalleryItemImageWrapper;
    public final GalleryZoomableImageView zoomableGalleryView;

    private ViewtagGalleryNewImageItemBinding(RelativeLayout rootView, GalleryImageView galleryView, RelativeLayout viewtagGalleryItemImageWrapper, GalleryZoomableImageView zoomableGalleryView) {
        this.rootView = rootView;
        this.galleryView = galleryView;
        this.viewtagGalleryItemImageWrapper = viewtagGalleryItemImageWrapper;
        this.zoomableGalleryView = zoomableGalleryView;
    }

    public static ViewtagGalleryNewImageItemBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.gallery_view;
        GalleryImageView galleryView = (GalleryImageView) view.findViewById(id);
        if (galleryView != null) {
            // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
            // ClassCastException here, before the zoomable view is even checked.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.zoomable_gallery_view;
            GalleryZoomableImageView zoomableGalleryView = (GalleryZoomableImageView) view.findViewById(id);
            if (zoomableGalleryView != null) {
                return new ViewtagGalleryNewImageItemBinding(relativeLayout, galleryView, relativeLayout, zoomableGalleryView);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        // Reached when either lookup returned null, with id still holding the last id tried.
        // Example: if gallery_view was found but zoomable_gallery_view was not, the message names
        // zoomable_gallery_view.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagGalleryNewImageItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagGalleryNewImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with viewGroup but attachToRoot false gives the root layout params from the
        // parent while still returning the item root. Attaching is then done by hand, so
        // attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.viewtag_gallery_new_image_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
