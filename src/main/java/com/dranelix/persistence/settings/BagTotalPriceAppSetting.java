/*
 * Stores the bag's total and its currency code together as one setting under the bag-total key,
 * with null as the default. BagTotalPrice is an immutable pair compared by value, so two saved
 * totals match only when both the amount and the currency do.
 */
package com.dranelix.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import java.util.Objects;

/**
 * Total of the bag computed from its items, with its currency. Null until the bag was synced.
 */
public class BagTotalPriceAppSetting extends AppSetting<BagTotalPriceAppSetting.BagTotalPrice> {

    public BagTotalPriceAppSetting(KeyValueStore store) {
        super(store, AppSettingKey.BAG_TOTAL_PRICE, BagTotalPrice.class, null);
    }

    public static class BagTotalPrice {
        private final float totalPrice;
        private final String bagCurrencyCodeIso;

        public BagTotalPrice(float totalPrice, String bagCurrencyCodeIso) {
            this.totalPrice = totalPrice;
            this.bagCurrencyCodeIso = bagCurrencyCodeIso;
        }

        public float getTotalPrice() {
            return totalPrice;
        }

        public String getBagCurrencyCodeIso() {
            return bagCurrencyCodeIso;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BagTotalPrice)) return false;
            BagTotalPrice that = (BagTotalPrice) o;
            // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
            // -0.0f; Objects.equals lets a null currency match another null.
            return Float.compare(that.totalPrice, totalPrice) == 0 && Objects.equals(bagCurrencyCodeIso, that.bagCurrencyCodeIso);
        }

        @Override
        public int hashCode() {
            return Objects.hash(totalPrice, bagCurrencyCodeIso);
        }
    }
}
