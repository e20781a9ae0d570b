/*
 * Incomplete module with no injected types that only includes BaseActivityModule.
 */
package com.dranelix.android.apps.ui.activity.injection;

import dagger.Module;

@Module(
        complete = false,
        includes = BaseActivityModule.class,
        injects = {
        }
)
public class FlavourActivityModule {

}
