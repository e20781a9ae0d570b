/*
 * Builds the search module list the same way: the lad classes, ClientModule then HackModule, are
 * passed first and the search package's ClientModule second to getAppendedModules.
 */
package com.dranelix.api.client.search.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;
import com.dranelix.api.client.lad.injection.LadLibManifest;

public class SearchLibManifest extends ModuleManifest {

	public SearchLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
    	LadLibManifest ladLibManifest = new LadLibManifest();
    	Class[] ladLibClasses = ladLibManifest.getModules();
    	Class[] moduleClasses = { ClientModule.class };
        return getAppendedModules(ladLibClasses, moduleClasses);
    }
}
