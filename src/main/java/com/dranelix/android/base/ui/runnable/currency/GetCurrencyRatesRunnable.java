/*
 * Refreshes the stored currency exchange rates when approximate pricing is turned on. run reads
 * the approx-price setting, fetches the rates for its exchange currency and writes them through
 * the DAO. The whole run is synchronous: it blocks on the rates observable, so the calling thread
 * waits until the observable emits.
 */
package com.dranelix.android.base.ui.runnable.currency;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.persistence.database.room.dao.CurrencyRateDao;
import com.dranelix.persistence.database.room.entity.CurrencyRate;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.persistence.models.ApproxPrice;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetCurrencyRatesRunnable implements CurrencyRatesRepository.GetCurrencyRatesRunnableContract {

    private final CurrencyRateDao ratesDao;
    private final CountryOldObservables countryObservables;
    private final ApproxPriceNewAppSetting approxPriceNewAppSetting;

    @Inject

    public GetCurrencyRatesRunnable(final CurrencyRateDao ratesDao,
                                    final CountryOldObservables countryObservables,
                                    final ApproxPriceNewAppSetting approxPriceNewAppSetting) {
        this.ratesDao = ratesDao;
        this.countryObservables = countryObservables;
        this.approxPriceNewAppSetting = approxPriceNewAppSetting;
    }

    @Override
    public void run() {
        ApproxPrice approx = approxPriceNewAppSetting.get();
        // Nothing is fetched or written when the setting type is SYSTEM_DEFAULT or OFF; any other
        // type starts the refresh.
        if (!(approx.getType() == ApproxPrice.Type.SYSTEM_DEFAULT || approx.getType() == ApproxPrice.Type.OFF)) {
            String exchangeCurrency = approx.getExchangeCurrency().getIso();
            // toBlocking().single() expects exactly one emission; an empty stream, or a stream
            // with more than one map, throws out of run.
            Map<String, Float> exchangeRates = countryObservables.getExchangeRates(exchangeCurrency).toBlocking().single();
            // Each map entry becomes one CurrencyRate built from its key and value, so a map with
            // two entries gives two rows; the list is sized to the map up front.
            List<CurrencyRate> rates = new ArrayList<>(exchangeRates.size());
            for (Map.Entry<String, Float> rate : exchangeRates.entrySet()) {
                rates.add(new CurrencyRate(rate.getKey(), rate.getValue()));
            }
            // Runs only after the whole map has been converted; an empty map still reaches this
            // call, with an empty list.
            ratesDao.insertAllSync(rates);
        }
    }

}
