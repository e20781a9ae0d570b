/*
 * Empty incomplete library module, third entry in ObservableModuleManifest's module list.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import dagger.Module;

@Module(complete = false, library = true)
public class FlavourApiObservableModule {

}
