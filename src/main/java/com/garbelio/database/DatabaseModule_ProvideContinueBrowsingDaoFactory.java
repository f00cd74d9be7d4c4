/*
 * Hands out the continue-browsing local data source. get() pulls the SystemDatabase from its
 * provider, then the static provideContinueBrowsingDao asks the stored DatabaseModule for the data
 * source built from it. The database must be obtained first because the module method takes it as
 * its only argument. The static form lets callers that already hold a module and a database skip
 * the provider.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IContinueBrowsingLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideContinueBrowsingDaoFactory implements Factory<IContinueBrowsingLocalDataSource> {
  private final DatabaseModule module;

  /**
   * Resolved on each get() rather than at construction, so building this factory never calls the
   * database provider.
   */
  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideContinueBrowsingDaoFactory(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IContinueBrowsingLocalDataSource get() {
    return provideContinueBrowsingDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideContinueBrowsingDaoFactory create(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideContinueBrowsingDaoFactory(module, systemDatabaseProvider);
  }

  public static IContinueBrowsingLocalDataSource provideContinueBrowsingDao(DatabaseModule instance,
      SystemDatabase systemDatabase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContinueBrowsingDao(systemDatabase));
  }
}
