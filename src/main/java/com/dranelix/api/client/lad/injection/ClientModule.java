/*
 * Dagger module that builds, for each of three brands, an InternalClient, the product summaries
 * and product details request builder factories, an ImageUrlFactory, and the LadApiClient that
 * takes them all. The providers of one brand depend on each other through the same @Named
 * qualifier, so the mrp graph never mixes in nap or ton objects. The three brand blocks differ
 * only in method names, qualifier and Brand constant. ApiClientFactory, the String domain and
 * SessionHandlingClient come unqualified from elsewhere in the component and are shared by all
 * brands.
 */
package com.dranelix.api.client.lad.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.InternalClient;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The LAD library's clients, one set per brand, each named by its brand (mrp, nap, ton). All brands read the catalogue from the one LAD
 * domain the app gives; the brand goes in the request paths.
 */
@Module
public class ClientModule {

    /**
     * With no scope annotation, Dagger calls this each time the binding is injected. Building the
     * mrp LadApiClient calls it three times: once for each of the two factories and once for the
     * client itself.
     */
    @Provides
    @Named("mrp")
    public InternalClient provideMrpInternalClient(ApiClientFactory apiClientFactory, String ladDomain) {
        // The interface is turned into a client against the shared domain; nothing here depends on
        // the brand.
        return apiClientFactory.create(ladDomain, InternalClient.class);
    }

    /**
     * The qualifier on the parameter ties this factory to the mrp InternalClient; without it,
     * Dagger would look for an unqualified InternalClient, which this module does not bind.
     */
    @Provides
    @Named("mrp")
    public LadProductSummariesRequestBuilder.Factory provideMrpLadProductSummariesRequestBuilderFactory(@Named("mrp") InternalClient internalClient,
                                                                                                       SessionHandlingClient client) {
        // The factory gets the shared SessionHandlingClient along with this brand's
        // InternalClient.
        return new LadProductSummariesRequestBuilder.Factory(internalClient, client, Brand.MRP);
    }

    @Provides
    @Named("mrp")
    public LadProductDetailsRequestBuilder.Factory provideMrpLadProductDetailsRequestBuilderFactory(@Named("mrp") InternalClient internalClient,
                                                                                                   SessionHandlingClient client) {
        // Each object receives its Brand constant directly rather than from another object, so a
        // new brand needs its constant in four providers: both factories, the image factory and
        // the client.
        return new LadProductDetailsRequestBuilder.Factory(internalClient, client, Brand.MRP);
    }

    @Provides
    @Named("mrp")
    public ImageUrlFactory provideMrpImageUrlFactory() {
        // Needs no client or session, only the brand.
        return new ImageUrlFactory(Brand.MRP);
    }

    /**
     * Gets its factories and image factory through the same mrp qualifier, so every part of this
     * client shares one brand.
     */
    @Provides
    @Named("mrp")
    public LadApiClient provideMrpClient(@Named("mrp") InternalClient internalClient, SessionHandlingClient client,
                                         @Named("mrp") LadProductSummariesRequestBuilder.Factory summariesFactory,
                                         @Named("mrp") LadProductDetailsRequestBuilder.Factory detailsFactory,
                                         @Named("mrp") ImageUrlFactory imageUrlFactory) {
        return new LadApiClient(internalClient, client, Brand.MRP, summariesFactory, detailsFactory, imageUrlFactory);
    }

    /**
     * The nap block repeats the mrp block with the nap qualifier and Brand.NAP.
     */
    @Provides
    @Named("nap")
    public InternalClient provideNapInternalClient(ApiClientFactory apiClientFactory, String ladDomain) {
        return apiClientFactory.create(ladDomain, InternalClient.class);
    }

    @Provides
    @Named("nap")
    public LadProductSummariesRequestBuilder.Factory provideNapLadProductSummariesRequestBuilderFactory(@Named("nap") InternalClient internalClient,
                                                                                                       SessionHandlingClient client) {
        return new LadProductSummariesRequestBuilder.Factory(internalClient, client, Brand.NAP);
    }

    @Provides
    @Named("nap")
    public LadProductDetailsRequestBuilder.Factory provideNapLadProductDetailsRequestBuilderFactory(@Named("nap") InternalClient internalClient,
                                                                                                   SessionHandlingClient client) {
        return new LadProductDetailsRequestBuilder.Factory(internalClient, client, Brand.NAP);
    }

    @Provides
    @Named("nap")
    public ImageUrlFactory provideNapImageUrlFactory() {
        return new ImageUrlFactory(Brand.NAP);
    }

    @Provides
    @Named("nap")
    public LadApiClient provideNapClient(@Named("nap") InternalClient internalClient, SessionHandlingClient client,
                                         @Named("nap") LadProductSummariesRequestBuilder.Factory summariesFactory,
                                         @Named("nap") LadProductDetailsRequestBuilder.Factory detailsFactory,
                                         @Named("nap") ImageUrlFactory imageUrlFactory) {
        return new LadApiClient(internalClient, client, Brand.NAP, summariesFactory, detailsFactory, imageUrlFactory);
    }

    /**
     * The ton block repeats the same pattern with Brand.TON.
     */
    @Provides
    @Named("ton")
    public InternalClient provideTonInternalClient(ApiClientFactory apiClientFactory, String ladDomain) {
        return apiClientFactory.create(ladDomain, InternalClient.class);
    }

    @Provides
    @Named("ton")
    public LadProductSummariesRequestBuilder.Factory provideTonLadProductSummariesRequestBuilderFactory(@Named("ton") InternalClient internalClient,
                                                                                                       SessionHandlingClient client) {
        return new LadProductSummariesRequestBuilder.Factory(internalClient, client, Brand.TON);
    }

    @Provides
    @Named("ton")
    public LadProductDetailsRequestBuilder.Factory provideTonLadProductDetailsRequestBuilderFactory(@Named("ton") InternalClient internalClient,
                                                                                                   SessionHandlingClient client) {
        return new LadProductDetailsRequestBuilder.Factory(internalClient, client, Brand.TON);
    }

    @Provides
    @Named("ton")
    public ImageUrlFactory provideTonImageUrlFactory() {
        return new ImageUrlFactory(Brand.TON);
    }

    @Provides
    @Named("ton")
    public LadApiClient provideTonClient(@Named("ton") InternalClient internalClient, SessionHandlingClient client,
                                         @Named("ton") LadProductSummariesRequestBuilder.Factory summariesFactory,
                                         @Named("ton") LadProductDetailsRequestBuilder.Factory detailsFactory,
                                         @Named("ton") ImageUrlFactory imageUrlFactory) {
        return new LadApiClient(internalClient, client, Brand.TON, summariesFactory, detailsFactory, imageUrlFactory);
    }
}
