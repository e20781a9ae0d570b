/*
 * Static helpers over Checkout: one reports whether a redirect URL is present, and the other picks
 * the email address to use for shipping info.
 */
package com.dranelix.domain.checkout.extensions;

import com.dranelix.core.extensions.StringExtensions;
import com.obrario.sdk.account.address.model.Address;
import com.obrario.sdk.bag.model.Bag;
import com.obrario.sdk.bag.model.Checkout;
import com.obrario.sdk.bag.model.OrderItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CheckoutExtensions {
    public static final boolean isExternalPaymentRequired(Checkout checkout) {
        return StringExtensions.isNotNullOrEmpty(checkout.getRedirectUrl());
    }

    /**
     * Prefers the bag's guest email and falls back to the first order item's shipping address
     * email only when that guest email is null. An empty guest email is not null, so it is
     * returned as is.
     */
    public static final String getShippingInfoEmail(Checkout checkout) {
        String guestEmail = null;
        Bag bag = checkout.getBag();
        if (bag != null) {
            guestEmail = bag.getGuestEmailAddress();
        }
        if (guestEmail != null) {
            return guestEmail;
        }
        Bag bag2 = checkout.getBag();
        if (bag2 != null) {
            List orderItems = bag2.getOrderItems();
            if (orderItems != null) {
                OrderItem orderItem = (OrderItem) CollectionsKt.firstOrNull(orderItems);
                if (orderItem != null) {
                    Address shippingAddress = orderItem.getShippingAddress();
                    if (shippingAddress != null) {
                        return shippingAddress.getEmail();
                    }
                }
            }
        }
        // Reached when the bag, its item list, the first item or that item's address is null, or
        // when the list is empty.
        return null;
    }
}
