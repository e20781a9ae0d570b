/*
 * Gives Dagger ApplicationActions by passing the app from appProvider to the module's
 * provideApplicationActions(). The app is requested on every get(), not when the factory is built,
 * so create() resolves nothing and the result is never cached here.
 */
package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.NewNapApp;
import com.dranelix.core.ApplicationActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewNapAppModule_ProvideApplicationActionsFactory implements Factory<ApplicationActions> {
  private final NewNapAppModule module;

  private final Provider<NewNapApp> appProvider;

  public NewNapAppModule_ProvideApplicationActionsFactory(NewNapAppModule module,
      Provider<NewNapApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ApplicationActions get() {
    // appProvider.get() runs before the module method, so a failure getting the app stops the call
    // before the module is reached.
    return provideApplicationActions(module, appProvider.get());
  }

  public static NewNapAppModule_ProvideApplicationActionsFactory create(NewNapAppModule module,
      Provider<NewNapApp> appProvider) {
    return new NewNapAppModule_ProvideApplicationActionsFactory(module, appProvider);
  }

  public static ApplicationActions provideApplicationActions(NewNapAppModule instance,
      NewNapApp app) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplicationActions(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
