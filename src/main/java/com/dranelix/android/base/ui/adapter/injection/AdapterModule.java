/*
 * Dagger module that tells the object graph how to build the adapter factories for drawers, bag
 * items, category sale cards, designers, the product gallery, product lists, search suggestions
 * and wish lists. Each @Provides method receives its dependencies from the graph and returns a new
 * factory object. No method here carries a scope, so every injection point asks again and gets a
 * separate instance.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.base.ui.adapter.categories.legacy.CategoriesSaleOldAdapter;
import com.dranelix.android.base.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.base.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.base.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.base.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.base.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.base.ui.designer.legacy.adapter.DesignerAdapter;
import com.dranelix.android.base.ui.designer.legacy.adapter.PinnedHeaderDesignerAdapter;
import com.dranelix.android.base.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.base.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.Provides;

import javax.inject.Provider;

@dagger.Module
public class AdapterModule {

    @Provides
    public AccountDrawerAdapter.Factory provideAccountDrawerAdapterFactory(AccountAppSetting accountAppSetting, UserAppSetting userAppSetting) {
        return new AccountDrawerAdapter.Factory(accountAppSetting, userAppSetting);
    }

    @Provides
    public BagItemOldAdapter.Factory provideBagItemAdapterFactory(BagSyncLoginOptionalFlow loginOptionalFlow, BagTransactionOldFlow.Factory transactionFlowFactory, WishListTransactionOldFlow.Factory wishListTransactionFlowFactory, ImageUrlFactory imageUrlFactory, BagCountStateFlow bagCountStateFlow) {
        return new BagItemOldAdapter.Factory(loginOptionalFlow, transactionFlowFactory, wishListTransactionFlowFactory, imageUrlFactory);
    }

    @Provides
    public CategoriesSaleOldAdapter.Factory provideCardsModuleAdapterFactory(ImageUrlFactory imageUrlFactory, CategoriesTopLevelSummariesOldFlow.Factory categoriesTopLevelSummariesFlowFactory) {
        return new CategoriesSaleOldAdapter.Factory(imageUrlFactory, categoriesTopLevelSummariesFlowFactory);
    }

    /**
     * Hands the Provider<DesignersFlow> itself to DesignerAdapter.Factory instead of a resolved
     * DesignersFlow. Any get() call on it is left to that factory.
     */
    @Provides
    public DesignerAdapter.Factory provideDesignerAdapterFactory(Provider<DesignersFlow> designersFlowProvider) {
        return new DesignerAdapter.Factory(designersFlowProvider);
    }

    @Provides
    public ExpandedDrawerAdapter.Factory provideExpandedDrawerAdapterFactory(CategoriesOldFlow categoriesOldFlow) {
        return new ExpandedDrawerAdapter.Factory(categoriesOldFlow);
    }

    @Provides
    public GalleryObservableAdapterOldFactory provideGalleryObservableAdapterFactory(ProductDetailsOldFlow.Factory productDetailsFlowFactory,
                                                                                     ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                                                                                     CountryOldAppSetting countryOldAppSetting,
                                                                                     boolean isTablet) {
        return new GalleryObservableAdapterOldFactory(productDetailsFlowFactory, contentItemByKeyFlowFactory, countryOldAppSetting, isTablet);
    }

    @Provides
    public NavigationDrawerAdapter.Factory provideNavigationDrawerAdapterFactory(SessionManager sessionManager, Brand brand, CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting, AccountAppSetting accountAppSetting, UserAppSetting userAppSetting, AppSessionStore appSessionStore, SaleAppSetting saleAppSetting, boolean isTablet) {
        return new NavigationDrawerAdapter.Factory(brand, accountAppSetting, appSessionStore, userAppSetting, saleAppSetting, isTablet);
    }

    @Provides
    public PinnedHeaderDesignerAdapter.Factory providePinnedHeaderDesignerAdapterFactory(DesignerAdapter.Factory designerAdapterFactory) {
        return new PinnedHeaderDesignerAdapter.Factory(designerAdapterFactory);
    }

    @Provides
    public ProductListOldAdapter.Factory provideProductListAdapterFactory(ImageUrlFactory imageUrlFactory, Brand brandSetting, AccountAppSetting accountAppSetting, LanguageOldAppSetting languageOldAppSetting) {
        return new ProductListOldAdapter.Factory(imageUrlFactory, brandSetting, accountAppSetting, languageOldAppSetting);
    }

    @Provides
    public SearchAutoSuggestOldAdapter.Factory provideSearchAutoSuggestAdapterFactory(ImageUrlFactory imageUrlFactory, SearchHistoryAppSetting searchHistoryAppSetting) {
        return new SearchAutoSuggestOldAdapter.Factory(imageUrlFactory, searchHistoryAppSetting);
    }

    @Provides
    public WishListOldAdapter.Factory provideWishListAdapterFactory(WishListSyncLoginOptionalFlow loginOptionalFlow, WishListTransactionOldFlow.Factory wishListTransactionFlowFactory, BagTransactionOldFlow.Factory transactionFlowFactory, AccountAppSetting accountAppSetting, CountryOldAppSetting countryOldAppSetting, SessionManager sessionManager, ImageUrlFactory imageUrlFactory, BagCountStateFlow bagCountStateFlow, TrackerFacade trackerFacade) {
         return new WishListOldAdapter.Factory(loginOptionalFlow, wishListTransactionFlowFactory, transactionFlowFactory, accountAppSetting, countryOldAppSetting, sessionManager, imageUrlFactory, trackerFacade);
    }

}
