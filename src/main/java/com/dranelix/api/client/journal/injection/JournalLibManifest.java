/*
 * Builds the journal module list from the classes LadLibManifest reports plus the journal
 * package's ClientModule, combined by the inherited getAppendedModules.
 */
package com.dranelix.api.client.journal.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;
import com.dranelix.api.client.lad.injection.LadLibManifest;

public class JournalLibManifest extends ModuleManifest {

	public JournalLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
    	LadLibManifest ladLibManifest = new LadLibManifest();
    	Class[] ladLibClasses = ladLibManifest.getModules();
    	// Unqualified, so this is the journal package's ClientModule, a different class from the
    	// lad ClientModule already in ladLibClasses.
    	Class[] moduleClasses = { ClientModule.class };
        return getAppendedModules(ladLibClasses, moduleClasses);
    }
}
