package com.dranelix.android.base.ui.presenter.product_list.legacy;

import javax.inject.Inject;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;

/**
 * Builds the legacy filterable product-list flows (category, designer, recommendations, ...) from
 * their factories. Full-price products only.
 */
public class FilterableUiFlowFactory {

    private final CategoryFilterableProductSummariesUiFlow.Factory categoryFilterableFlowFactory;
    private final CustomListFilterableProductSummariesUiFlow.Factory customListFilterableFlowFactory;
    private final DesignerFilterableProductSummariesUiFlow.Factory designerFilterableFlowFactory;
    private final WhatsNewFilterableProductSummariesUiFlow.Factory whatsNewFilterableFlowFactory;
    private final EIPPreviewFilterableProductSummariesUiFlow.Factory eipPreviewFilterableFlowFactory;
    private final PidsFilterableProductSummariesUiFlow.Factory pidsFilterableFlowFactory;
    private final RecommendationVisualFilterableUiFlow.Factory recommendationVisualFilterableUiFlowFactory;
    private final RecommendationOutfitFilterableUiFlow.Factory recommendationOutfitFilterableUiFlowFactory;

    @Inject

    public FilterableUiFlowFactory(CategoryFilterableProductSummariesUiFlow.Factory categoryFilterableFlowFactory,
                                   CustomListFilterableProductSummariesUiFlow.Factory customListFilterableFlowFactory,
                                   DesignerFilterableProductSummariesUiFlow.Factory designerFilterableFlowFactory,
                                   WhatsNewFilterableProductSummariesUiFlow.Factory whatsNewFilterableFlowFactory,
                                   EIPPreviewFilterableProductSummariesUiFlow.Factory eipPreviewFilterableFlowFactory,
                                   PidsFilterableProductSummariesUiFlow.Factory pidsFilterableFlowFactory,
                                   RecommendationVisualFilterableUiFlow.Factory recommendationVisualFilterableUiFlowFactory,
                                   RecommendationOutfitFilterableUiFlow.Factory recommendationOutfitFilterableUiFlowFactory) {
        this.categoryFilterableFlowFactory = categoryFilterableFlowFactory;
        this.customListFilterableFlowFactory = customListFilterableFlowFactory;
        this.designerFilterableFlowFactory = designerFilterableFlowFactory;
        this.whatsNewFilterableFlowFactory = whatsNewFilterableFlowFactory;
        this.eipPreviewFilterableFlowFactory = eipPreviewFilterableFlowFactory;
        this.pidsFilterableFlowFactory = pidsFilterableFlowFactory;
        this.recommendationVisualFilterableUiFlowFactory = recommendationVisualFilterableUiFlowFactory;
        this.recommendationOutfitFilterableUiFlowFactory = recommendationOutfitFilterableUiFlowFactory;
    }

    public CategoryFilterableProductSummariesUiFlow createCategoryFilterableFlow(int categoryId, Integer limit, Integer offset, boolean onSale) {
        return categoryFilterableFlowFactory.create(categoryId, limit, offset, onSale);
    }

    public DesignerFilterableProductSummariesUiFlow createDesignerFilterableFlow(int designerId, Integer limit, Integer offset, Boolean onSale, ItemIdentifier itemIdentifier) {
        return designerFilterableFlowFactory.create(designerId, limit, offset, onSale, itemIdentifier);
    }

    /**
     * includeSlotQueues: the whole outfit, not just its first slots.
     */
    public RecommendationOutfitFilterableUiFlow createRecommendationOutfitFlow(Integer pid, boolean includeSlotQueues, ItemIdentifier itemIdentifier) {
        return recommendationOutfitFilterableUiFlowFactory.create(pid, false, includeSlotQueues, itemIdentifier);
    }

    public RecommendationVisualFilterableUiFlow createRecommendationVisualFlow(Integer pid) {
        return recommendationVisualFilterableUiFlowFactory.create(pid, false);
    }
}
