/*
 * Supplies HelpSectionsAppSetting by invoking the module's provideHelpSectionsAppSetting with a
 * store from storeProvider. Construction just records both references, and the work happens in get
 * on each call.
 */
package com.dranelix.android.apps.core.persistence.injection;

import com.dranelix.android.apps.core.persistence.SharedPreferenceStore;
import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideHelpSectionsAppSettingFactory
    implements Factory<HelpSectionsAppSetting> {
  private final PersistenceModule module;
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideHelpSectionsAppSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Checked only when Java assertions are on. Otherwise a null is stored and fails later in get.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public HelpSectionsAppSetting get() {
    // Each call fetches the store again and yields a new setting. A null module result raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHelpSectionsAppSetting(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpSectionsAppSetting> create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    // Equivalent to the constructor, but typed as Factory.
    return new PersistenceModule_ProvideHelpSectionsAppSettingFactory(module, storeProvider);
  }
}
