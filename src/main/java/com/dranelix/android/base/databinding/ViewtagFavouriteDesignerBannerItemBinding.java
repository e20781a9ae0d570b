/*
 * Wraps the viewtag_favourite_designer_banner_item layout, a ConstraintLayout root with one
 * required MessageView, tooltipMainText. The inflate overloads produce the view tree and hand it
 * to bind. bind either returns a binding with both references set or throws a NullPointerException
 * naming the missing id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagFavouriteDesignerBannerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is found beneath the root by id. The cast in bind assumes the layout declares it as a
     * MessageView.
     */
    @NonNull
    public final MessageView tooltipMainText;

    private ViewtagFavouriteDesignerBannerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MessageView tooltipMainText) {
        this.rootView = rootView;
        this.tooltipMainText = tooltipMainText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagFavouriteDesignerBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagFavouriteDesignerBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params while attachToRoot stays false. Attaching is left to addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.viewtag_favourite_designer_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagFavouriteDesignerBannerItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.tooltipMainText;
            MessageView tooltipMainText = (MessageView) ViewBindings.findChildViewById(rootView, id);
            if (tooltipMainText == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root of another type throws ClassCastException
            // here, after the lookup has succeeded.
            return new ViewtagFavouriteDesignerBannerItemBinding((ConstraintLayout) rootView,
                    tooltipMainText);
        }
        // This is reachable only when tooltipMainText is absent, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
