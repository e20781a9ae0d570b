/*
 * Builds the recommendation module list from a new LadLibManifest's classes followed by this
 * package's ClientModule, combined by the inherited getAppendedModules.
 */
package com.dranelix.api.client.recommendation.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;
import com.dranelix.api.client.core.injection.OverridableModule;
import com.dranelix.api.client.lad.injection.LadLibManifest;

public class RecommendationLibManifest extends ModuleManifest {

	public RecommendationLibManifest() {
        super(OverridableModule.class);
    }

    @Override
    public Class[] getModules() {
    	// A fresh LadLibManifest is made on each call, so the lad list is rebuilt every time
    	// rather than shared.
    	LadLibManifest ladLibManifest = new LadLibManifest();
    	Class[] ladLibClasses = ladLibManifest.getModules();
    	Class[] moduleClasses = { ClientModule.class };
        return getAppendedModules(ladLibClasses, moduleClasses);
    }
}
