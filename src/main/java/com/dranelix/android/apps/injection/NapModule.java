/*
 * Hilt module installed in the singleton component that maps the BrandResolver and FlavorExecutor
 * interfaces to their Nap implementations, so anything injecting either interface receives the Nap
 * class.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.ui.base.BrandResolver;
import com.dranelix.android.apps.ui.common.NapBrandResolver;
import com.dranelix.android.apps.utils.FlavorExecutor;
import com.dranelix.android.apps.utils.NapFlavorExecutor;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface NapModule {

    @Binds
    BrandResolver provideNapBrandResolver(NapBrandResolver brandResolver);

    @Binds
    FlavorExecutor provideFlavorExecutor(NapFlavorExecutor flavorExecutor);

}
