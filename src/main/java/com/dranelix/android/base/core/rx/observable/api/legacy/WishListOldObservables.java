package com.dranelix.android.base.core.rx.observable.api.legacy;

import javax.inject.Inject;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.ProductTransactionConverter;
import com.dranelix.android.base.core.rx.observable.api.pojo.wishlist.LoggedOutWishListSync;
import com.dranelix.android.base.utils.BotManagerUtils;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.dranelix.api.client.wishlist.pojo.WishListItem;
import com.dranelix.api.client.wishlist.pojo.WishListSync;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.core.errors.ApiErrors;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.models.Country;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the legacy wish list API calls. Account, country and language settings are read inside the
 * lambdas rather than held in fields, so changes between calls are picked up.
 */
public class WishListOldObservables {

    /**
     * Number of wish list items requested per page
     */
    private final static int DEFAULT_LIMIT = 60;

    private final WishListApiClient wishListApiClient;
    private final ItemSyncManager itemSyncManager;

    private final AccountAppSetting accountAppSetting;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final AccountLastSignedAppSetting accountLastSignedAppSetting;

    // Account email captured at the time of the last request
    private static String accountEmailOnRequest = "";

    /**
     * Stays null until the first connectivity value arrives. onConnectivityChanged is its only
     * writer.
     */
    private Boolean isConnected;

    // Current page offset
    private static int currentItemOffset = 0;

    @Inject

    public WishListOldObservables(
            WishListApiClient wishListApiClient,
            Observable<Boolean> connectivityObservable,
            ItemSyncManager itemSyncManager,
            AccountAppSetting accountAppSetting,
            CountryOldAppSetting countryOldAppSetting,
            LanguageOldAppSetting languageOldAppSetting,
            AccountLastSignedAppSetting accountLastSignedAppSetting) {
        this.wishListApiClient = wishListApiClient;
        this.itemSyncManager = itemSyncManager;
        this.accountAppSetting = accountAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.accountLastSignedAppSetting = accountLastSignedAppSetting;

        // Each instance hands its own onConnectivityChanged to the connectivity value here.
        connectivityObservable.subscribe(this::onConnectivityChanged);
    }

    /**
     * Holds the email of the account seen by the most recent isValidUser call, or an empty string
     * if no account was stored. It is static, so every instance shares it.
     */
    public static String getAccountEmailOnRequest() {
        return accountEmailOnRequest;
    }

    /**
     * Offset sent as the page start by the logged-in branch of getSyncObservable. It is static,
     * shared by all instances, and starts at 0.
     */
    public static int getCurrentItemOffset() {
        return currentItemOffset;
    }

    /**
     * Adds or removes the item through the wish list api, then fetches the first page of the
     * wish list and processes it into the local database.
     */
    private Observable<Product> getWishListObservable(final WishListTransactionAction action, final ProductItem productItem) {
        return RxUtils.getObservable(() -> {
            Account account = accountAppSetting.get();

            String userName = account != null ? account.getAccount() : null;
            Country country = countryOldAppSetting.get();

            // ADD sends the user name and SKU; any other action removes by item id and channel
            // only. The country setting must be non-null here and in the next step, because both
            // read its channel.
            return action == WishListTransactionAction.ADD
                    ? wishListApiClient.addItem(userName, productItem.getSku(), country.getChannel(), BotManagerUtils.getBotManagerHeaders())
                    : wishListApiClient.removeItem(productItem.getItemId(), country.getChannel());

        }).map(addItem -> {
            Country country = countryOldAppSetting.get();
            Language language = languageOldAppSetting.get();
            Account account = accountAppSetting.get();
            String countryIso = country.getCountryIso();
            String userName = account != null ? account.getAccount() : null;

            // Always requests offset 0 with DEFAULT_LIMIT, so at most the first 60 items come back
            // whatever currentItemOffset holds.
            return wishListApiClient.getWishList(new ArrayList<>(0), true, userName, countryIso,
                    country.getChannel(), language, 0, DEFAULT_LIMIT);
        })
        // Convert wishlist items to a wishlistSync format
        .map(listResult -> {
            // Only the item list is copied into the sync object; nothing else from the API result
            // is carried over.
            WishListSync wishListSync = new WishListSync();
            wishListSync.setWishListItemList(listResult.getItems());

            return wishListSync;
        })
        .onErrorResumeNext(this::onErrorResumeNext)
        .map(itemSyncManager::processWishList);
    }

    /**
     * True only when an account with a non-null account name is stored and LoginUtils reports no
     * fresh login is needed. It records the email before returning, even when the result is false.
     */
    private boolean isValidUser() {
        Account account = accountAppSetting.get();
        accountEmailOnRequest = account != null ? account.getEmail() : "";

        boolean authenticated = (account != null ? account.getAccount() : null) != null;

        return authenticated && !LoginUtils.needsToLogin(accountLastSignedAppSetting.get());
    }

    private void onConnectivityChanged(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * Only a NULL_RESPONSE while isConnected is false yields a LoggedOutWishListSync in the
     * OFFLINE state. Any other error is logged at error level, and the result is built from the
     * same throwable.
     */
    private Observable<? extends WishListSync>  onErrorResumeNext(Throwable throwable) {
        // A null response while there is no internet connection means the device is offline
        ApiException.ErrorType errorType = ApiErrors.getErrorType(throwable);

        if (errorType == ApiException.ErrorType.NULL_RESPONSE && !isConnected) {
            // Invalid wish list response, no internet connection, log this and just return device offline
            L.d(L.LogType.SYNC, this, "Error during wish list sync call, " + errorType);

            return Observable.just(new LoggedOutWishListSync(Product.State.OFFLINE));
        } else {
            L.e(this, throwable, "Caught error during wish list sync call");

            return Observable.error(throwable);
        }
    }

    /**
     * getSyncObservable reads this value when it builds the logged-in sync request.
     */
    public static void setCurrentItemOffset(int currentItemOffset) {
        WishListOldObservables.currentItemOffset = currentItemOffset;
    }

    /**
     * Gets an observable which retrieves the wish list transactions and
     * uploads them via the wishListApiClient Wish list sync api call,
     * or refreshes the local wish list when the user is not logged in
     */
    public Observable<Product> getSyncObservable() {
        return RxUtils.getObservable(() ->
                itemSyncManager.getWishListTransactions(true)
        ).map(ProductTransactionConverter::fromLocalWishListTransactions).map(transactions -> {
            // Holding the itemSyncManager lock keeps other blocks synchronized on it from running
            // between reading the local items and checking pending transactions.
            synchronized (itemSyncManager) {
                final Country country = countryOldAppSetting.get();
                final String countryIso = country.getCountryIso();
                final Language language = languageOldAppSetting.get();
                final boolean validUser = isValidUser();

                if (validUser) {
                    // The static offset is copied once, so the request uses a single value even if
                    // setCurrentItemOffset runs meanwhile.
                    int currentItemOffset = WishListOldObservables.currentItemOffset;
                    final List<WishListItem> localWishListItems = itemSyncManager.getLocalWishListItems();

                    Account account = accountAppSetting.get();
                    String userName = account != null ? account.getAccount() : null;
                    // Counted from getWishListTransactionsToSync, separately from the transactions
                    // converted above.
                    boolean isTransactionsPresent = itemSyncManager.getWishListTransactionsToSync().size() > 0;

                    return wishListApiClient.syncWishList(transactions, localWishListItems, isTransactionsPresent,
                            userName, countryIso, country.getChannel(), language,
                            currentItemOffset, DEFAULT_LIMIT, BotManagerUtils.getBotManagerHeaders());
                } else {
                    // A logged-out user, or one who must log in again, sends no user name or
                    // offset. Only the local items are refreshed for country and language.
                    final List<WishListItem> localWishListItems = itemSyncManager.getLocalWishListItems();

                    return wishListApiClient.refreshLocalWishList(localWishListItems, countryIso, language);
                }
            }
        }).onErrorResumeNext(this::onErrorResumeNext)
                .map(itemSyncManager::processWishList);
    }

    /**
     * Gets the wish list transaction observable, which takes a transaction and returns an observable
     * which will sync any transactions stored, will attempt a sync and process the request
     */
    public synchronized Observable<Product> getTransactionObservable(final WishListTransactionAction action, final ProductItem productItem) {
        // If there are no local wish list items and the user is logged in then call the wish list API directly
        if (isValidUser() && itemSyncManager.getLocalWishListItems().isEmpty()) {
            // isValidUser runs at call time, so accountEmailOnRequest is updated even if the
            // returned value is never used.
            return getWishListObservable(action, productItem);
        } else {
            // Otherwise we are logging the transactions and syncing with the wishlist endpoint
            return RxUtils.getObservable(() ->
                    itemSyncManager.addWishListTransaction(action, productItem)).filter(result -> result).flatMap(result -> getSyncObservable()
                );
        }
    }
}
