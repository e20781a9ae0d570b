package com.dranelix.android.apps.ui.checkout.checkoutorderconfirmation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A message shown with a product on the order confirmation (e.g. hazmat, local stock).
 * Subclasses pass null for the marker.
 */
public abstract class ProductInformationMessage {

    public ProductInformationMessage(DefaultConstructorMarker marker) {
    }
}
