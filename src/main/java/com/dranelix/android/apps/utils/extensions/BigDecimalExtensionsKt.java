/*
 * Replaces a null BigDecimal with BigDecimal.ZERO and returns any other value unchanged.
 */
package com.dranelix.android.apps.utils.extensions;

import java.math.BigDecimal;

public final class BigDecimalExtensionsKt {
   public static final BigDecimal orZero(BigDecimal value) {
      if (value == null) {
         value = BigDecimal.ZERO;
      }

      return value;
   }
}
