/*
 * Turns product data into the values sent with analytics events: a price as BigDecimal, a sale
 * label and a stock label. Sale and stock checks are delegated to the domain PriceExtensions and
 * BadgeExtensionsKt helpers, and each result is one of two fixed strings.
 */
package com.dranelix.android.apps.utils.extensions;

import com.dranelix.android.apps.utils.PriceFormatter;
import com.dranelix.common.extensions.IntExtensionsKt;
import com.dranelix.domain.productdetails.extensions.PriceExtensions;
import com.obrario.wcs.model.Badge;
import com.obrario.wcs.model.Price;

import java.math.BigDecimal;
import java.util.List;

import unnamed.ObjectsEquality;

public final class AnalyticsExtensionsKt {
   private static final String IN_STOCK = "in stock";
   private static final String OUT_OF_STOCK = "out of stock";
   private static final String ON_SALE = "on sale";
   private static final String FULL_PRICE = "full price";

   /**
    * A null price gives null rather than zero, while a null quantity is treated as one via orOne
    * before PriceFormatter builds the value.
    */
   public static final BigDecimal getAnalyticsPrice(Integer $this$analyticsPrice, Integer quantity) {
      return $this$analyticsPrice == null ? null : PriceFormatter.INSTANCE.getPriceBigDecimal(IntExtensionsKt.orZero($this$analyticsPrice), IntExtensionsKt.orOne(quantity));
   }

   public static final String getAnalyticsSaleStatus(Boolean $this$analyticsSaleStatus, Price price) {
      // "on sale" when the flag is exactly Boolean.TRUE or a non-null price passes isSale; a null
      // flag with a null price gives "full price".
      return !ObjectsEquality.equals($this$analyticsSaleStatus, Boolean.TRUE) && (price == null || !PriceExtensions.isSale(price)) ? "full price" : "on sale";
   }

   public static final String getAnalyticsStockStatus(List<Badge> $this$analyticsStockStatus) {
      return com.dranelix.domain.productdetails.extensions.BadgeExtensionsKt.isOutOfStock($this$analyticsStockStatus) ? "out of stock" : "in stock";
   }

   public static final String getAnalyticsStockStatus(Badge $this$analyticsStockStatus) {
      // A null badge counts as "in stock"; only a key that isSoldOut accepts gives "out of stock".
      return $this$analyticsStockStatus != null && com.dranelix.domain.productdetails.extensions.BadgeExtensionsKt.isSoldOut($this$analyticsStockStatus.getKey()) ? "out of stock" : "in stock";
   }
}
