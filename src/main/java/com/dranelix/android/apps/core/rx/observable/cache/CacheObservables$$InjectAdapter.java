package com.dranelix.android.apps.core.rx.observable.cache;

import com.dranelix.android.apps.core.database.ormlite.dao.CacheEntryDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides {@link CacheObservables} instances.
 */
public final class CacheObservables$$InjectAdapter extends Binding<CacheObservables>
    implements Provider<CacheObservables> {
  private Binding<CacheEntryDao> entryDao;

  public CacheObservables$$InjectAdapter() {
    // Not a singleton, so each get() builds a new CacheObservables with the current CacheEntryDao
    // binding.
    super("com.dranelix.android.apps.core.rx.observable.cache.CacheObservables", "members/com.dranelix.android.apps.core.rx.observable.cache.CacheObservables", false, CacheObservables.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key is the DAO's fully qualified name. It must match the binding some other module
    // supplies.
    entryDao = (Binding<CacheEntryDao>) linker.requestBinding("com.dranelix.android.apps.core.database.ormlite.dao.CacheEntryDao", CacheObservables.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies via {@code getBindings} and {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The constructor's only dependency. There are no field injections to report.
    getBindings.add(entryDao);
  }

  /**
   * Returns a new instance with its dependencies injected.
   */
  @Override
  public CacheObservables get() {
    // Uses the binding linked in attach(), which must have run before this.
    CacheObservables result = new CacheObservables(entryDao.get());
    return result;
  }

}
