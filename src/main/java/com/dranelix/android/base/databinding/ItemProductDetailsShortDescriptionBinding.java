/*
 * Binds the short description item layout: a constraint layout root containing a designer name
 * with a favourite icon, wrapper and progress image, a business badge with an info icon and
 * wrapper, and the short description text. Both inflate overloads create the layout and hand its
 * root to bind. bind resolves eight children in a fixed order inside a labelled block; the first
 * one absent ends the search and leaves id pointing at it for the exception message. Wrapper views
 * here are looked up as ordinary children, unlike layouts whose root serves as the wrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsShortDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView businessBadge;

    @NonNull
    public final ImageView businessBadgeInfo;

    /**
     * Found by its own id, so the badge text, its info icon and this wrapper are three distinct
     * views.
     */
    @NonNull
    public final LinearLayout businessBadgeWrapper;

    @NonNull
    public final TextView designer;

    @NonNull
    public final ImageView designerFavouriteIcon;

    @NonNull
    public final FrameLayout designerFavouriteIconWrapper;

    /**
     * Declared as an ImageView, so the view carrying this id must be an ImageView or a subclass,
     * or the cast in bind fails.
     */
    @NonNull
    public final ImageView designerFavouriteProgress;

    @NonNull
    public final TextView shortDescription;

    /**
     * All nine references are final and set once here; a binding never swaps views after creation.
     */
    private ItemProductDetailsShortDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView businessBadge, @NonNull ImageView businessBadgeInfo,
            @NonNull LinearLayout businessBadgeWrapper, @NonNull TextView designer,
            @NonNull ImageView designerFavouriteIcon,
            @NonNull FrameLayout designerFavouriteIconWrapper,
            @NonNull ImageView designerFavouriteProgress, @NonNull TextView shortDescription) {
        this.rootView = rootView;
        this.businessBadge = businessBadge;
        this.businessBadgeInfo = businessBadgeInfo;
        this.businessBadgeWrapper = businessBadgeWrapper;
        this.designer = designer;
        this.designerFavouriteIcon = designerFavouriteIcon;
        this.designerFavouriteIconWrapper = designerFavouriteIconWrapper;
        this.designerFavouriteProgress = designerFavouriteProgress;
        this.shortDescription = shortDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsShortDescriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsShortDescriptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so the returned root is the item layout itself, which bind
        // then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.item_product_details_short_description, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsShortDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id the exception reports when several views are missing: the
        // business badge views come first, then the designer views, then the short description.
        missingId: {
            id = R.id.business_badge;
            TextView businessBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (businessBadge == null) {
                break missingId;
            }

            id = R.id.business_badge_info;
            ImageView businessBadgeInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (businessBadgeInfo == null) {
                break missingId;
            }

            id = R.id.business_badge_wrapper;
            LinearLayout businessBadgeWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (businessBadgeWrapper == null) {
                break missingId;
            }

            id = R.id.designer;
            TextView designer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (designer == null) {
                break missingId;
            }

            id = R.id.designer_favourite_icon;
            ImageView designerFavouriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (designerFavouriteIcon == null) {
                break missingId;
            }

            id = R.id.designer_favourite_icon_wrapper;
            FrameLayout designerFavouriteIconWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (designerFavouriteIconWrapper == null) {
                break missingId;
            }

            id = R.id.designer_favourite_progress;
            ImageView designerFavouriteProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (designerFavouriteProgress == null) {
                break missingId;
            }

            // The last required view; failing here means all seven earlier lookups succeeded.
            id = R.id.short_description;
            TextView shortDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shortDescription == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a mismatched root type surfaces
            // as a ClassCastException, not the missing-view message.
            return new ItemProductDetailsShortDescriptionBinding((ConstraintLayout) rootView,
                    businessBadge, businessBadgeInfo, businessBadgeWrapper, designer,
                    designerFavouriteIcon, designerFavouriteIconWrapper, designerFavouriteProgress,
                    shortDescription);
        }
        // Runs only when a break leaves the block; a successful bind returns before reaching it.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
