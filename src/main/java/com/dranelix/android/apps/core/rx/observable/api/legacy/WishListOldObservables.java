/*
 * Keeps a wish list in step between local storage in ItemSyncManager and a remote wish list API,
 * and exposes each operation as an rx Observable of Product. getTransactionObservable is the entry
 * point for adding or removing an item. It either queues the change locally and runs
 * getSyncObservable, or calls the API directly and then fetches the list again. Both paths route
 * failures through onErrorResumeNext and end in ItemSyncManager.processWishList. Connectivity
 * comes from an injected observable subscribed to at construction, while the paging offset and the
 * email captured at the last user check are static and shared by every instance.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import android.support.annotation.NonNull;

import com.dranelix.android.apps.core.api.ApiErrors;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductTransactionConverter;
import com.dranelix.android.apps.core.rx.observable.api.pojo.wishlist.LoggedOutWishListSync;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.LoginUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.dranelix.api.client.wishlist.pojo.WishListItem;
import com.dranelix.api.client.wishlist.pojo.WishListSync;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class WishListOldObservables {
    /**
     * Page size sent with both the refetch after a direct change and the signed-in sync.
     */
    public static final int DEFAULT_LIMIT = 60;
    /**
     * Static, so one value is shared by all instances. It is changed only through
     * setCurrentItemOffset and is read as the paging offset of the signed-in sync.
     */
    private static int currentItemOffset = 0;
    /**
     * Overwritten by every isValidUser call, with the stored account's email or with an empty
     * string when no account is stored.
     */
    private static String accountEmailOnRequest = "";

    private final WishListApiClient wishListApiClient;
    private final ItemSyncManager itemSyncManager;
    private final AccountAppSetting accountAppSetting;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;
    /**
     * Boxed value that stays null until the connectivity observable emits for the first time. It
     * is read only in onErrorResumeNext.
     */
    private Boolean isConnected;

    @Inject
    public WishListOldObservables(WishListApiClient wishListApiClient, @Named("isConnected") Observable<Boolean> connectivityObservable,
                                  ItemSyncManager itemSyncManager, AccountAppSetting accountAppSetting,
                                  CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting,
                                  AccountLastSignedAppSetting accountLastSignedAppSetting) {
        this.wishListApiClient = wishListApiClient;
        this.itemSyncManager = itemSyncManager;
        this.accountAppSetting = accountAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;

        // Subscribing here means isConnected follows the latest emitted value for the whole life
        // of the instance. The subscription is not kept.
        connectivityObservable.subscribe(this::onConnectivityChanged);
    }

    private void onConnectivityChanged(boolean isConnected) {
        this.isConnected = isConnected;
    }

    // A signed-in user with no pending local items calls the API directly; otherwise the change is queued and synced.
    public synchronized Observable<Product> getTransactionObservable(final WishListTransactionAction wishListTransactionAction, final ProductItem productItem) {
        // isValidUser also refreshes the static accountEmailOnRequest as a side effect. Example: a
        // signed-in user with two items already pending locally takes the queued branch, so the
        // new change is stored behind them instead of being sent on its own.
        if (!isValidUser() || !itemSyncManager.getLocalWishListItems().isEmpty()) {
            // The filter drops a false result from addWishListTransaction, so the stream then
            // completes without running a sync or emitting any Product.
            return RxUtils.getObservable(() -> itemSyncManager.addWishListTransaction(wishListTransactionAction, productItem))
                    .filter(result -> result)
                    .flatMap(ignore -> getSyncObservable());
        }
        else {
            return getWishListObservable(wishListTransactionAction, productItem);
        }
    }

    /**
     * Makes two API calls in sequence, the change itself and then a fetch of the first page of the
     * list. It wraps that page in a WishListSync so that this path hands processWishList the same
     * type as the sync path.
     */
    private Observable<Product> getWishListObservable(@NonNull final WishListTransactionAction wishListTransactionAction, final ProductItem productItem) {
        return RxUtils.getObservable(() -> {
            final Account account = accountAppSetting.get();
            final String userToken = account != null && account.getAccount() != null ? account.getAccount() : null;
            final Country selectedCountry = countryOldAppSetting.get();
            // ADD sends the user token and the SKU. Any other action removes by item id and sends
            // no token.
            return wishListTransactionAction == WishListTransactionAction.ADD ?
                    wishListApiClient.addItem(userToken, productItem.getSku(), selectedCountry.getChannel()) :
                    wishListApiClient.removeItem(productItem.getItemId(), selectedCountry.getChannel());
        })
                .map(wishListUpdateResponse -> {
                    // The settings are read again at this step, so the refetch uses the country,
                    // language and account current after the change call rather than the values
                    // captured in the first lambda.
                    final Country selectedCountry = countryOldAppSetting.get();
                    final Language selectedLanguage = languageOldAppSetting.get();
                    final Account account = accountAppSetting.get();
                    final String country = selectedCountry.getCountryIso();
                    final String userToken = account != null && account.getAccount() != null ? account.getAccount() : null;

                    // The offset is always 0 with DEFAULT_LIMIT, so this refetch returns at most
                    // the first 60 items and ignores currentItemOffset.
                    return wishListApiClient.getWishList(new ArrayList<>(0), true, userToken, country, selectedCountry.getChannel(), selectedLanguage, 0, DEFAULT_LIMIT);
                })
                .map(wishListResponse -> {
                    final WishListSync wishListSync = new WishListSync();
                    wishListSync.setWishListItemList(wishListResponse.getItems());
                    return wishListSync;
                })
                .onErrorResumeNext(this::onErrorResumeNext)
                .map(itemSyncManager::processWishList);
    }

    /**
     * Reads the queued transactions, converts them to product transactions, and then either runs a
     * full server sync for a valid user or only refreshes the local items for anyone else.
     */
    public Observable<Product> getSyncObservable() {
        return RxUtils.getObservable(() -> itemSyncManager.getWishListTransactions(true))
                .map(ProductTransactionConverter::fromLocalWishListTransactions)
                .map(localProductTransactionList -> {
                    // Locking the manager keeps the reads of local items and pending transactions,
                    // and the API call that uses them, inside one block that other code locking
                    // the same manager cannot interleave with.
                    synchronized (itemSyncManager) {
                        final WishListSync wishListSync;
                        final Country selectedCountry = countryOldAppSetting.get();
                        final String country = selectedCountry.getCountryIso();
                        final Language selectedLanguage = languageOldAppSetting.get();

                        if (isValidUser()) {
                            // The static offset is copied once per sync. For example, an offset of
                            // 60 with the limit of 60 requests the second page.
                            final int offset = currentItemOffset;
                            final List<WishListItem> localWishListItems = itemSyncManager
                                    .getLocalWishListItems();
                            final Account account = accountAppSetting.get();
                            final String userToken = account != null && account.getAccount() != null ? account.getAccount() : null;
                            // True whenever getWishListTransactionsToSync still returns at least
                            // one entry; for example, three queued entries give true.
                            final boolean hasMoreEvents = itemSyncManager.getWishListTransactionsToSync().size() > 0;
                            wishListSync = wishListApiClient.syncWishList(
                                    localProductTransactionList, localWishListItems, hasMoreEvents, userToken, country, selectedCountry.getChannel(), selectedLanguage, offset,
                                    DEFAULT_LIMIT);
                        }
                        else {
                            final List<WishListItem> localWishListItems = itemSyncManager
                                    .getLocalWishListItems();
                            // The signed-out path sends no user token, channel or paging values,
                            // only the local items, the country ISO and the language.
                            wishListSync = wishListApiClient.refreshLocalWishList(localWishListItems, country, selectedLanguage);
                        }
                        return wishListSync;
                    }
                })
                .onErrorResumeNext(this::onErrorResumeNext)
                .map(itemSyncManager::processWishList);
    }

    /**
     * A user counts as valid only when the stored account has a non-null token and LoginUtils
     * judges the session valid from the last-signed setting. A missing account fails at the token
     * check.
     */
    private boolean isValidUser() {
        final Account account = accountAppSetting.get();
        accountEmailOnRequest = account != null ? account.getEmail() : "";
        final String userToken = account != null && account.getAccount() != null ? account.getAccount() : null;
        return userToken != null && LoginUtils.isSessionValid(accountLastSignedAppSetting.get());
    }

    @NonNull
    private Observable<? extends WishListSync> onErrorResumeNext(Throwable throwable) {
        final ApiException.ErrorType errorType = ApiErrors.getErrorType(throwable);
        final Observable<? extends WishListSync> observable;
        // A null response while offline is reported as an offline state instead of an error
        if (errorType == ApiException.ErrorType.NULL_RESPONSE && !this.isConnected)
        {
            L.d(L.LogType.SYNC, WishListOldObservables.this,
                    "Error during wish list sync call, " + errorType);
            observable = Observable.just(new LoggedOutWishListSync(Product.State.OFFLINE));
        }
        else {
            L.e(WishListOldObservables.this, throwable,
                    "Caught error during wish list sync call");
            observable = Observable.error(throwable);
        }
        return observable;
    }

    /**
     * Static, so the new offset applies to the next signed-in sync of every instance.
     */
    public static void setCurrentItemOffset(int currentItemOffset) {
        WishListOldObservables.currentItemOffset = currentItemOffset;
    }

    public static int getCurrentItemOffset() {
        return currentItemOffset;
    }

    /**
     * Returns the value captured by the most recent isValidUser call, which is an empty string
     * before any call or when no account was stored.
     */
    public static String getAccountEmailOnRequest() {
        return accountEmailOnRequest;
    }
}
