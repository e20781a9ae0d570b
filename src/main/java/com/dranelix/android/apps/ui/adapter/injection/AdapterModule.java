/*
 * Dagger module that tells the injection graph how to build the legacy adapter factories. For each
 * requested factory, Dagger resolves the method's parameters from other bindings, calls the method
 * and hands the result to the injection site. Methods marked @Singleton run once per scoped
 * component, and their result is shared; unmarked ones run again on each request, so every
 * injection gets a fresh factory. One factory depends on another here: the pinned-header designer
 * factory takes DesignerAdapter.Factory, so Dagger builds that one first.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.apps.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.apps.ui.adapter.categories.legacy.CategoriesOldAdapter;
import com.dranelix.android.apps.ui.adapter.designer.legacy.DesignerAdapter;
import com.dranelix.android.apps.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.apps.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

@dagger.Module
public class AdapterModule {

    /**
     * Scoped to the component, so every consumer shares one factory and the flows and image URL
     * factory captured when it was built.
     */
    @Provides
    @Singleton
    public BagItemOldAdapter.Factory provideBagItemAdapterFactory(BagSyncLoginOptionalFlow loginOptionalFlow,
                                                                  BagTransactionOldFlow.Factory transactionFlowFactory,
                                                                  WishListTransactionOldFlow.Factory wishListTransactionFlowFactory,
                                                                  ImageUrlFactory imageUrlFactory,
                                                                  BagCountStateFlow bagCountStateFlow) {
        return new BagItemOldAdapter.Factory(loginOptionalFlow, transactionFlowFactory, wishListTransactionFlowFactory, imageUrlFactory);
    }

    /**
     * Also scoped, so the session manager and account setting passed in here stay the same objects
     * for the component's lifetime.
     */
    @Provides
    @Singleton
    public WishListOldAdapter.Factory provideWishListAdapterFactory(WishListSyncLoginOptionalFlow loginOptionalFlow,
                                                                    WishListTransactionOldFlow.Factory transactionFlowFactory,
                                                                    BagTransactionOldFlow.Factory bagTransactionFlowFactory,
                                                                    AccountAppSetting accountAppSetting,
                                                                    SessionManager sessionManager,
                                                                    ImageUrlFactory imageUrlFactory,
                                                                    BagCountStateFlow bagCountStateFlow) {
        return new WishListOldAdapter.Factory(loginOptionalFlow, transactionFlowFactory, bagTransactionFlowFactory, accountAppSetting,sessionManager, imageUrlFactory);
    }

    /**
     * Scoped; the brand and the two settings are captured once, so the shared factory keeps these
     * same objects rather than receiving them per request.
     */
    @Provides
    @Singleton
    public ProductListOldAdapter.Factory provideProductListAdapterFactory(ImageUrlFactory imageUrlFactory,
                                                                          Brand brand,
                                                                          AccountAppSetting accountAppSetting,
                                                                          LanguageOldAppSetting languageOldAppSetting) {
        return new ProductListOldAdapter.Factory(imageUrlFactory, brand, accountAppSetting, languageOldAppSetting);
    }

    @Provides
    @Singleton
    public CategoriesOldAdapter.Factory provideCardsModuleAdapterFactory(ImageUrlFactory imageUrlFactory,
                                                                         CategoriesTopLevelSummariesOldFlow.Factory categoriesTopLevelSummariesFlowFactory) {
        return new CategoriesOldAdapter.Factory(imageUrlFactory, categoriesTopLevelSummariesFlowFactory);
    }


    /**
     * Takes Provider<DesignersFlow> rather than a DesignersFlow, so the singleton factory can ask
     * the graph for a flow whenever it needs one instead of holding one fixed when the factory was
     * built.
     */
    @Provides
    @Singleton
    public DesignerAdapter.Factory provideDesignerAdapterFactory(Provider<DesignersFlow> designersFlowProvider) {
        return new DesignerAdapter.Factory(designersFlowProvider);
    }

    @Provides
    public NavigationDrawerAdapter.Factory provideNavigationDrawerAdapterFactory(SessionManager sessionManager,
                                                                                 Brand brand,
                                                                                 CountryOldAppSetting countryOldAppSetting,
                                                                                 LanguageOldAppSetting languageOldAppSetting,
                                                                                 AccountAppSetting accountAppSetting,
                                                                                 SaleAppSetting saleAppSetting,
                                                                                 @Named("isTablet") boolean isTablet) {
        return new NavigationDrawerAdapter.Factory(brand, accountAppSetting, saleAppSetting, isTablet);
    }

    /**
     * Unscoped, so each injection gets its own factory around whatever CategoriesOldFlow the graph
     * supplies at that moment.
     */
    @Provides
    public ExpandedDrawerAdapter.Factory provideExpandedDrawerAdapterFactory(CategoriesOldFlow categoriesFlow) {
        return new ExpandedDrawerAdapter.Factory(categoriesFlow);
    }

    /**
     * Unscoped like the other drawer factories, so one is created per injection.
     */
    @Provides
    public AccountDrawerAdapter.Factory provideAccountDrawerAdapterFactory(AccountAppSetting accountAppSetting,
                                                                           UserAppSetting userAppSetting) {
        return new AccountDrawerAdapter.Factory(accountAppSetting, userAppSetting);
    }

    /**
     * The constructor takes the content flow factory before eventsFlow, the reverse of this
     * method's parameter order; because the types differ, a mistaken swap fails to compile.
     */
    @Provides
    public GalleryObservableAdapterOldFactory provideGalleryObservableAdapterFactory(ProductDetailsOldFlow.Factory productDetailsFlowFactory,
                                                                                  EventsFlow eventsFlow,
                                                                                  ContentItemByKeyFlow.Factory contentFlow, CountryOldAppSetting countryOldAppSetting,
                                                                                  @Named("isTablet") boolean isTablet) {
        return new GalleryObservableAdapterOldFactory(productDetailsFlowFactory, contentFlow,
                eventsFlow, countryOldAppSetting, isTablet);
    }

    @Provides
    @Singleton
    public PinnedHeaderDesignerAdapter.Factory providePinnedHeaderDesignerAdapterFactory(DesignerAdapter.Factory designerAdapterFactory) {
        return new PinnedHeaderDesignerAdapter.Factory(designerAdapterFactory);
    }

    /**
     * Unscoped; each injection builds a fresh auto-suggest factory around the image URL factory
     * and search history setting.
     */
    @Provides
    public SearchAutoSuggestOldAdapter.Factory provideSearchAutoSuggestAdapterFactory(ImageUrlFactory imageUrlFactory,
                                                                                   SearchHistoryAppSetting searchHistoryAppSetting) {
        return new SearchAutoSuggestOldAdapter.Factory(imageUrlFactory, searchHistoryAppSetting);
    }
}
