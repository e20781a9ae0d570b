/*
 * Builds product-summary flows for one or more designers, and can leave up to two given products
 * out of what they return. The nested Factory holds the four shared dependencies. Its create
 * overloads either wrap a single designer id in a list or fill in FilterState's default limit and
 * offset, then call the one full constructor. That constructor gives the base class
 * ListType.DESIGNER and a lambda that obtains a designer builder. getSummariesAndFilterMetadata
 * then post-filters the base class's result using the stored itemIdentifier.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * An implementation of {@link BaseFilterableProductSummariesUiFlow} that loads items for a given designer and user's currently selected country.
 *
 */
public class DesignerFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

	/**
	 * When null, results pass through unfiltered. Otherwise summaries matching its first or second
	 * pid are removed from each returned list.
	 */
	private ItemIdentifier itemIdentifier;

	protected DesignerFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
													   CountryOldAppSetting countryOldAppSetting,
													   LanguageOldAppSetting languageOldAppSetting,
													   ProductSummariesBuilderInjectionFactory factory,
													   List<Integer> designerIdList,
													   Integer initialLimit,
													   Integer initialOffset, Boolean onSale, ItemIdentifier itemIdentifier) {
		// The lambda captures designerIdList, initialLimit, initialOffset and onSale. It calls
		// getDesignerBuilder only when the base class invokes it, so no builder is made during
		// construction.
		super(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.DESIGNER, () -> factory.getDesignerBuilder(designerIdList, initialLimit, initialOffset, onSale));
		this.itemIdentifier = itemIdentifier;
	}

	@Override
	protected SummariesAndFilterMetadata getSummariesAndFilterMetadata() {
		// The object returned by the base class is changed in place and then returned; no copy is
		// made.
		SummariesAndFilterMetadata summariesAndFilterMetadata = super.getSummariesAndFilterMetadata();
		if(itemIdentifier != null) {
			List<Summaries> summariesList = summariesAndFilterMetadata.getSummaries();
			// Kept summaries stay in their original order. For example, ids 10, 11 and 12 with
			// first pid 11 and second pid 12 leave a list holding only 10. The loop requires
			// getSummaries() to return a non-null list whenever itemIdentifier is set.
			List<Summaries> cleanSummariesList = new ArrayList<>();
			for(Summaries summary : summariesList) {
				if((summary.getProductId() != itemIdentifier.getFirstPid()) && (summary.getProductId() != itemIdentifier.getSecondPid())) {
					cleanSummariesList.add(summary);
				}
			}
			summariesAndFilterMetadata.setSummaries(cleanSummariesList);
		}
		return summariesAndFilterMetadata;
	}

	public static class Factory {
		private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
		private final CountryOldAppSetting countryOldAppSetting;
		private final LanguageOldAppSetting languageOldAppSetting;
		private final ProductSummariesBuilderInjectionFactory injectionFactory;

		@Inject
		public Factory(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
				CountryOldAppSetting countryOldAppSetting,
				LanguageOldAppSetting languageOldAppSetting, ProductSummariesBuilderInjectionFactory injectionFactory) {
			this.requestBuilderFactory = requestBuilderFactory;
			this.countryOldAppSetting = countryOldAppSetting;
			this.languageOldAppSetting = languageOldAppSetting;
			this.injectionFactory = injectionFactory;
		}

		public DesignerFilterableProductSummariesUiFlow create(int designerId, Boolean onSale, ItemIdentifier itemIdentifier)
		{
			// Wraps the id in a mutable one-element list and uses FilterState's default limit and
			// offset. For example, create(7, null, null) asks for designer 7, passes a null onSale
			// through, and excludes nothing.
			return create(new ArrayList<>(Collections.singletonList(designerId)), FilterState.defaultLimit, FilterState.defaultOffset, onSale, itemIdentifier);
		}

		public DesignerFilterableProductSummariesUiFlow create(int designerId, Integer initialLimit, Integer initialOffset, Boolean onSale, ItemIdentifier itemIdentifier)
		{
			return create(new ArrayList<>(Collections.singletonList(designerId)), initialLimit, initialOffset, onSale, itemIdentifier);
		}

		public DesignerFilterableProductSummariesUiFlow create(List<Integer> designerIds, Boolean onSale, ItemIdentifier itemIdentifier)
		{
			// A multi-designer request with default paging; the given list is passed on as is, not
			// copied.
			return create(designerIds, FilterState.defaultLimit, FilterState.defaultOffset, onSale, itemIdentifier);
		}

		public DesignerFilterableProductSummariesUiFlow create(List<Integer> designerIds, Integer initialLimit, Integer initialOffset, Boolean onSale, ItemIdentifier itemIdentifier)
		{
			return new DesignerFilterableProductSummariesUiFlow(
					requestBuilderFactory,
					countryOldAppSetting,
					languageOldAppSetting,
					injectionFactory,
					designerIds,
					initialLimit,
					initialOffset, onSale, itemIdentifier);
		}
	}
}
