/*
 * Makes LandingFragment and EventFragment injectable, leaving their dependencies to other modules
 * and tolerating unused bindings.
 */
package com.dranelix.android.apps.ui.fragment.injection;

import com.dranelix.android.apps.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.event.EventFragment;

import dagger.Module;

@Module(
        injects = {
                LandingFragment.class,
                EventFragment.class
        },
        complete = false,
        library = true
)
public class FlavourFragmentModule {
}
