/*
 * Gives flows ready request builders for categories, designers, what's-new selections, EIP
 * previews, custom lists or explicit pid lists, without callers passing country or language. Each
 * method forwards the given selection, limit and offset to the LAD builder factory. Every method
 * except the two EIP preview overloads also sets the on-sale flag on the builder before returning
 * it.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.WhatsNew;

import java.util.List;

import javax.inject.Inject;

/**
 * A Factory used to construct {@link LadProductSummariesRequestBuilder}s. The current country/language are read
 * from the settings whenever a builder is requested.
 */
public class ProductSummariesBuilderInjectionFactory {

    private final LanguageOldAppSetting languageOldAppSetting;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LadProductSummariesRequestBuilder.Factory builderFactory;

    @Inject
    public ProductSummariesBuilderInjectionFactory(LadApiClient apiClient, LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
        this.languageOldAppSetting = languageOldAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        // The builder factory is fetched once at construction, so every builder from this instance
        // comes from the same client's factory.
        builderFactory = apiClient.getLadProductSummariesRequestBuilderFactory();
    }

    public LadProductSummariesRequestBuilder getCategoryBuilder(List<Integer> categoryIds, Integer limit, Integer offset, Boolean onSale) {
            LadProductSummariesRequestBuilder requestBuilder =  builderFactory.createByCategory(
                    countryOldAppSetting.get().getCountryIso(),
                    languageOldAppSetting.get(),
                    categoryIds,
                    limit,
                    offset);
        // The create methods take no on-sale argument, so the flag is set afterwards. A null
        // onSale reaches setOnSale unchanged.
        requestBuilder.setOnSale(onSale);
        return requestBuilder;
    }

    public LadProductSummariesRequestBuilder getDesignerBuilder(List<Integer> designerIds, Integer limit, Integer offset, Boolean onSale) {
        LadProductSummariesRequestBuilder requestBuilder = builderFactory.createByDesigner(
                countryOldAppSetting.get().getCountryIso(),
                languageOldAppSetting.get(),
                designerIds,
                limit,
                offset);
        requestBuilder.setOnSale(onSale);
        return requestBuilder;
    }

    public LadProductSummariesRequestBuilder getWhatsNewBuilder(WhatsNew whatsNew, Integer limit, Integer offset, Boolean onSale) {
        LadProductSummariesRequestBuilder requestBuilder =  builderFactory.createByWhatsNew(
                countryOldAppSetting.get().getCountryIso(),
                languageOldAppSetting.get(),
                whatsNew,
                limit,
                offset);
        requestBuilder.setOnSale(onSale);
        return requestBuilder;
    }

    /**
     * The EIP preview methods take no onSale flag. This overload passes null as the custom list.
     */
    public LadProductSummariesRequestBuilder getEIPPreviewBuilder(ItemVisibility visibility, Integer limit, Integer offset) {
        return builderFactory.createByEIPPreview(
                countryOldAppSetting.get().getCountryIso(),
                languageOldAppSetting.get(),
                visibility,
                limit,
                offset,
                null);
    }

    /**
     * Same as the overload above but forwards customList; passing null matches that overload
     * exactly.
     */
    public LadProductSummariesRequestBuilder getEIPPreviewBuilder(ItemVisibility visibility, Integer limit, Integer offset, String customList) {
        return builderFactory.createByEIPPreview(
                countryOldAppSetting.get().getCountryIso(),
                languageOldAppSetting.get(),
                visibility,
                limit,
                offset,
                customList);
    }

    /**
     * Selects products by a custom list URL key instead of numeric ids, then applies onSale like
     * the other listing methods.
     */
    public LadProductSummariesRequestBuilder getCustomListBuilder(String customListUrlKey, Integer limit, Integer offset, Boolean onSale) {
        LadProductSummariesRequestBuilder requestBuilder = builderFactory.createByCustomListUrlKey(
                countryOldAppSetting.get().getCountryIso(),
                languageOldAppSetting.get(),
                customListUrlKey,
                limit,
                offset);
        requestBuilder.setOnSale(onSale);
        return requestBuilder;
    }

    /**
     * Parameters come in the order limit, offset, pids, which differs from createByPids (pids,
     * limit, offset). Both recommendation flows call it as getPidsBuilder(initialLimit,
     * initialOffset, pids, onSale).
     */
    public LadProductSummariesRequestBuilder getPidsBuilder(Integer limit, Integer offset, List<Integer> pids,Boolean onSale){
        LadProductSummariesRequestBuilder requestBuilder = builderFactory.createByPids(
                countryOldAppSetting.get().getCountryIso(),
                languageOldAppSetting.get(),
                pids,
                limit,
                offset);
        requestBuilder.setOnSale(onSale);
        return requestBuilder;
    }
}
