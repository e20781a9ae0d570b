/*
 * Wraps the shipping methods for one country and postcode in a UI flow. Because those values are
 * known only at run time, callers obtain the injected Factory, which holds the `HelpObservables`,
 * and pass the values to `create()`.
 */
package com.dranelix.android.apps.ui.flow.help;

import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.help.pojo.HelpShippingMethod;

import java.util.List;

import javax.inject.Inject;

public class ShippingHelpFlow extends ObservableUiFlow<List<HelpShippingMethod>> {

    public ShippingHelpFlow(HelpObservables observables, String country, String postcode) {
        super(observables.getShippingMethods(country, postcode));
    }

    public static class Factory {

        private final HelpObservables observables;

        @Inject
        public Factory(HelpObservables observables) {
            this.observables = observables;
        }

        /**
         * Every call returns a new flow over a newly requested observable.
         */
        public ShippingHelpFlow create(String country, String postcode) {
            return new ShippingHelpFlow(observables, country, postcode);
        }
    }
}
