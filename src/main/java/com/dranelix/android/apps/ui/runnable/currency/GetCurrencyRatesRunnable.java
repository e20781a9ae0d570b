/*
 * Fetches exchange rates for the currency chosen in the approximate-price setting and stores them
 * as CurrencyRate rows through the DAO.
 */
package com.dranelix.android.apps.ui.runnable.currency;

import android.support.annotation.NonNull;

import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao;
import com.dranelix.android.apps.core.database.room.entity.CurrencyRate;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetCurrencyRatesRunnable implements Runnable {


    private final @NonNull CurrencyRateDao                     ratesDao;
    private final @NonNull CountryOldObservables               countryObservables;
    private final @NonNull ApproxPriceAppSetting approxPriceAppSetting;


    @Inject
    public GetCurrencyRatesRunnable(@NonNull CurrencyRateDao ratesDao,
                                    @NonNull CountryOldObservables countryObservables,
                                    @NonNull ApproxPriceAppSetting approxPriceAppSetting) {
        this.ratesDao = ratesDao;
        this.countryObservables = countryObservables;
        this.approxPriceAppSetting = approxPriceAppSetting;
    }

    @Override
    public void run() {
        // With no chosen currency, or one without an ISO code, there is nothing to request, so run
        // returns without calling the observable or the DAO.
        ExchangeCurrency exchangeCurrency = approxPriceAppSetting.get();

        if (exchangeCurrency == null || exchangeCurrency.getIso() == null) {
            return;
        }

        String approxPriceCurrencyCode = exchangeCurrency.getIso();
        // toBlocking().single() blocks the calling thread until the observable completes and
        // throws unless it emits exactly one map.
        Map<String, Float> rates = countryObservables.getExchangeRates(approxPriceCurrencyCode).toBlocking().single();

        // Each map entry becomes one row keyed by currency code. For example, {EUR=0.9, GBP=0.8}
        // yields two CurrencyRate objects passed together to insertAll, and an empty map yields an
        // empty list.
        List<CurrencyRate> convertedData = new ArrayList<>(rates.size());
        for (Map.Entry<String, Float> rate : rates.entrySet()) {
            convertedData.add(new CurrencyRate(rate.getKey(), rate.getValue()));
        }
        ratesDao.insertAll(convertedData);
    }


}
