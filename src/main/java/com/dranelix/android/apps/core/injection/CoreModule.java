/*
 * Empty Dagger module flagged incomplete and library, listed by CoreModuleManifest.
 */
package com.dranelix.android.apps.core.injection;

import dagger.Module;

@Module(complete = false, library = true)
public class CoreModule {

}
