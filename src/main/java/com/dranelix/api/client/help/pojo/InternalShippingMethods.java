/*
 * Wraps the delivery options; HelpApiClient.getShippingMethods replaces a null list with an empty
 * one.
 */
package com.dranelix.api.client.help.pojo;

import java.util.List;

public class InternalShippingMethods {
    private List<HelpShippingMethod> shippingMethods;

    public List<HelpShippingMethod> getShippingMethods() {
        return shippingMethods;
    }
}
