/*
 * Fetches help content for one brand. Each call builds a retrofit Call on InternalClient with the
 * brand's lower-cased name in the path, runs it through SessionHandlingClient.executeCall and
 * turns the answer into app models. The brand is fixed at construction, so one instance serves one
 * brand.
 */
package com.dranelix.api.client.help.client;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.help.pojo.Help;
import com.dranelix.api.client.help.pojo.HelpShippingMethod;
import com.dranelix.api.client.help.pojo.InternalShippingMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The brand's help pages, in the device's language, and the delivery options for an address. */
public class HelpApiClient {

    private final InternalClient internalClient;
    private final SessionHandlingClient okClient;
    private final Brand brand;

    public HelpApiClient(InternalClient internalClient, SessionHandlingClient okClient, Brand brand) {
        this.internalClient = internalClient;
        this.okClient = okClient;
        this.brand = brand;
    }

    public Help getHelp(Channel channel) {
        // The language comes from the device's default locale, so a German device sends de.
        // channel must not be null, and its name is lower-cased for the query.
        return Help.from(okClient.executeCall(internalClient.getHelp(brandPath(), Locale.getDefault().getLanguage(),
                channel.name.toLowerCase(Locale.ROOT))));
    }

    public List<HelpShippingMethod> getShippingMethods(String channel, String country, String postcode) {
        InternalShippingMethods methods = okClient.executeCall(internalClient.getShippingMethods(brandPath(),
                channel.toLowerCase(Locale.ROOT), country, postcode));
        // A null answer or a null list gives a new empty list, never null.
        return methods != null && methods.getShippingMethods() != null ? methods.getShippingMethods() : new ArrayList<>();
    }

    private String brandPath() {
        return brand.name.toLowerCase(Locale.ROOT);
    }
}
