/*
 * Persists the bag's price summary as a BagPrice object under BAG_PRICE, with null as default.
 * BagPrice holds total price, amount saved, currency and last sync time in final fields set once
 * in its constructor, and implements Serializable with a fixed serialVersionUID.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

public class BagPriceAppSetting extends AppSetting<BagPriceAppSetting.BagPrice> {

    @Inject
    public BagPriceAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.BAG_PRICE, BagPrice.class, null);
    }

    public static class BagPrice implements Serializable {
        /**
         * Java deserialization of earlier BagPrice data fails if this value changes, so it must
         * stay fixed while the serialized form is kept.
         */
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

        //region GETTERS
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
        //endregion
    }

}
