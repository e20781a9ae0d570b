/*
 * Binds the country dialog layout to typed final fields: a cart preview view, a card holding the
 * buttons, a confirmation text, a progress bar, a recycler view, and a title with its card. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up the seven
 * children in a fixed order, throws on the first one that is missing, then casts the root to
 * ConstraintLayout and hands everything to the private constructor. The fields are final, so they
 * keep the views found at bind time even if the tree changes later.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ChangeCountryCartPreview;

public final class FragmentDialogChangeCountryBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; it is the cast form of the view that bind received.
     */
    private final ConstraintLayout rootView;

    public final ChangeCountryCartPreview cartPreviewWrapper;

    public final CardView dialogButtonsWrapper;

    public final TextView dialogChangeCountryConfirmationText;

    public final ProgressBar dialogChangeCountryProgress;

    public final RecyclerView dialogChangeCountryRecyclerview;

    public final TextView dialogChangeCountryTitle;

    public final CardView dialogChangeCountryTitleCard;

    private FragmentDialogChangeCountryBinding(ConstraintLayout rootView,
                                               ChangeCountryCartPreview cartPreviewWrapper, CardView dialogButtonsWrapper,
                                               TextView dialogChangeCountryConfirmationText, ProgressBar dialogChangeCountryProgress,
                                               RecyclerView dialogChangeCountryRecyclerview, TextView dialogChangeCountryTitle,
                                               CardView dialogChangeCountryTitleCard) {
        this.rootView = rootView;
        this.cartPreviewWrapper = cartPreviewWrapper;
        this.dialogButtonsWrapper = dialogButtonsWrapper;
        this.dialogChangeCountryConfirmationText = dialogChangeCountryConfirmationText;
        this.dialogChangeCountryProgress = dialogChangeCountryProgress;
        this.dialogChangeCountryRecyclerview = dialogChangeCountryRecyclerview;
        this.dialogChangeCountryTitle = dialogChangeCountryTitle;
        this.dialogChangeCountryTitleCard = dialogChangeCountryTitleCard;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root exactly as it was passed to bind.
        return rootView;
    }

    public static FragmentDialogChangeCountryBinding inflate(LayoutInflater inflater) {
        // Inflates with no container, so the root has no layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentDialogChangeCountryBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attachment is left to the branch below so
        // it happens at most once. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_dialog_change_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogChangeCountryBinding bind(View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Each lookup writes its id before searching, so a break leaves id set to the first
        // missing view. For example, if the cart preview and the button card are found but the
        // confirmation text is not, id ends as R.id.dialog_change_country_confirmation_text and
        // the remaining four lookups are skipped.
        missingId: {
            id = R.id.cart_preview_wrapper;
            // The result is assigned to the custom ChangeCountryCartPreview type. A view with this
            // id but of another class throws ClassCastException here, not the missing-view error.
            ChangeCountryCartPreview cartPreviewWrapper = rootView.findViewById(id);
            if (cartPreviewWrapper == null) {
                break missingId;
            }

            id = R.id.dialog_buttons_wrapper;
            CardView dialogButtonsWrapper = rootView.findViewById(id);
            if (dialogButtonsWrapper == null) {
                break missingId;
            }

            id = R.id.dialog_change_country_confirmation_text;
            TextView dialogChangeCountryConfirmationText = rootView.findViewById(id);
            if (dialogChangeCountryConfirmationText == null) {
                break missingId;
            }

            id = R.id.dialog_change_country_progress;
            ProgressBar dialogChangeCountryProgress = rootView.findViewById(id);
            if (dialogChangeCountryProgress == null) {
                break missingId;
            }

            id = R.id.dialog_change_country_recyclerview;
            RecyclerView dialogChangeCountryRecyclerview = rootView.findViewById(id);
            if (dialogChangeCountryRecyclerview == null) {
                break missingId;
            }

            id = R.id.dialog_change_country_title;
            TextView dialogChangeCountryTitle = rootView.findViewById(id);
            if (dialogChangeCountryTitle == null) {
                break missingId;
            }

            id = R.id.dialog_change_country_title_card;
            CardView dialogChangeCountryTitleCard = rootView.findViewById(id);
            if (dialogChangeCountryTitleCard == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only once all seven children are found, so a
            // root of the wrong type fails here with ClassCastException.
            return new FragmentDialogChangeCountryBinding((ConstraintLayout) rootView,
                    cartPreviewWrapper, dialogButtonsWrapper, dialogChangeCountryConfirmationText,
                    dialogChangeCountryProgress, dialogChangeCountryRecyclerview,
                    dialogChangeCountryTitle, dialogChangeCountryTitleCard);
        }
        // Only a break reaches this point. getResourceName produces a name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a binding with null fields, so every field of a returned
        // instance is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
