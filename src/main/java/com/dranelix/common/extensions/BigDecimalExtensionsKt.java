/*
 * Null-safe fallback that returns the given BigDecimal unchanged, or BigDecimal.ZERO when it is
 * null.
 */
package com.dranelix.common.extensions;

import java.math.BigDecimal;

public final class BigDecimalExtensionsKt {
    public static final BigDecimal orZero(BigDecimal receiver) {
        if (receiver == null) {
            receiver = BigDecimal.ZERO;
        }
        return receiver;
    }
}
