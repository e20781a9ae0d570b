/*
 * Supplies a SearchRepository to Dagger from a single SearchDao provider. get() resolves the DAO
 * and passes it to RepositoryModule.provideSearchRepository through the static helper, which
 * rejects a null result.
 */
package com.dranelix.android.base.core.database.room.injection;

import com.dranelix.android.base.ui.repository.SearchRepository;
import com.dranelix.persistence.database.room.dao.SearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final RepositoryModule module;

  private final Provider<SearchDao> searchDaoProvider;

  public RepositoryModule_ProvideSearchRepositoryFactory(RepositoryModule module,
      Provider<SearchDao> searchDaoProvider) {
    this.module = module;
    this.searchDaoProvider = searchDaoProvider;
  }

  @Override
  public SearchRepository get() {
    // The DAO provider is read on every call, and nothing is cached in this factory.
    return provideSearchRepository(module, searchDaoProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(RepositoryModule module,
      Provider<SearchDao> searchDaoProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, searchDaoProvider);
  }

  public static SearchRepository provideSearchRepository(RepositoryModule instance,
      SearchDao searchDao) {
    // A null from the module is turned into a NullPointerException carrying Dagger's fixed
    // message.
    return Preconditions.checkNotNull(instance.provideSearchRepository(searchDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
