/*
 * Builds the core list of Dagger module classes once, when the manifest is constructed: three
 * modules named directly, followed by those reported by three nested manifests. getModules then
 * hands back that single array.
 */
package com.dranelix.android.apps.core.injection;

import com.google.common.collect.ObjectArrays;
import com.dranelix.android.apps.core.api.injection.ApiClientModule;
import com.dranelix.android.apps.core.api.injection.ApiLibManifest;
import com.dranelix.android.apps.core.database.injection.DatabaseModuleManifest;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule;
import com.dranelix.android.apps.core.rx.observable.injection.ObservableModuleManifest;
import com.dranelix.api.client.core.injection.ModuleManifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoreModuleManifest extends ModuleManifest {

    private final Class[] coreModules = {
            ApiClientModule.class,
            CoreModule.class,
            PersistenceModule.class,
    };

    private final ModuleManifest[] manifests = {
            new ApiLibManifest(),
            new ObservableModuleManifest(),
            new DatabaseModuleManifest(),
    };

    /**
     * Relies on declaration order: coreModules and manifests must be initialised before this
     * field, otherwise null reaches the concat.
     */
    private final Class[] allModules = ObjectArrays.concat(coreModules, getConcatModules(manifests), Class.class);

    /**
     * Appends each manifest's modules in argument order and keeps duplicates; passing no manifests
     * yields an empty array.
     */
    private static Class[] getConcatModules(final ModuleManifest... manifests) {
        final List<Class> classes = new ArrayList<>();

        for (ModuleManifest manifest : manifests) {
            classes.addAll(Arrays.asList(manifest.getModules()));
        }

        return classes.toArray(new Class[classes.size()]);
    }

    @Override
    public Class[] getModules() {
        // Returns the stored array itself, so all callers share it.
        return allModules;
    }
}
