/*
 * Lists the core injection modules: CoreModule on top of OverridableModule.
 */
package com.dranelix.api.client.core.injection;

public class CoreModuleManifest extends ModuleManifest {

    public CoreModuleManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        return new Class[] {
                CoreModule.class
        };
    }
}
