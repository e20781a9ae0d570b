/*
 * Registers three update-step providers with the injection graph so that each is built through the
 * matching UpdateModule method. getBindings contributes one provides-binding per key, and all
 * three share the same module instance. The linker then calls attach on each adapter. For the
 * version-1 adapter, attach resolves its Context and CountryDao bindings, and get() later reads
 * them and passes them to the module method. The version-2 and version-3 adapters have no
 * dependencies and call the module directly. On the version-1 adapter, attach must run before get,
 * because its binding fields are null until linking.
 */
package com.dranelix.android.apps.core.database.ormlite.injection;

import android.content.Context;

import com.dranelix.android.apps.core.database.ormlite.dao.CountryDao;
import com.dranelix.android.apps.core.database.update.UpdateToVersion2;
import com.dranelix.android.apps.core.database.update.UpdateToVersion3;
import com.dranelix.android.apps.core.database.update.init.UpdateToVersion1;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link com.dranelix.android.apps.core.database.ormlite.injection.UpdateModule}.
 */
public final class UpdateModule$$ModuleAdapter extends ModuleAdapter<UpdateModule> {
  /**
   * These empty arrays mean the module declares no injectable entry types, no static injections
   * and no included modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UpdateModule$$ModuleAdapter() {
    // The trailing flags line up with @Module(complete = false, library = true) on UpdateModule,
    // and the first false means these bindings do not override others.
    super(com.dranelix.android.apps.core.database.ormlite.injection.UpdateModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Supplies the module instance whose provide methods all three adapters call.
   */
  @Override public UpdateModule newModule() {
    return new UpdateModule();
  }

  /**
   * Each key is the plain fully qualified class name with no qualifier, so a request for one of
   * these types with a qualifier will not match here.
   */
  @Override public void getBindings(BindingsGroup map, UpdateModule module) {
    map.contributeProvidesBinding("com.dranelix.android.apps.core.database.update.init.UpdateToVersion1", new ProvideUpdateToVersion1ProvidesAdapter(module));
    map.contributeProvidesBinding("com.dranelix.android.apps.core.database.update.UpdateToVersion2", new ProvideUpdateToVersion2ProvidesAdapter(module));
    map.contributeProvidesBinding("com.dranelix.android.apps.core.database.update.UpdateToVersion3", new ProvideUpdateToVersion3ProvidesAdapter(module));
  }

  /**
   * Provides {@code UpdateToVersion1} through {@link UpdateModule#provideUpdateToVersion1}.
   */
  public static final class ProvideUpdateToVersion1ProvidesAdapter extends ProvidesBinding<UpdateToVersion1> implements Provider<UpdateToVersion1> {
    private final UpdateModule module;
    /**
     * Stays null until attach runs and is filled in during linking.
     */
    private Binding<Context> context;
    private Binding<CountryDao> countryDao;

    public ProvideUpdateToVersion1ProvidesAdapter(UpdateModule module) {
      // The arguments are the key, a non-singleton flag, and the declaring module and method,
      // which name where this binding comes from.
      super("com.dranelix.android.apps.core.database.update.init.UpdateToVersion1", false, "com.dranelix.android.apps.core.database.ormlite.injection.UpdateModule", "provideUpdateToVersion1");
      this.module = module;
      // Marks the binding as library, so graph analysis does not report it as an error when
      // nothing uses it.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The key carries the @Named(application) qualifier, so only a Context bound with that
      // qualifier will satisfy it.
      context = (Binding<Context>) linker.requestBinding("@javax.inject.Named(value=application)/android.content.Context", com.dranelix.android.apps.core.database.ormlite.injection.UpdateModule.class, getClass().getClassLoader());
      countryDao = (Binding<CountryDao>) linker.requestBinding("com.dranelix.android.apps.core.database.ormlite.dao.CountryDao", com.dranelix.android.apps.core.database.ormlite.injection.UpdateModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both bindings are reported as get-dependencies so that graph validation can detect one
      // that is missing, and no members-injection dependencies are added.
      getBindings.add(context);
      getBindings.add(countryDao);
    }

    @Override
    public UpdateToVersion1 get() {
      // The binding is non-singleton and the module method constructs a new object, so each call
      // yields a fresh UpdateToVersion1.
      return module.provideUpdateToVersion1(context.get(), countryDao.get());
    }
  }

  /**
   * Provides {@code UpdateToVersion2} through {@link UpdateModule#provideUpdateToVersion2}.
   */
  public static final class ProvideUpdateToVersion2ProvidesAdapter extends ProvidesBinding<UpdateToVersion2> implements Provider<UpdateToVersion2> {
    /**
     * This adapter has no dependencies, so it needs no attach or getDependencies override.
     */
    private final UpdateModule module;

    public ProvideUpdateToVersion2ProvidesAdapter(UpdateModule module) {
      super("com.dranelix.android.apps.core.database.update.UpdateToVersion2", false, "com.dranelix.android.apps.core.database.ormlite.injection.UpdateModule", "provideUpdateToVersion2");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpdateToVersion2 get() {
      return module.provideUpdateToVersion2();
    }
  }

  /**
   * Provides {@code UpdateToVersion3} through {@link UpdateModule#provideUpdateToVersion3}.
   */
  public static final class ProvideUpdateToVersion3ProvidesAdapter extends ProvidesBinding<UpdateToVersion3> implements Provider<UpdateToVersion3> {
    private final UpdateModule module;

    public ProvideUpdateToVersion3ProvidesAdapter(UpdateModule module) {
      super("com.dranelix.android.apps.core.database.update.UpdateToVersion3", false, "com.dranelix.android.apps.core.database.ormlite.injection.UpdateModule", "provideUpdateToVersion3");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpdateToVersion3 get() {
      return module.provideUpdateToVersion3();
    }
  }
}
