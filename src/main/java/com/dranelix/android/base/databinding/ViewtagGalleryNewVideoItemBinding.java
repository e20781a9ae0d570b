/*
 * Binds the video gallery item layout. bind resolves the video view, its loading bar image and its
 * placeholder gallery image under the given root, and the inflate overloads inflate the layout and
 * pass its root to bind. Lookups run in that fixed order and stop at the first null, which is then
 * reported in a NullPointerException. The root RelativeLayout also serves as
 * viewtagGalleryItemVideoWrapper, so those two fields are one object.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.GalleryImageView;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;

public final class ViewtagGalleryNewVideoItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AutoPlayVideoView viewtagGalleryItemVideo;
    public final ImageView viewtagGalleryItemVideoLoadingBar;
    public final GalleryImageView viewtagGalleryItemVideoPlaceholder;
    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object
     * getRoot() returns.
     */
    public final RelativeLayout viewtagGalleryItemVideoWrapper;

    private ViewtagGalleryNewVideoItemBinding(RelativeLayout rootView, AutoPlayVideoView viewtagGalleryItemVideo, ImageView viewtagGalleryItemVideoLoadingBar, GalleryImageView viewtagGalleryItemVideoPlaceholder, RelativeLayout viewtagGalleryItemVideoWrapper) {
        this.rootView = rootView;
        this.viewtagGalleryItemVideo = viewtagGalleryItemVideo;
        this.viewtagGalleryItemVideoLoadingBar = viewtagGalleryItemVideoLoadingBar;
        this.viewtagGalleryItemVideoPlaceholder = viewtagGalleryItemVideoPlaceholder;
        this.viewtagGalleryItemVideoWrapper = viewtagGalleryItemVideoWrapper;
    }

    public static ViewtagGalleryNewVideoItemBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.viewtag_gallery_item_video;
        AutoPlayVideoView videoView = (AutoPlayVideoView) view.findViewById(id);
        if (videoView != null) {
            id = R.id.viewtag_gallery_item_video_loading_bar;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.viewtag_gallery_item_video_placeholder;
                GalleryImageView placeholderView = (GalleryImageView) view.findViewById(id);
                if (placeholderView != null) {
                    // The root is cast only after all three children are found. A root that isn't
                    // a RelativeLayout throws ClassCastException instead of returning a binding.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    return new ViewtagGalleryNewVideoItemBinding(relativeLayout, videoView, imageView, placeholderView, relativeLayout);
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        // Example: if the video and loading bar are found but the placeholder is not, id was last
        // set to viewtag_gallery_item_video_placeholder, and that name is what the message
        // reports.
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewtagGalleryNewVideoItemBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the layout's root-level layout attributes get no parent to be
        // resolved against, and the returned root is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagGalleryNewVideoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_gallery_new_video_item, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, since addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
