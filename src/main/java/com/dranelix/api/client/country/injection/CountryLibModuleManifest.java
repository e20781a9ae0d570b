/*
 * Lists the country library's injection modules: this package's ClientModule on top of
 * OverridableModule as the base module.
 */
package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;

public class CountryLibModuleManifest extends ModuleManifest {

    public CountryLibModuleManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        return new Class[] {
                ClientModule.class
        };
    }
}
