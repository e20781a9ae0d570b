/*
 * Binds the view_blocking_on_boarding layout, rooted in a ConstraintLayout, to typed fields for
 * its images, texts and three action buttons. inflate hands the new root to bind, which finds each
 * child by id. For blockingBrandLogo, bind wraps the found view in a ViewLogoImageLightBinding.
 * FragmentBlockingBinding uses this class's bind for its included setup wrapper, so a view missing
 * here also makes that outer bind fail.
 */
package com.dranelix.android.blocking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranelix.android.blocking.R;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewBlockingOnBoardingBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView blockingBackground;

    /**
     * Holds the binding of the included logo layout rather than the view itself. The view it wraps
     * is the ImageView root that ViewLogoImageLightBinding expects.
     */
    public final ViewLogoImageLightBinding blockingBrandLogo;

    public final TextView blockingBrandMessage;

    public final TextView blockingOnBoardingDescription;

    public final ActionButton blockingOnBoardingGuest;

    public final ImageView blockingOnBoardingIcon;

    public final ActionButton blockingOnBoardingLogin;

    public final ActionButton blockingOnBoardingRegister;

    public final TextView blockingOnBoardingTitle;

    /**
     * Private, so that only bind creates instances, and only after all nine lookups succeed.
     */
    private ViewBlockingOnBoardingBinding(ConstraintLayout rootView, ImageView blockingBackground,
                                          ViewLogoImageLightBinding blockingBrandLogo,
                                          TextView blockingBrandMessage,
                                          TextView blockingOnBoardingDescription,
                                          ActionButton blockingOnBoardingGuest,
                                          ImageView blockingOnBoardingIcon,
                                          ActionButton blockingOnBoardingLogin,
                                          ActionButton blockingOnBoardingRegister,
                                          TextView blockingOnBoardingTitle) {
        this.rootView = rootView;
        this.blockingBackground = blockingBackground;
        this.blockingBrandLogo = blockingBrandLogo;
        this.blockingBrandMessage = blockingBrandMessage;
        this.blockingOnBoardingDescription = blockingOnBoardingDescription;
        this.blockingOnBoardingGuest = blockingOnBoardingGuest;
        this.blockingOnBoardingIcon = blockingOnBoardingIcon;
        this.blockingOnBoardingLogin = blockingOnBoardingLogin;
        this.blockingOnBoardingRegister = blockingOnBoardingRegister;
        this.blockingOnBoardingTitle = blockingOnBoardingTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBlockingOnBoardingBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must place getRoot in a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ViewBlockingOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed only to supply layout params. Attaching waits for the check below,
        // so it happens at most once.
        View root = inflater.inflate(R.layout.view_blocking_on_boarding, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBlockingOnBoardingBinding bind(View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Because id is reassigned before every lookup, a break leaves it holding the id that
        // returned null. The first absent view in this order is the one reported.
        missingId: {
            id = R.id.blockingBackground;
            ImageView blockingBackground = rootView.findViewById(id);
            if (blockingBackground == null) {
                break missingId;
            }

            id = R.id.blockingBrandLogo;
            View blockingBrandLogo = rootView.findViewById(id);
            if (blockingBrandLogo == null) {
                break missingId;
            }
            // The logo view is wrapped right after it is found. ViewLogoImageLightBinding.bind
            // casts it to ImageView, so a logo view of another type throws ClassCastException
            // here, before the remaining lookups.
            ViewLogoImageLightBinding blockingBrandLogoBinding = ViewLogoImageLightBinding.bind(blockingBrandLogo);

            id = R.id.blockingBrandMessage;
            TextView blockingBrandMessage = rootView.findViewById(id);
            if (blockingBrandMessage == null) {
                break missingId;
            }

            id = R.id.blockingOnBoardingDescription;
            TextView blockingOnBoardingDescription = rootView.findViewById(id);
            if (blockingOnBoardingDescription == null) {
                break missingId;
            }

            id = R.id.blockingOnBoardingGuest;
            ActionButton blockingOnBoardingGuest = rootView.findViewById(id);
            if (blockingOnBoardingGuest == null) {
                break missingId;
            }

            id = R.id.blockingOnBoardingIcon;
            ImageView blockingOnBoardingIcon = rootView.findViewById(id);
            if (blockingOnBoardingIcon == null) {
                break missingId;
            }

            id = R.id.blockingOnBoardingLogin;
            ActionButton blockingOnBoardingLogin = rootView.findViewById(id);
            if (blockingOnBoardingLogin == null) {
                break missingId;
            }

            id = R.id.blockingOnBoardingRegister;
            ActionButton blockingOnBoardingRegister = rootView.findViewById(id);
            if (blockingOnBoardingRegister == null) {
                break missingId;
            }

            id = R.id.blockingOnBoardingTitle;
            TextView blockingOnBoardingTitle = rootView.findViewById(id);
            if (blockingOnBoardingTitle == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout fails with ClassCastException if the layout root
            // is some other type.
            return new ViewBlockingOnBoardingBinding((ConstraintLayout) rootView, blockingBackground,
                    blockingBrandLogoBinding, blockingBrandMessage, blockingOnBoardingDescription,
                    blockingOnBoardingGuest, blockingOnBoardingIcon, blockingOnBoardingLogin,
                    blockingOnBoardingRegister, blockingOnBoardingTitle);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
