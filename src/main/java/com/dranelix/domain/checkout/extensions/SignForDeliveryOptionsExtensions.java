/*
 * Checks whether a sign-for-delivery choice equals the constant "Y", given either a single option
 * or a list of options.
 */
package com.dranelix.domain.checkout.extensions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignForDeliveryOptionsExtensions {
    private static final String DEFAULT_DELIVERY_OPTION = "Y";

    public static final boolean isDefaultSignForDeliveryOption(List<String> signForDeliveryOptions) {
        // Only the first element counts. A null or empty list gives null here, and areEqual treats
        // null as unequal to "Y", so the result is false.
        return Intrinsics.areEqual(signForDeliveryOptions != null ? CollectionsKt.firstOrNull(signForDeliveryOptions) : null, DEFAULT_DELIVERY_OPTION);
    }

    public static final boolean isDefaultSignForDeliveryOption(String signForDeliveryOption) {
        return Intrinsics.areEqual(signForDeliveryOption, DEFAULT_DELIVERY_OPTION);
    }
}
