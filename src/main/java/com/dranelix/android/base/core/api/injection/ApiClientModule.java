/*
 * Picks the API client for the current brand. By default each client comes from its library's
 * ApiClientProvider or from a brand-qualified binding. In debug builds a boolean resource can
 * replace a client with one that ApiClientFactory builds against a development or staging URL read
 * from resources. The private use-flag helpers gate every such replacement, and getLoginBaseUrl
 * and getLoginConfigurationUrl pick the two hosts for a hand-built login client. The LAD client
 * feeds the product summaries factory and the filter converter, and the plain String domain
 * follows the same flag as that client. Each switch on the brand ends in an exception for a brand
 * it does not list.
 */
package com.dranelix.android.base.core.api.injection;

import android.content.res.Resources;

import com.dranelix.android.base.R;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.utils.ApplicationResourceUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.api.client.event.client.InternalCMSClient;
import com.dranelix.api.client.help.client.HelpApiClient;
import com.dranelix.api.client.journal.client.InternalStyleCouncilClient;
import com.dranelix.api.client.journal.client.JournalApiClient;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.login.client.InternalConfigurationClient;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.Lazy;
import dagger.Provides;

import java.security.InvalidParameterException;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Provides the Api clients, switching to development endpoints in debug builds when configured.
 */
@dagger.Module
public class ApiClientModule {

    /**
     * Read once when the module is created, so the application instance must already exist; the
     * dev flags below re-read these resources on every call.
     */
    Resources resources = ApplicationResourceUtils.INSTANCE.getResources();

    /**
     * Every dev or staging switch needs both a debug build and its boolean resource, so release
     * builds always use the provider's client.
     */
    private boolean useDevLad() {
        // isDebug is checked first in each helper, so in release builds the && short-circuits and
        // the boolean resource is never read.
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_lad);
    }

    private boolean useStagingEvent() {
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_staging_event);
    }

    private boolean useDevEvent() {
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_event);
    }

    /**
     * Shared by the country and login providers, so turning it on moves both of them to
     * webapp_dev_url together.
     */
    private boolean useDevWebApp() {
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_webapp);
    }

    private boolean useDevJournal() {
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_editorial);
    }

    private boolean useDevSearch() {
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_search);
    }

    /**
     * Besides choosing the configuration URL, this flag alone makes provideLoginApiClient build
     * its own client. That client then still asks getLoginBaseUrl for the brand's production site
     * unless the webapp or register flags say otherwise.
     */
    private boolean useDevConfiguration() {
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_configuration);
    }

    /**
     * Consulted only from getLoginBaseUrl and only for NAP, and that method runs only when one of
     * the two login flags is on.
     */
    private boolean useDevRegister() {
        return ApplicationUtils.isDebug() && resources.getBoolean(R.bool.use_dev_register);
    }



    /**
     * The brand's country client; with use_dev_webapp on, both of its internal clients point at
     * webapp_dev_url.
     */
    @Singleton
    @Provides
    public CountryApiClient provideCountryApiClient(Brand brand, @Named("mrp") Lazy<CountryApiClient> mrpClient,
                                                    @Named("nap") Lazy<CountryApiClient> napClient,
                                                    @Named("ton") Lazy<CountryApiClient> tonClient,
                                                    ApiClientFactory apiClientFactory, SessionHandlingClient sessionHandlingClient) {
        // Checked before the brand switch, so in this mode the brand plays no part and none of the
        // brand-qualified clients is created.
        if (useDevWebApp()) {
            return new CountryApiClient(
                    sessionHandlingClient,
                    apiClientFactory.create(resources.getString(R.string.webapp_dev_url), com.dranelix.api.client.country.client.InternalClient.class),
                    apiClientFactory.create(resources.getString(R.string.webapp_dev_url), InternalExchangeRateClient.class));
        }
        // Each Lazy is resolved only in its own case, so only the current brand's client is built.
        // Because the result is @Singleton, the choice is made once per component.
        switch (brand) {
            case MRP:
                return mrpClient.get();
            case NAP:
                return napClient.get();
            case TON:
                return tonClient.get();
            default:
                throw new IllegalStateException("Brand not supported");
        }
    }

    /**
     * Example: with only use_dev_register on for NAP, neither flag tested here is set, so the
     * provider's client is returned and the register URL has no effect. The register override
     * needs use_dev_configuration or use_dev_webapp as well.
     */
    @Singleton
    @Provides
    public LoginApiClient provideLoginApiClient(Brand brand, com.dranelix.api.client.login.ApiClientProvider apiClientProvider, ApiClientFactory apiClientFactory,
                                                SessionHandlingClient sessionHandlingClient) {
        // Either flag switches to a hand-built client, but the two URLs are chosen separately
        // below, so one can stay on production while the other points at a dev host.
        return useDevConfiguration() || useDevWebApp() ?
                new LoginApiClient(
                        sessionHandlingClient,
                        apiClientFactory.create(getLoginBaseUrl(brand), com.dranelix.api.client.login.client.InternalClient.class),
                        apiClientFactory.create(getLoginConfigurationUrl(brand), InternalConfigurationClient.class),
                        brand
                ) : apiClientProvider.getClient(brand);
    }

    /**
     * The brand is not consulted; every brand shares one configuration URL unless
     * use_dev_configuration is set.
     */
    private String getLoginConfigurationUrl(Brand brand) {
        String baseUrl;
        if (useDevConfiguration()) {
            baseUrl = resources.getString(R.string.configuration_dev_url);
        } else {
            baseUrl = "https://config.retail.example/mobile_configuration/";
        }

        return baseUrl;
    }

    /**
     * Order matters: the webapp dev URL is tried first, then the brand's site, and the register
     * override last, replacing either.
     */
    private String getLoginBaseUrl(Brand brand) {
        // Example: for TON with only use_dev_configuration on, the switch gives the brand's site
        // and the NAP check below is skipped. For MRP with use_dev_webapp on, the switch is never
        // reached, so even a brand it does not list gets a URL here.
        String baseUrl;
        if (useDevWebApp()) {
            baseUrl = resources.getString(R.string.webapp_dev_url);
        } else {
            switch (brand) {
                case MRP:
                    baseUrl = "https://www.brand-one.example";
                    break;
                case NAP:
                    baseUrl = "https://www.brand-two.example";
                    break;
                case TON:
                    baseUrl = "https://www.brand-three.example";
                    break;
                // Only MRP, NAP and TON have a login host; any other brand fails here whenever the
                // hand-built client is requested.
                default:
                    // InvalidParameterException comes from java.security but extends
                    // IllegalArgumentException, so it propagates as an unchecked exception out of
                    // provideLoginApiClient.
                    throw new InvalidParameterException("Invalid brand");
            }
        }
        // Applied last so that for NAP the register URL wins even over webapp_dev_url; other
        // brands ignore use_dev_register.
        if (brand == Brand.NAP && useDevRegister()) {
            baseUrl = resources.getString(R.string.register_dev_url);
        }
        return baseUrl;
    }


    /**
     * Each brand must get its own matching summaries, details and image factories; mixing
     * qualifiers would build requests and image URLs for the wrong brand.
     */
    @Singleton
    @Provides
    public LadApiClient provideLadApiClient(Brand brand, ApiClientFactory apiClientFactory,
                                            SessionHandlingClient sessionHandlingClient,
                                            @Named("mrp") LadProductSummariesRequestBuilder.Factory mrpLadProductSummariesRequestBuilderFactory,
                                            @Named("nap") LadProductSummariesRequestBuilder.Factory napLadProductSummariesRequestBuilderFactory,
                                            @Named("ton") LadProductSummariesRequestBuilder.Factory tonLadProductSummariesRequestBuilderFactory,
                                            @Named("mrp") LadProductDetailsRequestBuilder.Factory mrpLadProductDetailsRequestBuilderFactory,
                                            @Named("nap") LadProductDetailsRequestBuilder.Factory napLadProductDetailsRequestBuilderFactory,
                                            @Named("ton") LadProductDetailsRequestBuilder.Factory tonLadProductDetailsRequestBuilderFactory,
                                            @Named("mrp") ImageUrlFactory mrpImageUrlFactory,
                                            @Named("nap") ImageUrlFactory napImageUrlFactory,
                                            @Named("ton") ImageUrlFactory tonImageUrlFactory,
                                            com.dranelix.api.client.lad.ApiClientProvider apiClientProvider) {
        // With use_dev_lad off, the provider serves the client and none of the nine qualified
        // factories is used. Dagger still resolves them before this method runs, so each must be
        // bound.
        LadApiClient client;
        // All brands share lad_dev_url in dev mode; only the factories differ.
        if (useDevLad()) {
            switch (brand) {
                case MRP:
                    client = provideDevLadApiClient(brand, apiClientFactory, sessionHandlingClient, mrpLadProductSummariesRequestBuilderFactory, mrpLadProductDetailsRequestBuilderFactory, mrpImageUrlFactory, resources.getString(R.string.lad_dev_url));
                    break;
                case NAP:
                    client = provideDevLadApiClient(brand, apiClientFactory, sessionHandlingClient, napLadProductSummariesRequestBuilderFactory, napLadProductDetailsRequestBuilderFactory, napImageUrlFactory, resources.getString(R.string.lad_dev_url));
                    break;
                case TON:
                    client = provideDevLadApiClient(brand, apiClientFactory, sessionHandlingClient, tonLadProductSummariesRequestBuilderFactory, tonLadProductDetailsRequestBuilderFactory, tonImageUrlFactory, resources.getString(R.string.lad_dev_url));
                    break;
                default:
                    // Reached only in dev mode; the message is the brand's name.
                    throw new IllegalArgumentException(brand.name);
            }
        } else {
            client = apiClientProvider.getClient(brand);
        }
        return client;
    }

    private LadApiClient provideDevLadApiClient(
            Brand brand,
            ApiClientFactory apiClientFactory,
            SessionHandlingClient sessionHandlingClient,
            LadProductSummariesRequestBuilder.Factory ladProductSummariesRequestBuilderFactory,
            LadProductDetailsRequestBuilder.Factory ladProductDetailsRequestBuilderFactory,
            ImageUrlFactory imageUrlFactory,
            String url
    ) {

        // The dev URL reaches only the internal client. Session handling, brand and the three
        // factories go into LadApiClient as given, so the production and dev clients share
        // everything but the host.
        final com.dranelix.api.client.lad.client.InternalClient internalClient = apiClientFactory.create(url, com.dranelix.api.client.lad.client.InternalClient.class);
        return new LadApiClient(
                internalClient,
                sessionHandlingClient,
                brand,
                ladProductSummariesRequestBuilderFactory,
                ladProductDetailsRequestBuilderFactory,
                imageUrlFactory
        );
    }

    @Singleton
    @Provides
    public EventApiClient provideEventApiClient(Brand brand, ApiClientFactory apiClientFactory,
                                                SessionHandlingClient sessionHandlingClient, com.dranelix.api.client.event.ApiClientProvider apiClientProvider) {
        // Staging is checked before dev, so if both flags are set the staging URLs win.
        return useStagingEvent() ? provideDevEventApiClient(brand, apiClientFactory, sessionHandlingClient, resources.getString(R.string.event_staging_url), resources.getString(R.string.event_staging_cms_url)) :
                useDevEvent() ? provideDevEventApiClient(brand, apiClientFactory, sessionHandlingClient, resources.getString(R.string.event_dev_url), resources.getString(R.string.event_dev_cms_url)) :
                        apiClientProvider.getClient(brand);
    }

    /**
     * url and cmsUrl must come from the same environment, or event data and CMS content would be
     * fetched from different hosts.
     */
    public EventApiClient provideDevEventApiClient(Brand brand, ApiClientFactory apiClientFactory,
                                                   SessionHandlingClient sessionHandlingClient, String url, String cmsUrl) {
        return new EventApiClient(
                apiClientFactory.create(url,
                        com.dranelix.api.client.event.client.InternalClient.class),
                apiClientFactory.create(cmsUrl, InternalCMSClient.class),
                sessionHandlingClient,
                brand
        );
    }

    @Singleton
    @Provides
    public RecommendationApiClient provideRecommendationApiClient(com.dranelix.api.client.recommendation.ApiClientProvider apiClientProvider, Brand brand, ApiClientFactory apiClientFactory,
                                                                  LadApiClient ladApiClient, SessionHandlingClient sessionHandlingClient, EnvironmentAppSetting environmentAppSetting) {
        return apiClientProvider.getClient(brand);
    }

    @Singleton
    @Provides
    public JournalApiClient provideJournalApiClient(Brand brand, com.dranelix.api.client.journal.ApiClientProvider apiClientProvider, ApiClientFactory apiClientFactory,
                                                    SessionHandlingClient sessionHandlingClient) {
        // use_dev_editorial drives this switch. The dev client needs two URLs, one for its journal
        // client and one for its style council client.
        return useDevJournal() ? provideDevJournalApiClient(brand, apiClientFactory, sessionHandlingClient) :
                apiClientProvider.getClient(brand);
    }

    public JournalApiClient provideDevJournalApiClient(Brand brand, ApiClientFactory apiClientFactory, SessionHandlingClient sessionHandlingClient) {

        return new JournalApiClient(
                apiClientFactory.create(resources.getString(R.string.editorial_journal_dev_url), com.dranelix.api.client.journal.client.InternalClient.class),
                apiClientFactory.create(resources.getString(R.string.editorial_style_council_dev_url), InternalStyleCouncilClient.class),
                sessionHandlingClient);
    }

    @Singleton
    @Provides
    public SearchApiClient provideSearchApiClient(Brand brand, com.dranelix.api.client.search.ApiClientProvider apiClientProvider, ApiClientFactory apiClientFactory,
                                                  SessionHandlingClient sessionHandlingClient) {
        // use_dev_search swaps in a client whose only internal client is built on search_dev_url.
        return useDevSearch() ? provideDevSearchApiClient(brand, apiClientFactory, sessionHandlingClient) : apiClientProvider.getClient(brand);
    }

    public SearchApiClient provideDevSearchApiClient(Brand brand, ApiClientFactory apiClientFactory, SessionHandlingClient sessionHandlingClient) {
        return new SearchApiClient(
                apiClientFactory.create(resources.getString(R.string.search_dev_url), com.dranelix.api.client.search.client.InternalClient.class),
                sessionHandlingClient,
                brand
        );
    }

    @Singleton
    @Provides
    public ContentApiClient provideContentApiClient(Brand brand, com.dranelix.api.client.content.ApiClientProvider apiClientProvider) {
        // Content and help have no debug switch, so each is always the brand's provider client.
        return apiClientProvider.getClient(brand);
    }

    @Singleton
    @Provides
    public HelpApiClient provideHelpApiClient(Brand brand, com.dranelix.api.client.help.ApiClientProvider apiClientProvider) {
        return apiClientProvider.getClient(brand);
    }

    @Singleton
    @Provides
    public ImageUrlFactory provideImageUrlFactory(Brand brand) {
        // This unqualified factory is separate from the @Named ones passed into
        // provideLadApiClient. It is built for whatever Brand the graph binds.
        return new ImageUrlFactory(brand);
    }

    @Singleton
    @Provides
    public ProductSummariesBuilderInjectionFactory provideProductSummariesBuilderInjectionFactory(LadApiClient ladApiClient, LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
        // Receives the singleton LadApiClient from this module, so it follows the use_dev_lad
        // choice made there.
        return new ProductSummariesBuilderInjectionFactory(ladApiClient, languageOldAppSetting, countryOldAppSetting);
    }

    @Singleton
    @Provides
    public FilterConverter provideFilterConverter(LadApiClient apiClient) {
        // Gets the same singleton LadApiClient instance as the other consumers in this module.
        return new FilterConverter(apiClient);
    }

    /**
     * Binds a plain unqualified String, so every unqualified String injection receives this
     * domain. It follows the same use_dev_lad switch as the LAD client, keeping both on one host.
     */
    @Singleton
    @Provides
    public String provideLadDomain() {
        // Both branches read resources, api_url or lad_dev_url, and neither depends on the brand.
        return useDevLad() ? resources.getString(R.string.lad_dev_url) : resources.getString(R.string.api_url);
    }

    /**
     * The domain the session cookies are kept for: that of the current environment's web site
     * (".shop.example" for "https://www.shop.example"), as the web view's cookie manager uses.
     */
    @Provides
    @Named("brandCookieDomain")
    public String provideBrandCookieDomain(EnvironmentManager environmentManager) {
        return environmentManager.getWebViewBaseUrl()
                .replace("https://www.", ".")
                .replace("https://", ".")
                .replace("http://www.", ".")
                .replace("http://", ".");
    }
}
