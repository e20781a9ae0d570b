/*
 * Lets Dagger supply SearchSuggestionAdapter.Factory objects. The constructor keeps a Provider of
 * SearchRepository, and each get() pulls a repository from it and hands it to newInstance, which
 * builds a fresh Factory. create() wraps a provider in this binding, and newInstance() builds a
 * Factory directly from a repository.
 */
package com.dranelix.android.base.ui.adapter.search;

import com.dranelix.android.base.ui.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionAdapter_Factory_Factory implements Factory<SearchSuggestionAdapter.Factory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchSuggestionAdapter_Factory_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchSuggestionAdapter.Factory get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchSuggestionAdapter_Factory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchSuggestionAdapter_Factory_Factory(searchRepositoryProvider);
  }

  public static SearchSuggestionAdapter.Factory newInstance(SearchRepository searchRepository) {
    return new SearchSuggestionAdapter.Factory(searchRepository);
  }
}
