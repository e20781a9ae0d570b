/*
 * Lists three observable-layer Dagger modules, allocating a fresh array on each getModules call so
 * callers cannot affect later results.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.api.client.core.injection.ModuleManifest;

public class ObservableModuleManifest extends ModuleManifest {
    @Override
    public Class[] getModules() {
        return new Class[]{
                AppObservableModule.class,
                ApiObservableModule.class,
                FlavourApiObservableModule.class,
        };
    }
}
