package com.dranelix.android.apps.utils.extensions;

import java.math.BigDecimal;

public final class BigDecimalExtensionsKt {
   /**
    * Returns the value itself, or BigDecimal.ZERO when null.
    */
   public static final BigDecimal orZero(BigDecimal $this$orZero) {
      if ($this$orZero == null) {
         BigDecimal zero = BigDecimal.ZERO;
         $this$orZero = zero;
      }

      return $this$orZero;
   }
}
