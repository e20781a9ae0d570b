/*
 * Supplies the Context returned by ApplicationModule. Unlike the other factories it has no
 * Provider dependency, so get() just calls the module through the static helper.
 */
package com.dranelix.android.base.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationContextFactory(module);
    }

    /**
     * Throws NullPointerException with this message if the module hands back a null Context.
     */
    public static Context provideApplicationContext(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideApplicationContext(module);
    }
}
