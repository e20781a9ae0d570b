/*
 * Supplies ChangeApproxPriceDefaultDialogPresenter.Factory through Dagger's Factory interface. It
 * holds one javax.inject Provider for each dependency: connectivity state, the exchange currencies
 * flow, the two approximate-price settings and the currency rates repository. The constructor and
 * the static create only store these providers. Nothing is resolved until get(), which asks every
 * provider for a value and passes the five results to newInstance. Callers that already hold the
 * values can call newInstance directly and skip the providers.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.country.ExchangeCurrenciesFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.persistence.settings.ApproxPriceChangedByUserAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeApproxPriceDefaultDialogPresenter_Factory_Factory
        implements Factory<ChangeApproxPriceDefaultDialogPresenter.Factory> {
    /**
     * Each field keeps its provider unresolved, so that provider's get is called again on every
     * get() of this factory rather than once at construction.
     */
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

    private final Provider<ExchangeCurrenciesFlow> exchangeCurrenciesFlowProvider;

    private final Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider;

    private final Provider<ApproxPriceChangedByUserAppSetting> approxPriceChangedByUserAppSettingProvider;

    private final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

    public ChangeApproxPriceDefaultDialogPresenter_Factory_Factory(
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<ExchangeCurrenciesFlow> exchangeCurrenciesFlowProvider,
            Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
            Provider<ApproxPriceChangedByUserAppSetting> approxPriceChangedByUserAppSettingProvider,
            Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider) {
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        this.exchangeCurrenciesFlowProvider = exchangeCurrenciesFlowProvider;
        this.approxPriceAppSettingProvider = approxPriceAppSettingProvider;
        this.approxPriceChangedByUserAppSettingProvider = approxPriceChangedByUserAppSettingProvider;
        this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
    }

    /**
     * Same effect as the constructor, reached through a static method.
     */
    public static ChangeApproxPriceDefaultDialogPresenter_Factory_Factory create(
            Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
            Provider<ExchangeCurrenciesFlow> exchangeCurrenciesFlowProvider,
            Provider<ApproxPriceAppSetting> approxPriceAppSettingProvider,
            Provider<ApproxPriceChangedByUserAppSetting> approxPriceChangedByUserAppSettingProvider,
            Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider) {
        return new ChangeApproxPriceDefaultDialogPresenter_Factory_Factory(connectivityStateFlowProvider,
                exchangeCurrenciesFlowProvider, approxPriceAppSettingProvider,
                approxPriceChangedByUserAppSettingProvider, currencyRatesRepositoryProvider);
    }

    public static ChangeApproxPriceDefaultDialogPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
            ExchangeCurrenciesFlow exchangeCurrenciesFlow, ApproxPriceAppSetting approxPriceAppSetting,
            ApproxPriceChangedByUserAppSetting approxPriceChangedByUserAppSetting,
            CurrencyRatesRepository currencyRatesRepository) {
        // Passes its five arguments straight through, in the same order as the Factory
        // constructor's parameters.
        return new ChangeApproxPriceDefaultDialogPresenter.Factory(connectivityStateFlow, exchangeCurrenciesFlow,
                approxPriceAppSetting, approxPriceChangedByUserAppSetting, currencyRatesRepository);
    }

    @Override
    public ChangeApproxPriceDefaultDialogPresenter.Factory get() {
        // Queries the providers in parameter order, connectivity first and the repository last,
        // and builds a new Factory object on every call.
        return newInstance(connectivityStateFlowProvider.get(), exchangeCurrenciesFlowProvider.get(),
                approxPriceAppSettingProvider.get(), approxPriceChangedByUserAppSettingProvider.get(),
                currencyRatesRepositoryProvider.get());
    }
}
