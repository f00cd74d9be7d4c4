/*
 * Gives the recently-viewed local data source by fetching the SystemDatabase from its provider and
 * calling DatabaseModule.provideRecentlyViewedDao with it. The steps run in a fixed order:
 * provider lookup in get(), then the module call, then a null check in the static helper. The
 * metadata marks the binding as singleton-scoped, but this factory builds a new result on each
 * get().
 */
package com.garbelio.database;

import com.garbelio.database.dao.IRecentlyViewedLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideRecentlyViewedDaoFactory implements Factory<IRecentlyViewedLocalDataSource> {
  private final DatabaseModule module;

  /**
   * Held as a Provider so the database is looked up only when a data source is requested.
   */
  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideRecentlyViewedDaoFactory(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IRecentlyViewedLocalDataSource get() {
    return provideRecentlyViewedDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRecentlyViewedDaoFactory create(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideRecentlyViewedDaoFactory(module, systemDatabaseProvider);
  }

  public static IRecentlyViewedLocalDataSource provideRecentlyViewedDao(DatabaseModule instance,
      SystemDatabase systemDatabase) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyViewedDao(systemDatabase));
  }
}
