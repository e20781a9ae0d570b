/*
 * Binds the combined-account name card: a CardView root holding email, name and title texts, a
 * ConstraintLayout wrapper, a progress bar and an included error layout. inflate builds
 * viewtag_account_combined_name and hands the root to bind. bind looks up six ids in order and
 * wraps the error include in ViewErrorAccountCombinedBinding. A null lookup stops binding and
 * throws NullPointerException with the missing view's resource name.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagAccountCombinedNameBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to CardView and returned by getRoot.
     */
    @NonNull
    private final CardView rootView;

    /**
     * A nested binding over the included error layout; that layout's own views are reached through
     * it.
     */
    @NonNull
    public final ViewErrorAccountCombinedBinding accountCombinedSectionErrorView;

    @NonNull
    public final TextView combinedAccountEmail;

    @NonNull
    public final TextView combinedAccountName;

    @NonNull
    public final TextView combinedAccountNameTitle;

    /**
     * Looked up by id and cast to ConstraintLayout, so it cannot be the CardView root itself.
     */
    @NonNull
    public final ConstraintLayout combinedAccountNameWrapper;

    @NonNull
    public final ProgressBar viewLoading;

    /**
     * Only bind calls this, after every lookup returned non-null.
     */
    private ViewtagAccountCombinedNameBinding(@NonNull CardView rootView,
            @NonNull ViewErrorAccountCombinedBinding accountCombinedSectionErrorView,
            @NonNull TextView combinedAccountEmail, @NonNull TextView combinedAccountName,
            @NonNull TextView combinedAccountNameTitle,
            @NonNull ConstraintLayout combinedAccountNameWrapper, @NonNull ProgressBar viewLoading) {
        this.rootView = rootView;
        this.accountCombinedSectionErrorView = accountCombinedSectionErrorView;
        this.combinedAccountEmail = combinedAccountEmail;
        this.combinedAccountName = combinedAccountName;
        this.combinedAccountNameTitle = combinedAccountNameTitle;
        this.combinedAccountNameWrapper = combinedAccountNameWrapper;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagAccountCombinedNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagAccountCombinedNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the card root for bind. When
        // attachToParent is true, the card is added afterwards and parent must be non-null.
        View root = inflater.inflate(R.layout.viewtag_account_combined_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagAccountCombinedNameBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error below.
        int id;
        missingId: {
            // The error include is looked up first, so its absence is reported ahead of any other
            // missing id.
            id = R.id.account_combined_section_error_view;
            View accountCombinedSectionErrorView = rootView.findViewById(id);
            if (accountCombinedSectionErrorView == null) {
                break missingId;
            }
            // Wraps the include root; the nested binding works from it to reach the error layout's
            // inner views.
            ViewErrorAccountCombinedBinding binding_accountCombinedSectionErrorView = ViewErrorAccountCombinedBinding.bind(accountCombinedSectionErrorView);

            id = R.id.combined_account_email;
            TextView combinedAccountEmail = (TextView) rootView.findViewById(id);
            if (combinedAccountEmail == null) {
                break missingId;
            }

            id = R.id.combined_account_name;
            TextView combinedAccountName = (TextView) rootView.findViewById(id);
            if (combinedAccountName == null) {
                break missingId;
            }

            id = R.id.combined_account_name_title;
            TextView combinedAccountNameTitle = (TextView) rootView.findViewById(id);
            if (combinedAccountNameTitle == null) {
                break missingId;
            }

            id = R.id.combined_account_name_wrapper;
            ConstraintLayout combinedAccountNameWrapper = (ConstraintLayout) rootView.findViewById(id);
            if (combinedAccountNameWrapper == null) {
                break missingId;
            }

            id = R.id.view_loading;
            // The progress bar is required like the text views, so a layout without view_loading
            // fails binding.
            ProgressBar viewLoading = (ProgressBar) rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }

            // Casts the root to CardView; a root of another type throws ClassCastException even
            // after all lookups succeed.
            return new ViewtagAccountCombinedNameBinding((CardView) rootView,
                    binding_accountCombinedSectionErrorView, combinedAccountEmail,
                    combinedAccountName, combinedAccountNameTitle, combinedAccountNameWrapper,
                    viewLoading);
        }
        // id holds the failed lookup, so the message names the first missing view by resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
