/*
 * Lists the content library's injection modules: this package's ClientModule on top of
 * OverridableModule as the base module.
 */
package com.dranelix.api.client.content.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;

public class ContentLibManifest extends ModuleManifest {

    public ContentLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        return new Class[] {
                ClientModule.class
        };
    }
}
