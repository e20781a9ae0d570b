/*
 * Supplies a DesignerDao to Dagger from RoomModule and an AppDatabase provider. Dagger calls
 * create once with both values, and each get resolves the database before delegating to the static
 * helper, which asks the module for the DAO.
 */
package com.dranelix.data.injection;

import com.dranelix.persistence.database.room.AppDatabase;
import com.dranelix.persistence.database.room.dao.DesignerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RoomModule_ProvideDesignerDao$dataFactory implements Factory<DesignerDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  private RoomModule_ProvideDesignerDao$dataFactory(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DesignerDao get() {
    return provideDesignerDao$data(module, databaseProvider.get());
  }

  public static RoomModule_ProvideDesignerDao$dataFactory create(RoomModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideDesignerDao$dataFactory(module, databaseProvider);
  }

  /**
   * Static, so a caller holding a module and a database can get the DAO without a factory;
   * Preconditions throws a NullPointerException when the module returns null.
   */
  public static DesignerDao provideDesignerDao$data(RoomModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDesignerDao$data(database));
  }
}
