/*
 * Supplies a WishListNewObservables to Dagger by handing four injected factories to
 * ApiObservableOldModule.provideWishListNewObservables. The constructor only stores the module and
 * the four Providers, and nothing is resolved until get() runs. get() pulls one value from each
 * Provider in argument order and passes them to the module method. Preconditions.checkNotNull
 * checks the result, so a null from the module fails at once with the @Provides message and never
 * enters the object graph. The static create and provideWishListNewObservables offer the same two
 * paths without an instance: one builds the factory, the other calls the module directly with
 * ready values.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideWishListNewObservablesFactory implements Factory<WishListNewObservables> {
    /**
     * Module instance whose provideWishListNewObservables does the actual construction; every
     * get() call on this factory goes through it.
     */
    private final ApiObservableOldModule module;

    /**
     * Each Provider is asked for a value on every get(), so whether the same instance comes back
     * each time depends on how that binding is scoped.
     */
    private final Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider;

    private final Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider;

    private final Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

    private final Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider;

    public ApiObservableOldModule_ProvideWishListNewObservablesFactory(ApiObservableOldModule module,
                                                                       Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider, Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider, Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider, Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {
        this.module = module;
        this.allWishListItemsFactoryProvider = allWishListItemsFactoryProvider;
        this.primaryWishListFactoryProvider = primaryWishListFactoryProvider;
        this.addToPrimaryWishListFactoryProvider = addToPrimaryWishListFactoryProvider;
        this.removeFromPrimaryWishListFactoryProvider = removeFromPrimaryWishListFactoryProvider;
    }

    @Override
    public WishListNewObservables get() {
        // The four Provider.get() calls run left to right before the module method starts; if any
        // of them throws, the module is never called and nothing is returned.
        return Preconditions.checkNotNull(
                module.provideWishListNewObservables(
                        allWishListItemsFactoryProvider.get(), primaryWishListFactoryProvider.get(), addToPrimaryWishListFactoryProvider.get(), removeFromPrimaryWishListFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the module and Providers in a new factory; none of the Providers is called here,
     * so a failing binding shows up on the first get().
     */
    public static ApiObservableOldModule_ProvideWishListNewObservablesFactory create(ApiObservableOldModule module,
                                                         Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider, Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider, Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider, Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {
        return new ApiObservableOldModule_ProvideWishListNewObservablesFactory(module, allWishListItemsFactoryProvider, primaryWishListFactoryProvider, addToPrimaryWishListFactoryProvider, removeFromPrimaryWishListFactoryProvider);
    }

    /**
     * Skips Providers and takes already-built dependencies plus a module instance, applying the
     * same null check as get() so the result behaves the same either way.
     */
    public static WishListNewObservables provideWishListNewObservables(ApiObservableOldModule instance,
                                                                       WishListNewObservables.AllWishListItemsRequestBuilder.Factory allWishListItemsFactory, GetPrimaryWishListFactory primaryWishListFactory, AddToPrimaryWishListFactory addToPrimaryWishListFactory, RemoveFromPrimaryWishListFactory removeFromPrimaryWishListFactory) {
        return Preconditions.checkNotNull(instance.provideWishListNewObservables(allWishListItemsFactory, primaryWishListFactory, addToPrimaryWishListFactory, removeFromPrimaryWishListFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
