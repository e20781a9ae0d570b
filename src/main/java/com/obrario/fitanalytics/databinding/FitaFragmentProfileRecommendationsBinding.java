/*
 * Holds typed references to the twelve views of the profile recommendations layout, all found
 * beneath a ConstraintLayout root. Instances come only from bind, which either resolves every
 * required child or throws. The inflate overloads first build the layout and then hand its root to
 * bind. Callers read the public fields directly and use getRoot to place the whole tree.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrario.fitanalytics.R;
import com.obrario.fitanalytics.internal.ui.view.custom.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FitaFragmentProfileRecommendationsBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as ConstraintLayout, so callers get the concrete layout
     * without casting; it is the same view that bind received.
     */
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, as recommendationDivider is, so bind takes whatever view has this id
     * without a cast.
     */
    public final View continueDivider;
    public final ProgressBar primaryRecommendationBar;
    public final TextView primaryRecommendationTxt;
    public final View recommendationDivider;
    public final ActionButton recommendationDoneButton;
    public final TextView recommendationEditInfo;
    public final TextView recommendationJustification;
    public final TextView recommendationResult;
    public final ActionButton recommendationSignInButton;
    public final TextView recommendationSignInPrompt;
    public final ProgressBar secondaryRecommendationBar;
    public final TextView secondaryRecommendationTxt;

    /**
     * Private, so bind is the only way to build an instance; every argument is non-null because
     * bind checks each one before calling.
     */
    private FitaFragmentProfileRecommendationsBinding(ConstraintLayout constraintLayout, View continueDivider, ProgressBar primaryRecommendationBar, TextView primaryRecommendationTxt, View recommendationDivider, ActionButton recommendationDoneButton, TextView recommendationEditInfo, TextView recommendationJustification, TextView recommendationResult, ActionButton recommendationSignInButton, TextView recommendationSignInPrompt, ProgressBar secondaryRecommendationBar, TextView secondaryRecommendationTxt) {
        rootView = constraintLayout;
        this.continueDivider = continueDivider;
        this.primaryRecommendationBar = primaryRecommendationBar;
        this.primaryRecommendationTxt = primaryRecommendationTxt;
        this.recommendationDivider = recommendationDivider;
        this.recommendationDoneButton = recommendationDoneButton;
        this.recommendationEditInfo = recommendationEditInfo;
        this.recommendationJustification = recommendationJustification;
        this.recommendationResult = recommendationResult;
        this.recommendationSignInButton = recommendationSignInButton;
        this.recommendationSignInPrompt = recommendationSignInPrompt;
        this.secondaryRecommendationBar = secondaryRecommendationBar;
        this.secondaryRecommendationTxt = secondaryRecommendationTxt;
    }

    /**
     * Looks up each required id in a fixed order, with one nested null check per view, and builds
     * the binding only when all twelve are present. Before each lookup, id is set to the id being
     * searched for, so the throw after the nest names the view that failed. Example: if
     * continue_divider and primary_recommendation_bar resolve but primary_recommendation_txt does
     * not, id still equals R.id.primary_recommendation_txt when control falls through.
     */
    public static FitaFragmentProfileRecommendationsBinding bind(View view) {
        int id = R.id.continue_divider;
        View continueDivider = ViewBindings.findChildViewById(view, id);
        if (continueDivider != null) {
            id = R.id.primary_recommendation_bar;
            // The cast runs before the null check, so a view with this id that is not a
            // ProgressBar throws ClassCastException, not the missing-view error; the same holds
            // for each typed lookup below.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.primary_recommendation_txt;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.recommendation_divider;
                    View recommendationDivider = ViewBindings.findChildViewById(view, id);
                    if (recommendationDivider != null) {
                        id = R.id.recommendation_done_button;
                        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = R.id.recommendation_edit_info;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.recommendation_justification;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.recommendation_result;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.recommendation_sign_in_button;
                                        ActionButton actionButton2 = (ActionButton) ViewBindings.findChildViewById(view, id);
                                        if (actionButton2 != null) {
                                            id = R.id.recommendation_sign_in_prompt;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                id = R.id.secondary_recommendation_bar;
                                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (progressBar2 != null) {
                                                    id = R.id.secondary_recommendation_txt;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView6 != null) {
                                                        // The root is cast to ConstraintLayout only here, so
                                                        // a wrong root type shows up as ClassCastException
                                                        // only after every child id has resolved.
                                                        return new FitaFragmentProfileRecommendationsBinding((ConstraintLayout) view, continueDivider, progressBar, textView, recommendationDivider, actionButton, textView2, textView3, textView4, actionButton2, textView5, progressBar2, textView6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FitaFragmentProfileRecommendationsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so LayoutInflater returns the layout root rather
     * than the parent, while viewGroup still shapes the root's layout params. When attachToParent
     * is true the root is added by hand, which needs a non-null viewGroup.
     */
    public static FitaFragmentProfileRecommendationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fita__fragment_profile_recommendations, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e1.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
