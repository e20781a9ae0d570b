/*
 * Supplies UrlSchemeRepository instances for dependency injection. get() pulls a UrlSchemeDao and
 * a GetUrlSchemeRunnable from the two stored providers, casts them, and hands them to the static
 * provideUrlSchemeRepository, which delegates to RepositoryModule.INSTANCE. The constructor and
 * create() only store the providers, so nothing is resolved until get() runs. The factory keeps no
 * instance of its own, so each get() call asks both providers and the module again.
 */
package com.dranelix.android.base.core.database.room.injection;

import javax.inject.Provider;

import com.dranelix.android.base.ui.runnable.urlscheme.GetUrlSchemeRunnable;
import com.dranelix.persistence.database.room.dao.UrlSchemeDao;
import com.dranelix.persistence.database.room.repository.UrlSchemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUrlSchemeRepositoryFactory implements Factory<UrlSchemeRepository> {
  /**
   * Typed as Provider, so get() casts each result; a provider yielding another type fails with
   * ClassCastException.
   */
  private final Provider urlSchemeDaoProvider;

  /**
   * Raw Provider like the DAO one; get() casts its result to GetUrlSchemeRunnable.
   */
  private final Provider getUrlSchemesRunnableProvider;

  public RepositoryModule_ProvideUrlSchemeRepositoryFactory(Provider urlSchemeDaoProvider,
      Provider getUrlSchemesRunnableProvider) {
    this.urlSchemeDaoProvider = urlSchemeDaoProvider;
    this.getUrlSchemesRunnableProvider = getUrlSchemesRunnableProvider;
  }

  @Override
  public UrlSchemeRepository get() {
    // Java evaluates arguments left to right, so the DAO provider is always asked before the
    // runnable provider.
    return provideUrlSchemeRepository((UrlSchemeDao) urlSchemeDaoProvider.get(),
        (GetUrlSchemeRunnable) getUrlSchemesRunnableProvider.get());
  }

  public static RepositoryModule_ProvideUrlSchemeRepositoryFactory create(
      Provider urlSchemeDaoProvider,
      Provider getUrlSchemesRunnableProvider) {
    return new RepositoryModule_ProvideUrlSchemeRepositoryFactory(urlSchemeDaoProvider, getUrlSchemesRunnableProvider);
  }

  public static UrlSchemeRepository provideUrlSchemeRepository(UrlSchemeDao urlSchemeDao,
      GetUrlSchemeRunnable getUrlSchemesRunnable) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUrlSchemeRepository(urlSchemeDao, getUrlSchemesRunnable));
  }
}
