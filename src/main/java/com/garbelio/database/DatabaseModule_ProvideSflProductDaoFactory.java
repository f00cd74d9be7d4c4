/*
 * Provides the save-for-later local data source. get() resolves the SystemDatabase, passes it with
 * the stored module to provideSflProductDao, and returns the module's result after a null check.
 * The static create mirrors the constructor. The static provideSflProductDao can be called
 * directly by a caller that already has a module and a database.
 */
package com.garbelio.database;

import com.garbelio.database.dao.ISaveForLaterLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideSflProductDaoFactory implements Factory<ISaveForLaterLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideSflProductDaoFactory(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public ISaveForLaterLocalDataSource get() {
    // Each call re-runs the database lookup and the module method; this class caches no result.
    return provideSflProductDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSflProductDaoFactory create(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideSflProductDaoFactory(module, systemDatabaseProvider);
  }

  public static ISaveForLaterLocalDataSource provideSflProductDao(DatabaseModule instance,
      SystemDatabase systemDatabase) {
    // Throws a NullPointerException here if provideSflProductDao returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSflProductDao(systemDatabase));
  }
}
