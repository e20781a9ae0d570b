/*
 * Supplies the already-created application instance to the graph as a singleton binding.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.NapApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NapApplicationModule {
    private NapApplication napApplication;

    public NapApplicationModule(NapApplication napApplication) {
        this.napApplication = napApplication;
    }

    /**
     * Returns the constructor argument itself, so no new application is made here.
     */
    @Provides
    @Singleton
    public NapApplication provideApplication() {
        return napApplication;
    }
}
