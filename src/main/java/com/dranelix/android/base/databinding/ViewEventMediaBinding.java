/*
 * Binds the event media layout, a ConstraintLayout with an image, a state frame, its icon and a
 * video view. bind looks them up one after another with findViewById, each step nested in the
 * previous one's success, and builds the binding only when all four are found. inflate creates the
 * layout and passes it to bind, and getRoot returns the ConstraintLayout.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.PlaceholderImageView;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;

/**
 * Holds the views of the event media layout: the video, the image shown before or instead of it,
 * and the state button (loading dots, sound on/off) with its icon.
 */
public final class ViewEventMediaBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PlaceholderImageView eventImage;
    public final FrameLayout eventState;
    public final ImageView eventStateIcon;
    public final AutoPlayVideoView eventVideo;

    private ViewEventMediaBinding(ConstraintLayout rootView, PlaceholderImageView eventImage, FrameLayout eventState, ImageView eventStateIcon, AutoPlayVideoView eventVideo) {
        this.rootView = rootView;
        this.eventImage = eventImage;
        this.eventState = eventState;
        this.eventStateIcon = eventStateIcon;
        this.eventVideo = eventVideo;
    }

    public static ViewEventMediaBinding bind(View view) {
        // Id of the view being looked up; reported if it is missing
        int id = R.id.event_image;
        // findViewById searches the given view and its descendants, and the cast throws if a view
        // with this id has another type.
        PlaceholderImageView imageView = (PlaceholderImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.event_state;
            FrameLayout stateView = (FrameLayout) view.findViewById(id);
            if (stateView != null) {
                id = R.id.event_state_icon;
                ImageView stateIconView = (ImageView) view.findViewById(id);
                if (stateIconView != null) {
                    id = R.id.event_video;
                    AutoPlayVideoView videoView = (AutoPlayVideoView) view.findViewById(id);
                    // This is reached only when the image, state and icon were all found. The
                    // order of the checks decides which id a failure reports; for example, a
                    // missing state frame and a missing video report event_state.
                    if (videoView != null) {
                        return new ViewEventMediaBinding((ConstraintLayout) view, imageView, stateView, stateIconView, videoView);
                    }
                }
            }
        }
        // Any failed check falls through to here with id at the first lookup that returned null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(view.getResources().getResourceName(id));
        throw new NullPointerException(stringBuilder.toString());
    }

    public static ViewEventMediaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewEventMediaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching, so the method returns the layout root;
        // attachToParent true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.view_event_media, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
