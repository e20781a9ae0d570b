/*
 * Supplies a DesignerRepository to Dagger by resolving a DesignerDao and a GetDesignersRunnable
 * from their providers and handing both to the module's provideDesignerRepository. Nothing is
 * resolved until get() runs, and a null repository from the module is turned into an exception.
 */
package com.dranelix.android.base.core.database.room.injection;

import com.dranelix.android.base.ui.runnable.designer.GetDesignersRunnable;
import com.dranelix.persistence.database.room.dao.DesignerDao;
import com.dranelix.persistence.database.room.repository.DesignerRepository;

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
    this.module = module;
    this.designerDaoProvider = designerDaoProvider;
    this.getDesignersRunnableProvider = getDesignersRunnableProvider;
  }

  @Override
  public DesignerRepository get() {
    // Both providers are queried on every call, DAO first; whether the same DAO or runnable comes
    // back each time depends on how those providers are bound, not on this factory.
    return provideDesignerRepository(module, designerDaoProvider.get(), getDesignersRunnableProvider.get());
  }

  public static RepositoryModule_ProvideDesignerRepositoryFactory create(RepositoryModule module,
      Provider<DesignerDao> designerDaoProvider,
      Provider<GetDesignersRunnable> getDesignersRunnableProvider) {
    return new RepositoryModule_ProvideDesignerRepositoryFactory(module, designerDaoProvider, getDesignersRunnableProvider);
  }

  public static DesignerRepository provideDesignerRepository(RepositoryModule module,
      DesignerDao designerDao, GetDesignersRunnable getDesignersRunnable) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so consumers never receive a null repository.
    return Preconditions.checkNotNull(module.provideDesignerRepository(designerDao, getDesignersRunnable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
