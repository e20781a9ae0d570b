/*
 * Connects local bag edits to the remote basket as RxJava 1 streams. A transaction is first stored
 * through ItemSyncManager. When that succeeds, every stored bag transaction is converted and sent
 * to BagApiClient.syncBasket, and ItemSyncManager.processBag turns the reply into a Product. The
 * country and language settings are read each time a sync runs, so a sync started after a country
 * change uses the new values. Connectivity comes from an injected boolean stream, and the error
 * handler uses it to report an unspecified failure while offline as an offline basket instead of
 * an error.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import com.dranelix.android.apps.core.api.ApiErrors;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.LoggedOutBasketSync;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductTransactionConverter;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.BasketSync;
import com.dranelix.api.client.core.exception.ApiException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class BagOldObservables {

    private final BagApiClient bagApiClient;
    private final ItemSyncManager itemSyncManager;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;
    /**
     * Last value pushed by the connectivity stream. It is null until the first emission, and the
     * error handler treats null the same as disconnected.
     */
    private Boolean isConnected;

    @Inject
    public BagOldObservables(BagApiClient bagApiClient, @Named("isConnected") Observable<Boolean> connectivityObservable,
                          ItemSyncManager itemSyncManager,
                          CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting) {
        this.bagApiClient = bagApiClient;
        this.itemSyncManager = itemSyncManager;
        this.countryOldAppSetting = countryOldAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        // Subscribing in the constructor means each instance starts tracking connectivity as soon
        // as it is built, before any sync is requested.
        connectivityObservable.subscribe(this::onConnectivityChanged);
    }

    private void onConnectivityChanged(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * When addBagTransaction returns false, the filter drops the value, so the stream completes
     * without emitting and no sync call is made. When it returns true, a full sync follows.
     */
    public Observable<Product> getTransactionObservable(BagTransactionAction action, ProductItem item, ProductItem pairItem) {
        return RxUtils.getObservable(() -> itemSyncManager.addBagTransaction(action, item, pairItem))
                .filter(result -> result)
                .flatMap(ignore -> getSyncObservable());
    }

    /**
     * onErrorResumeNext sits after the read, the conversion and the API call, so a failure in any
     * of them goes through the handler. The offline fallback then also passes through processBag.
     * A failure inside processBag itself is not handled here.
     */
    public Observable<Product> getSyncObservable() {
        return RxUtils.getObservable(() -> itemSyncManager.getBagTransactions(true))
                .map(ProductTransactionConverter::fromLocalBagTransactions)
                .map(transactionList -> bagApiClient.syncBasket(transactionList,
                        countryOldAppSetting.get().getCountryIso(),
                        languageOldAppSetting.get(),
                        countryOldAppSetting.get().getChannel()))
                .onErrorResumeNext(this::onErrorResumeNext)
                .map(itemSyncManager::processBag);
    }

    /**
     * Example: an UNSPECIFIED error while isConnected is false or still null yields one
     * LoggedOutBasketSync in state OFFLINE. The same error while connected, or any other error
     * type, is logged and re-emitted unchanged.
     */
    private Observable<? extends BasketSync> onErrorResumeNext(Throwable throwable) {
        Observable<BasketSync> observable;
        ApiException.ErrorType errorType = ApiErrors.getErrorType(throwable);
        // Without a connection an unspecified failure is reported as an offline basket
        if (errorType == ApiException.ErrorType.UNSPECIFIED && !Boolean.TRUE.equals(isConnected)) {
            L.d(L.LogType.SYNC, this, "Error during basket sync call, " + errorType);
            observable = Observable.just(new LoggedOutBasketSync(Product.State.OFFLINE));
        } else {
            L.e(this, throwable, "Caught error during basket sync call");
            observable = Observable.error(throwable);
        }
        return observable;
    }
}
