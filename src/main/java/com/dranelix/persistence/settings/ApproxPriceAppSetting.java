/*
 * Configures the base AppSetting for AppSettingKey.APPROX_PRICE with ExchangeCurrency as its type,
 * passing the store and null to the base constructor.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;

public class ApproxPriceAppSetting extends AppSetting<ExchangeCurrency> {
  public ApproxPriceAppSetting(KeyValueStore store) {
    super(store, AppSettingKey.APPROX_PRICE, ExchangeCurrency.class, null);
  }
}
