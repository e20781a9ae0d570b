/*
 * Sets the repository field of a UrlParser: injectMembers asks urlSchemeRepositoryProvider for a
 * value and passes it to the static injectUrlSchemeRepository, which assigns it directly. The
 * constructor and create only keep the provider.
 */
package com.dranelix.android.base.utils.deeplinking;

import com.dranelix.persistence.database.room.repository.UrlSchemeRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UrlParser_MembersInjector implements MembersInjector<UrlParser> {
  private final Provider<UrlSchemeRepository> urlSchemeRepositoryProvider;

  public UrlParser_MembersInjector(Provider<UrlSchemeRepository> urlSchemeRepositoryProvider) {
    this.urlSchemeRepositoryProvider = urlSchemeRepositoryProvider;
  }

  public static MembersInjector<UrlParser> create(
      Provider<UrlSchemeRepository> urlSchemeRepositoryProvider) {
    return new UrlParser_MembersInjector(urlSchemeRepositoryProvider);
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.deeplinking.UrlParser.urlSchemeRepository")
  public static void injectUrlSchemeRepository(UrlParser instance,
      UrlSchemeRepository urlSchemeRepository) {
    instance.urlSchemeRepository = urlSchemeRepository;
  }

  @Override
  public void injectMembers(UrlParser instance) {
    // The provider is queried on every call, so whether two parsers share one repository depends
    // on how that provider is scoped.
    injectUrlSchemeRepository(instance, urlSchemeRepositoryProvider.get());
  }
}
