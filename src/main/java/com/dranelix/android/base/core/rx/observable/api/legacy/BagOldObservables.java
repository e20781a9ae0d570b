/*
 * Syncs the shopping bag between local storage and the bag API as RxJava Observables that emit a
 * Product. A transaction is first recorded locally through ItemSyncManager, then getSyncObservable
 * sends any pending local transactions, or fetches the bag when there are none. The server result
 * goes back through ItemSyncManager.processBag. The latest connectivity value, pushed in by a
 * subscription made in the constructor, is the only mutable state, and it decides how sync errors
 * are handled.
 */
package com.dranelix.android.base.core.rx.observable.api.legacy;

import javax.inject.Inject;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.LoggedOutBasketSync;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.ProductTransactionConverter;
import com.dranelix.android.base.utils.BotManagerUtils;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.BasketSync;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.core.errors.ApiErrors;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;

public class BagOldObservables {

    private final BagApiClient bagApiClient;
    private final ItemSyncManager itemSyncManager;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;

    @Inject

    public BagOldObservables(BagApiClient bagApiClient, Observable<Boolean> connectivityObservable, ItemSyncManager itemSyncManager,
                             CountryOldAppSetting countryOldAppSetting,
                             LanguageOldAppSetting languageOldAppSetting) {
        this.bagApiClient = bagApiClient;
        this.itemSyncManager = itemSyncManager;
        this.countryOldAppSetting = countryOldAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;

        // Subscribing in the constructor starts tracking connectivity as soon as the object
        // exists; until the first value arrives isConnected stays null, which the error handler
        // treats the same as disconnected.
        connectivityObservable.subscribe(this::onConnectivityChanged);
    }

    /**
     * Boxed so that "no value received yet" is distinct from false; read only in
     * onErrorResumeNext.
     */
    private Boolean isConnected;

    private void onConnectivityChanged(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public Observable<Product> getSyncObservable() {
        // Pipeline: load pending local bag transactions, convert them, call the API, recover from
        // errors, then let processBag turn the BasketSync into a Product. Country, language and
        // channel are read from settings inside the map, so each run uses the values current at
        // that moment. Because the error handler sits before processBag, an offline
        // LoggedOutBasketSync also goes through processBag, while errors thrown by processBag
        // itself are not recovered.
        return RxUtils.getObservable(() -> itemSyncManager.getBagTransactions(true))
                .map(ProductTransactionConverter::fromLocalBagTransactions)
                .map(productTransactions -> {
                    // With nothing pending, the current bag is simply fetched; otherwise the
                    // pending transactions are pushed with bot-manager headers, and the server's
                    // reply is the synced bag.
                    if(productTransactions.isEmpty()) {
                        return bagApiClient.getBag(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(),
                                countryOldAppSetting.get().getChannel());
                    } else {
                        return bagApiClient.syncBasket(productTransactions, countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(),
                                countryOldAppSetting.get().getChannel(), BotManagerUtils.getBotManagerHeaders());
                    }
                })
                .onErrorResumeNext(error -> onErrorResumeNext(error))
                .map(itemSyncManager::processBag);
    }

    public Observable<Product> getTransactionObservable(BagTransactionAction action, ProductItem oldItem, ProductItem newItem) {
        // The local write must finish before syncing. If addBagTransaction returns false the
        // filter drops the value and the Observable completes without emitting and without any
        // network call; on true the full sync runs.
        return RxUtils.getObservable(() -> itemSyncManager.addBagTransaction(action, oldItem, newItem))
                .filter(result -> result)
                .flatMap(result -> getSyncObservable());
    }

    /**
     * Decides whether a failed getBag or syncBasket call is recovered or passed on to the
     * subscriber.
     */
    private Observable<? extends BasketSync> onErrorResumeNext(Throwable error) {
        ApiException.ErrorType errorType = ApiErrors.getErrorType(error);
        // Only an UNSPECIFIED error while disconnected becomes a LoggedOutBasketSync in OFFLINE
        // state, logged at debug level under SYNC. Every other error, including UNSPECIFIED while
        // connected, is logged as an error and handed to Observable.j.
        if(errorType == ApiException.ErrorType.UNSPECIFIED && !Boolean.TRUE.equals(isConnected)) {
            L.d(L.LogType.SYNC, this,"Error during basket sync call, " + errorType);
            return Observable.just(new LoggedOutBasketSync(Product.State.OFFLINE));
        } else {
            L.e(this, error, "Caught error during basket sync call");
            return Observable.error(error);
        }
    }
}
