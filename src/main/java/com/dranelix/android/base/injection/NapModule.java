/*
 * Hilt module installed in the singleton component that binds FlavorExecutor to NapFlavorExecutor,
 * so injecting the interface yields that implementation.
 */
package com.dranelix.android.base.injection;

import com.dranelix.android.base.utils.FlavorExecutor;
import com.dranelix.android.base.utils.NapFlavorExecutor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface NapModule {
    @Binds
    FlavorExecutor provideFlavorExecutor(NapFlavorExecutor napFlavorExecutor);
}
