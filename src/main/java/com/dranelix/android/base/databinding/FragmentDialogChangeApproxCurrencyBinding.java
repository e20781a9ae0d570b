/*
 * Binds the currency dialog layout to typed final fields: a recycler view, a confirmation row with
 * its text, a progress bar, and a title with its card. Either inflate overload creates the layout
 * and passes its root to bind. bind finds the six children in a fixed order and stops at the first
 * one that is missing. Only when all six are found does it cast the root to RelativeLayout and
 * build the instance. Every field is final and set once, so if a child is later replaced in the
 * tree, the field still points at the old view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class FragmentDialogChangeApproxCurrencyBinding implements ViewBinding {
    /**
     * Unlike the children, the root is not a public field and is reachable only through getRoot.
     */
    private final RelativeLayout rootView;

    public final RecyclerView dialogApproxCurrencyRecyclerView;

    public final LinearLayout dialogChangeApproxCurrencyConfirmation;

    public final TextView dialogChangeApproxCurrencyConfirmationText;

    public final ProgressBar dialogChangeApproxCurrencyProgress;

    public final TextView dialogChangeApproxCurrencyTitle;

    public final CardView dialogChangeApproxCurrencyTitleCard;

    private FragmentDialogChangeApproxCurrencyBinding(RelativeLayout rootView,
                                                      RecyclerView dialogApproxCurrencyRecyclerView, LinearLayout dialogChangeApproxCurrencyConfirmation,
                                                      TextView dialogChangeApproxCurrencyConfirmationText, ProgressBar dialogChangeApproxCurrencyProgress,
                                                      TextView dialogChangeApproxCurrencyTitle, CardView dialogChangeApproxCurrencyTitleCard) {
        this.rootView = rootView;
        this.dialogApproxCurrencyRecyclerView = dialogApproxCurrencyRecyclerView;
        this.dialogChangeApproxCurrencyConfirmation = dialogChangeApproxCurrencyConfirmation;
        this.dialogChangeApproxCurrencyConfirmationText = dialogChangeApproxCurrencyConfirmationText;
        this.dialogChangeApproxCurrencyProgress = dialogChangeApproxCurrencyProgress;
        this.dialogChangeApproxCurrencyTitle = dialogChangeApproxCurrencyTitle;
        this.dialogChangeApproxCurrencyTitleCard = dialogChangeApproxCurrencyTitleCard;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same view that bind received.
        return rootView;
    }

    public static FragmentDialogChangeApproxCurrencyBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the inflated root has no container layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentDialogChangeApproxCurrencyBinding inflate(LayoutInflater inflater,
                                                                    ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches the view itself and a
        // view is never added twice. If attachToParent is true, parent must not be null, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_dialog_change_approx_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogChangeApproxCurrencyBinding bind(View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // The labeled block gives every lookup one shared exit. Because id is assigned before each
        // search, a break leaves id naming the first missing view. For example, if the recycler
        // view and the confirmation row exist but the confirmation text does not, id ends as
        // R.id.dialog_change_approx_currency_confirmation_text.
        missingId: {
            id = R.id.dialog_approx_currency_recycler_view;
            // findViewById checks the root itself and all its descendants. If the view with this
            // id is of another class, the assignment throws ClassCastException rather than the
            // missing-view error.
            RecyclerView dialogApproxCurrencyRecyclerView = rootView.findViewById(id);
            if (dialogApproxCurrencyRecyclerView == null) {
                break missingId;
            }

            id = R.id.dialog_change_approx_currency_confirmation;
            LinearLayout dialogChangeApproxCurrencyConfirmation = rootView.findViewById(id);
            if (dialogChangeApproxCurrencyConfirmation == null) {
                break missingId;
            }

            id = R.id.dialog_change_approx_currency_confirmation_text;
            TextView dialogChangeApproxCurrencyConfirmationText = rootView.findViewById(id);
            if (dialogChangeApproxCurrencyConfirmationText == null) {
                break missingId;
            }

            id = R.id.dialog_change_approx_currency_progress;
            ProgressBar dialogChangeApproxCurrencyProgress = rootView.findViewById(id);
            if (dialogChangeApproxCurrencyProgress == null) {
                break missingId;
            }

            id = R.id.dialog_change_approx_currency_title;
            TextView dialogChangeApproxCurrencyTitle = rootView.findViewById(id);
            if (dialogChangeApproxCurrencyTitle == null) {
                break missingId;
            }

            id = R.id.dialog_change_approx_currency_title_card;
            CardView dialogChangeApproxCurrencyTitleCard = rootView.findViewById(id);
            if (dialogChangeApproxCurrencyTitleCard == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root of the wrong type
            // surfaces as ClassCastException at this point.
            return new FragmentDialogChangeApproxCurrencyBinding((RelativeLayout) rootView,
                    dialogApproxCurrencyRecyclerView, dialogChangeApproxCurrencyConfirmation,
                    dialogChangeApproxCurrencyConfirmationText, dialogChangeApproxCurrencyProgress,
                    dialogChangeApproxCurrencyTitle, dialogChangeApproxCurrencyTitleCard);
        }
        // Reached only by a break. The numeric id is converted to its resource name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
