/*
 * Supplies DesignerRepository to Dagger by resolving a DesignerDao and a GetDesignersRunnable from
 * their providers and passing them to RepositoryModule.provideDesignerRepository. Every get()
 * calls both providers and the module again, keeping no built instance here. A null from the
 * module becomes a NullPointerException carrying the message shown.
 */
package com.dranelix.android.apps.core.database.room.injection;

import com.dranelix.android.apps.core.database.room.dao.DesignerDao;
import com.dranelix.android.apps.ui.repository.DesignerRepository;
import com.dranelix.android.apps.ui.runnable.designer.GetDesignersRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDesignerRepositoryFactory implements Factory<DesignerRepository> {
  private final RepositoryModule module;

  private final Provider<DesignerDao> designerDaoProvider;

  private final Provider<GetDesignersRunnable> getDesignersRunnableProvider;

  public RepositoryModule_ProvideDesignerRepositoryFactory(RepositoryModule module,
      Provider<DesignerDao> designerDaoProvider,
      Provider<GetDesignersRunnable> getDesignersRunnableProvider) {
    // Enforced only when Java assertions are enabled; otherwise a null argument surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert designerDaoProvider != null;
    this.designerDaoProvider = designerDaoProvider;
    assert getDesignersRunnableProvider != null;
    this.getDesignersRunnableProvider = getDesignersRunnableProvider;
  }

  @Override
  public DesignerRepository get() {
    return Preconditions.checkNotNull(
        module.provideDesignerRepository(designerDaoProvider.get(), getDesignersRunnableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DesignerRepository> create(RepositoryModule module,
      Provider<DesignerDao> designerDaoProvider,
      Provider<GetDesignersRunnable> getDesignersRunnableProvider) {
    return new RepositoryModule_ProvideDesignerRepositoryFactory(module, designerDaoProvider, getDesignersRunnableProvider);
  }

  /**
   * Calls the module with resolved arguments and returns its result as is, with no null check.
   */
  public static DesignerRepository proxyProvideDesignerRepository(RepositoryModule instance,
      DesignerDao designerDao, GetDesignersRunnable getDesignersRunnable) {
    return instance.provideDesignerRepository(designerDao, getDesignersRunnable);
  }
}
