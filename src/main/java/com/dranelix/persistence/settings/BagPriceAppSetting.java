package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import java.io.Serializable;
import java.util.Date;

/**
 * Bag totals stored under BAG_PRICE. The default is null, so callers must handle a missing price.
 */
public class BagPriceAppSetting extends AppSetting<BagPriceAppSetting.BagPrice> {

    public BagPriceAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.BAG_PRICE, BagPrice.class, null);
    }

    public static class BagPrice implements Serializable {
        private static final long serialVersionUID = -5026253371661009895L;

        private final float totalPrice;
        private final float totalSaved;
        private final String currency;
        private final Date lastSynced;

        public BagPrice(float totalPrice, float totalSaved, String currency, Date lastSynced) {
            this.totalPrice = totalPrice;
            this.totalSaved = totalSaved;
            this.currency = currency;
            this.lastSynced = lastSynced;
        }

        public float getTotalPrice() {
            return totalPrice;
        }

        public float getTotalSaved() {
            return totalSaved;
        }

        public String getCurrency() {
            return currency;
        }

        public Date getLastSynced() {
            return lastSynced;
        }
    }
}
