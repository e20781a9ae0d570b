package com.dranelix.android.apps.core.cache.http;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CacheWarmer>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class CacheWarmer$$InjectAdapter extends Binding<CacheWarmer> implements Provider<CacheWarmer> {
    /**
     * Null until attach() runs; get() relies on attach having been called first.
     */
    private Binding<Context> applicationContext;

    public CacheWarmer$$InjectAdapter() {
        // The third argument is false, so the binding is not a singleton. Each get() builds a new
        // CacheWarmer, which re-reads every raw file.
        super("com.dranelix.android.apps.core.cache.http.CacheWarmer", "members/com.dranelix.android.apps.core.cache.http.CacheWarmer", false, CacheWarmer.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key must match the string key of the Context binding. CacheWarmer is passed as the
        // requiring class so unresolved bindings can be reported against it.
        applicationContext = (Binding<Context>) linker.requestBinding("android.content.Context", CacheWarmer.class, getClass().getClassLoader());
    }

    /**
     * Returns the set of all {@link Binding} objects that must be linked before this one.
     * There is no need to include any transitive dependencies, only direct ones.
     * <p/>
     * Implementations of this method must populate the set even if all possible values
     * were supplied to the constructor and it is not necessary to call
     * {@link dagger.internal.Linker#requestBinding}. This practice maximizes the number of available
     * bindings to the framework which improves the quality of error checking when the framework
     * is later used to {@linkplain dagger.ObjectGraph#validate() validate} an object graph.
     *
     * @param getBindings    a mandatory parameter when this binding can possibly inject a
     *                       constructor annotated with {@code @Inject}.
     * @param injectMembersBindings a mandatory parameter when this binding can possibly inject
     *                       fields or methods annotated with {@code @Inject}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only the constructor's Context is a dependency. No fields or methods are injected, so
        // injectMembersBindings stays empty.
        getBindings.add(applicationContext);
    }

    /**
     * Returns a fully-injected instance of the class this {@code Binding}
     * is configured to provide. Other instances required to fulfill this
     * object's dependencies are provided by the same {@code ObjectGraph} instance.
     */
    @Override
    public CacheWarmer get() {
        // Constructor injection only; no member injection follows.
        CacheWarmer result = new CacheWarmer(applicationContext.get());
        return result;
    }

}
