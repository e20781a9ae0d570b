/*
 * Chooses the injected flow factory that matches a product-list kind and passes on its source and
 * options. getFlow takes an untyped id and casts it according to the list type, so a caller must
 * pass the type that kind expects or a ClassCastException follows. The create methods are typed
 * shortcuts for paged category and designer lists and for the two recommendation flows. The class
 * holds no state beyond the eight factories set once in the constructor.
 */
package com.dranelix.android.base.ui.presenter.product_list.legacy;

import java.util.List;

import javax.inject.Inject;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.BaseFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;

/**
 * Builds the legacy filterable product-list flows (category, designer, recommendations, ...) from
 * their factories. Full-price products only.
 */
public class FilterableUiFlowFactory {

    /**
     * Each factory builds one kind of flow; getFlow and the typed methods only forward to them.
     */
    private final CategoryFilterableProductSummariesUiFlow.Factory categoryFilterableFlowFactory;
    private final CustomListFilterableProductSummariesUiFlow.Factory customListFilterableFlowFactory;
    private final DesignerFilterableProductSummariesUiFlow.Factory designerFilterableFlowFactory;
    private final WhatsNewFilterableProductSummariesUiFlow.Factory whatsNewFilterableFlowFactory;
    private final EIPPreviewFilterableProductSummariesUiFlow.Factory eipPreviewFilterableFlowFactory;
    private final PidsFilterableProductSummariesUiFlow.Factory pidsFilterableFlowFactory;
    private final RecommendationVisualFilterableUiFlow.Factory recommendationVisualFilterableUiFlowFactory;
    private final RecommendationOutfitFilterableUiFlow.Factory recommendationOutfitFilterableUiFlowFactory;

    /**
     * Dagger supplies all eight factories through this constructor.
     */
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

    /**
     * The flow of a list kind from its source: a category or designer id, What's New, a custom
     * list's URL key (or an EIP visibility and custom list key pair), product ids, or an EIP
     * visibility.
     */
    @SuppressWarnings("unchecked")
    public BaseFilterableProductSummariesUiFlow getFlow(ListType listType, Object id, Boolean onSale, ItemIdentifier itemIdentifier) {
        // A null listType throws NullPointerException at the switch, before any case runs.
        switch (listType) {
            case CATEGORY:
                // This is the only case that turns onSale into a plain boolean: a null onSale
                // becomes false, because Boolean.TRUE.equals(null) is false. The other cases pass
                // onSale on unchanged, null included.
                return categoryFilterableFlowFactory.create((Integer) id, Boolean.TRUE.equals(onSale));
            case DESIGNER:
                // Of the kinds handled in getFlow, only designer lists pass on the item
                // identifier; the others ignore it.
                return designerFilterableFlowFactory.create((Integer) id, onSale, itemIdentifier);
            case WHATS_NEW:
                return whatsNewFilterableFlowFactory.create((WhatsNew) id, onSale);
            case CUSTOM_LIST:
                // A List id marks an EIP preview of a custom list. Element 0 must be the
                // ItemVisibility and element 1 the custom list key, so a list with fewer than two
                // elements throws IndexOutOfBoundsException. onSale plays no part in this case.
                if (id instanceof List) {
                    List<Object> eipCustomList = (List<Object>) id;
                    return eipPreviewFilterableFlowFactory.create((ItemVisibility) eipCustomList.get(0), (String) eipCustomList.get(1));
                }
                // Any id that is not a List is cast to the String URL key of the custom list.
                return customListFilterableFlowFactory.create((String) id, onSale);
            case PID_LIST:
                // The element type of the list is not checked here, which is why the method
                // suppresses unchecked warnings.
                return pidsFilterableFlowFactory.create((List<Integer>) id, onSale);
            case EIP_PREVIEW:
                // Uses the same factory as the List form of CUSTOM_LIST, but with the visibility
                // alone and no list key.
                return eipPreviewFilterableFlowFactory.create((ItemVisibility) id);
            // Any other ListType has no flow here and throws, naming the type.
            default:
                throw new IllegalArgumentException("No product list flow for " + listType);
        }
    }

    /**
     * Paged form of the category flow. limit and offset reach the factory as given, null included,
     * and onSale must be a plain boolean, unlike in getFlow.
     */
    public CategoryFilterableProductSummariesUiFlow createCategoryFilterableFlow(int categoryId, Integer limit, Integer offset, boolean onSale) {
        return categoryFilterableFlowFactory.create(categoryId, limit, offset, onSale);
    }

    /**
     * Paged designer flow. onSale stays nullable and the item identifier is passed on, as in
     * getFlow.
     */
    public DesignerFilterableProductSummariesUiFlow createDesignerFilterableFlow(int designerId, Integer limit, Integer offset, Boolean onSale, ItemIdentifier itemIdentifier) {
        return designerFilterableFlowFactory.create(designerId, limit, offset, onSale, itemIdentifier);
    }

    /**
     * includeSlotQueues: the whole outfit, not just its first slots.
     */
    public RecommendationOutfitFilterableUiFlow createRecommendationOutfitFlow(Integer pid, boolean includeSlotQueues, ItemIdentifier itemIdentifier) {
        // The second argument is always false here; only includeSlotQueues and the identifier come
        // from the caller.
        return recommendationOutfitFilterableUiFlowFactory.create(pid, false, includeSlotQueues, itemIdentifier);
    }

    public RecommendationVisualFilterableUiFlow createRecommendationVisualFlow(Integer pid) {
        // As with the outfit flow, the second argument is always false.
        return recommendationVisualFilterableUiFlowFactory.create(pid, false);
    }
}
