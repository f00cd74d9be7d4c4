/*
 * Supplies the departments local data source by passing the database from its provider to
 * DatabaseModule.provideDepartmentsDao. The constructor and create() are equivalent; both just
 * store the module and the provider. Every get() repeats the lookup and the module call, and the
 * result is checked for null before it is returned.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IDepartmentsLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideDepartmentsDaoFactory implements Factory<IDepartmentsLocalDataSource> {
  /**
   * The module's provideDepartmentsDao does the actual construction; this class adds only provider
   * resolution and the null check.
   */
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideDepartmentsDaoFactory(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IDepartmentsLocalDataSource get() {
    return provideDepartmentsDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDepartmentsDaoFactory create(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideDepartmentsDaoFactory(module, systemDatabaseProvider);
  }

  public static IDepartmentsLocalDataSource provideDepartmentsDao(DatabaseModule instance,
      SystemDatabase systemDatabase) {
    // Fails fast with a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDepartmentsDao(systemDatabase));
  }
}
