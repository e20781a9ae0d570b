/*
 * Lists the bag library's injection modules, with OverridableModule as the base module. These are
 * all modules from LadLibManifest followed by this package's ClientModule.
 */
package com.dranelix.api.client.bag.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;
import com.dranelix.api.client.lad.injection.LadLibManifest;

public class BagLibManifest extends ModuleManifest {

    public BagLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
        // The order is kept: the lad modules come first, and ClientModule is added last.
        return getAppendedModules(new LadLibManifest().getModules(), ClientModule.class);
    }
}
