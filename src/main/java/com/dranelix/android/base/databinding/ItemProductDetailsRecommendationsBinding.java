/*
 * Binds the recommendations item layout, a constraint layout root holding a recommendations view
 * and a top divider. The inflate overloads build the layout and pass its root to bind. bind finds
 * both children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.RecommendationsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsRecommendationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecommendationsView recommendations;

    /**
     * Typed as a plain View, so bind stores whatever view carries this id without a cast.
     */
    @NonNull
    public final View recommendationsDividerTop;

    private ItemProductDetailsRecommendationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecommendationsView recommendations,
            @NonNull View recommendationsDividerTop) {
        this.rootView = rootView;
        this.recommendations = recommendations;
        this.recommendationsDividerTop = recommendationsDividerTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root gets layout parameters from the parent while the
        // decision to add it stays with attachToParent.
        View root = inflater.inflate(R.layout.item_product_details_recommendations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsRecommendationsBinding bind(@NonNull View rootView) {
        int id;
        // If recommendations is missing, id is left at its identifier and the divider is never
        // looked up; if only the divider is missing, id has moved on to the divider's identifier.
        missingId: {
            id = R.id.recommendations;
            RecommendationsView recommendations = (RecommendationsView) ViewBindings.findChildViewById(rootView, id);
            if (recommendations == null) {
                break missingId;
            }

            id = R.id.recommendations_divider_top;
            View recommendationsDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (recommendationsDividerTop == null) {
                break missingId;
            }

            // The root cast happens last, so a root of another type fails only after both children
            // were found.
            return new ItemProductDetailsRecommendationsBinding((ConstraintLayout) rootView,
                    recommendations, recommendationsDividerTop);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
