/*
 * Assembles the application's full Dagger module list once, in the constructor: ApplicationModule
 * first, then the core manifest's modules, then the UI manifest's. AppOverridableModule is passed
 * to the base manifest.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.core.injection.CoreModuleManifest;
import com.dranelix.android.apps.injection.module.AppOverridableModule;
import com.dranelix.android.apps.injection.module.ApplicationModule;
import com.dranelix.android.apps.ui.injection.UiModuleManifest;
import com.dranelix.api.client.core.injection.ModuleManifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppModuleManifest extends ModuleManifest {

    private final ModuleManifest[] manifests = {
        new CoreModuleManifest(),
        new UiModuleManifest(),
    };

    private final Class[] modules;

    public AppModuleManifest() {
        super(AppOverridableModule.class);

        final List<Class> modules = new ArrayList<>();
        modules.add(ApplicationModule.class);

        // The manifests field is already initialised here, because field initialisers run right
        // after the super call.
        for (final ModuleManifest moduleManifest : manifests) {
            modules.addAll(Arrays.asList(moduleManifest.getModules()));
        }

        // Order and duplicates are preserved; getModules returns this array itself.
        this.modules = modules.toArray(new Class[modules.size()]);
    }

    @Override
    public Class[] getModules() {
        return modules;
    }
}
