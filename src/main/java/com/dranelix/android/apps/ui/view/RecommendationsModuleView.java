/*
 * View that inflates a recommendations layout into itself and lets CategoriesModuleOldViewHolder
 * bind summaries into it. Both constructors inflate, so the children exist before populate runs,
 * and populate wraps this view in a new holder on each call.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.base.ui.viewtag.categories.legacy.CategoriesModuleOldViewHolder;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

public class RecommendationsModuleView extends LinearLayout {

    public RecommendationsModuleView(Context context) {
        super(context);
        init(context);
    }

    public RecommendationsModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Passing this as root attaches the layout's children directly to this LinearLayout.
     */
    private void init(Context context) {
        inflate(context, R.layout.viewtag_recommendations_module, this);
    }

    public void populate(ProductDetailsTabFragment.RecommendationType recommendationType, SummariesResponse summariesResponse, AbstractBaseFragment
            baseFragment, ImageUrlFactory imageUrlFactory, ItemIdentifier parentItemIdentifier, int index) {
        // A null response leaves the inflated layout unbound, and the other arguments are
        // forwarded as given.
        if (summariesResponse != null) {
            CategoriesModuleOldViewHolder.bindViewHolderRecommendation(new CategoriesModuleOldViewHolder(this), baseFragment, summariesResponse.getSummaries(), recommendationType, imageUrlFactory, parentItemIdentifier, index);
        }
    }
}
