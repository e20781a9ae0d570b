/*
 * Builds WishListMultipleRepository instances for Dagger from eleven dependencies: an Android
 * Context, a Schedulers object and nine factories covering wish list operations such as adding,
 * removing and updating on the primary list or by id, fetching all lists, creating and deleting.
 * The constructor and create only store Provider references, so nothing is resolved until get
 * runs. get then pulls one value from every provider and hands them to newInstance, which calls
 * the repository constructor with the same argument order.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist;

import android.content.Context;

import com.dranelix.core.Schedulers;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory;
import com.obrario.wcs.wishlist.createwishlist.CreateWishListFactory;
import com.obrario.wcs.wishlist.deletewishlist.DeleteWishListFactory;
import com.obrario.wcs.wishlist.getallwishlists.GetAllWishListsFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromwishlistbyid.RemoveFromWishListByIdFactory;
import com.obrario.wcs.wishlist.updateprimarywishlist.UpdatePrimaryWishListFactory;
import com.obrario.wcs.wishlist.updatewishlistbyid.UpdateWishListByIdFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListMultipleRepository_Factory implements Factory<WishListMultipleRepository> {
    /**
     * Fields are declared alphabetically, while the constructor, get and newInstance all use the
     * repository constructor's parameter order; the field order has no effect on how arguments are
     * passed.
     */
    private final Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

    private final Provider<AddToWishListByIdFactory> addToWishListByIdFactoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<CreateWishListFactory> createWishListFactoryProvider;

    private final Provider<DeleteWishListFactory> deleteWishListFactoryProvider;

    private final Provider<GetAllWishListsFactory> getAllWishListsFactoryProvider;

    private final Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider;

    private final Provider<RemoveFromWishListByIdFactory> removeFromWishListByIdFactoryProvider;

    private final Provider<Schedulers> schedulersProvider;

    private final Provider<UpdatePrimaryWishListFactory> updatePrimaryWishListFactoryProvider;

    private final Provider<UpdateWishListByIdFactory> updateWishListByIdFactoryProvider;

    /**
     * All eleven parameter types are distinct, so a mismatched order at a call site fails to
     * compile instead of wiring the wrong dependency; no provider is checked for null here.
     */
    public WishListMultipleRepository_Factory(Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider, Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider, Provider<AddToWishListByIdFactory> addToWishListByIdFactoryProvider, Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider, Provider<RemoveFromWishListByIdFactory> removeFromWishListByIdFactoryProvider, Provider<UpdatePrimaryWishListFactory> updatePrimaryWishListFactoryProvider, Provider<UpdateWishListByIdFactory> updateWishListByIdFactoryProvider, Provider<GetAllWishListsFactory> getAllWishListsFactoryProvider, Provider<CreateWishListFactory> createWishListFactoryProvider, Provider<DeleteWishListFactory> deleteWishListFactoryProvider) {
        this.contextProvider = contextProvider;
        this.schedulersProvider = schedulersProvider;
        this.addToPrimaryWishListFactoryProvider = addToPrimaryWishListFactoryProvider;
        this.addToWishListByIdFactoryProvider = addToWishListByIdFactoryProvider;
        this.removeFromPrimaryWishListFactoryProvider = removeFromPrimaryWishListFactoryProvider;
        this.removeFromWishListByIdFactoryProvider = removeFromWishListByIdFactoryProvider;
        this.updatePrimaryWishListFactoryProvider = updatePrimaryWishListFactoryProvider;
        this.updateWishListByIdFactoryProvider = updateWishListByIdFactoryProvider;
        this.getAllWishListsFactoryProvider = getAllWishListsFactoryProvider;
        this.createWishListFactoryProvider = createWishListFactoryProvider;
        this.deleteWishListFactoryProvider = deleteWishListFactoryProvider;
    }

    /**
     * Each call resolves every provider in parameter order, Context first and
     * DeleteWishListFactory last, then builds a new repository; whether the dependencies
     * themselves are shared depends on their own bindings. If any get throws, or a stored provider
     * is null, the exception propagates before newInstance is reached and no repository is built.
     */
    public WishListMultipleRepository get() {
        return newInstance(this.contextProvider.get(), this.schedulersProvider.get(), this.addToPrimaryWishListFactoryProvider.get(), this.addToWishListByIdFactoryProvider.get(), this.removeFromPrimaryWishListFactoryProvider.get(), this.removeFromWishListByIdFactoryProvider.get(), this.updatePrimaryWishListFactoryProvider.get(), this.updateWishListByIdFactoryProvider.get(), this.getAllWishListsFactoryProvider.get(), this.createWishListFactoryProvider.get(), this.deleteWishListFactoryProvider.get());
    }

    /**
     * Mirrors the constructor exactly with no checks, so a null provider passed here is stored and
     * only fails later when get dereferences it.
     */
    public static WishListMultipleRepository_Factory create(Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider, Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider, Provider<AddToWishListByIdFactory> addToWishListByIdFactoryProvider, Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider, Provider<RemoveFromWishListByIdFactory> removeFromWishListByIdFactoryProvider, Provider<UpdatePrimaryWishListFactory> updatePrimaryWishListFactoryProvider, Provider<UpdateWishListByIdFactory> updateWishListByIdFactoryProvider, Provider<GetAllWishListsFactory> getAllWishListsFactoryProvider, Provider<CreateWishListFactory> createWishListFactoryProvider, Provider<DeleteWishListFactory> deleteWishListFactoryProvider) {
        return new WishListMultipleRepository_Factory(contextProvider, schedulersProvider, addToPrimaryWishListFactoryProvider, addToWishListByIdFactoryProvider, removeFromPrimaryWishListFactoryProvider, removeFromWishListByIdFactoryProvider, updatePrimaryWishListFactoryProvider, updateWishListByIdFactoryProvider, getAllWishListsFactoryProvider, createWishListFactoryProvider, deleteWishListFactoryProvider);
    }

    /**
     * Lets callers that already hold concrete dependencies build a repository without Provider
     * wrappers; arguments go to the constructor unchanged and in the same order, with no null
     * checks.
     */
    public static WishListMultipleRepository newInstance(Context context, Schedulers schedulers, AddToPrimaryWishListFactory addToPrimaryWishListFactory, AddToWishListByIdFactory addToWishListByIdFactory, RemoveFromPrimaryWishListFactory removeFromPrimaryWishListFactory, RemoveFromWishListByIdFactory removeFromWishListByIdFactory, UpdatePrimaryWishListFactory updatePrimaryWishListFactory, UpdateWishListByIdFactory updateWishListByIdFactory, GetAllWishListsFactory getAllWishListsFactory, CreateWishListFactory createWishListFactory, DeleteWishListFactory deleteWishListFactory) {
        return new WishListMultipleRepository(context, schedulers, addToPrimaryWishListFactory, addToWishListByIdFactory, removeFromPrimaryWishListFactory, removeFromWishListByIdFactory, updatePrimaryWishListFactory, updateWishListByIdFactory, getAllWishListsFactory, createWishListFactory, deleteWishListFactory);
    }
}
