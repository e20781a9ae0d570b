/*
 * Lists the lad package's modules: getModules returns a new array of that package's ClientModule
 * followed by HackModule, the list the journal, recommendation and search manifests build on.
 */
package com.dranelix.api.client.lad.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;

public class LadLibManifest extends ModuleManifest {

    public LadLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        return new Class[] {
                ClientModule.class,
                HackModule.class
        };
    }
}
