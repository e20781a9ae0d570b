/*
 * Dagger module wrapping one application object; installing it lets components inject
 * NapApplication.
 */
package com.dranelix.android.base.injection;

import com.dranelix.android.base.NapApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application instance given to this module's constructor.
 */
@Module
public class NapApplicationNewModule {
    private final NapApplication napApplication;

    public NapApplicationNewModule(NapApplication napApplication) {
        this.napApplication = napApplication;
    }

    /**
     * Not scoped, yet every call returns the same object, the one stored at construction.
     */
    @Provides
    public NapApplication provideApplication() {
        return napApplication;
    }
}
