package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.api.client.journal.client.JournalApiClient;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides {@link ArticleObservables} instances.
 */
public final class ArticleObservables$$InjectAdapter extends Binding<ArticleObservables>
    implements Provider<ArticleObservables> {
  private Binding<JournalApiClient> apiClient;

  public ArticleObservables$$InjectAdapter() {
    // Not a singleton, so each get() builds a new ArticleObservables. The second key is the
    // members-injection key.
    super("com.dranelix.android.apps.core.rx.observable.api.ArticleObservables", "members/com.dranelix.android.apps.core.rx.observable.api.ArticleObservables", false, ArticleObservables.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Resolved by fully qualified key, so renaming or moving JournalApiClient must update this
    // string.
    apiClient = (Binding<JournalApiClient>) linker.requestBinding("com.dranelix.api.client.journal.client.JournalApiClient", ArticleObservables.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies via {@code getBindings} and {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the constructor dependency is reported. There are no injectable fields, so
    // injectMembersBindings stays untouched.
    getBindings.add(apiClient);
  }

  /**
   * Returns a new instance with its dependencies injected.
   */
  @Override
  public ArticleObservables get() {
    // attach() must have run first, or apiClient is still null here.
    ArticleObservables result = new ArticleObservables(apiClient.get());
    return result;
  }

}
