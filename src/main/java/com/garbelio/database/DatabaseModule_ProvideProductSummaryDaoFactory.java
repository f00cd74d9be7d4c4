/*
 * Returns the product group local data source that DatabaseModule.provideProductSummaryDao builds
 * from the SystemDatabase. The bound type is IProductGroupLocalDataSource even though the module
 * method is named provideProductSummaryDao, so injection sites request the group interface. get()
 * fetches the database and delegates to the static helper, which refuses a null result.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IProductGroupLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideProductSummaryDaoFactory implements Factory<IProductGroupLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideProductSummaryDaoFactory(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IProductGroupLocalDataSource get() {
    // The database is resolved at each call, and the factory keeps no reference to any earlier
    // result.
    return provideProductSummaryDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProductSummaryDaoFactory create(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideProductSummaryDaoFactory(module, systemDatabaseProvider);
  }

  public static IProductGroupLocalDataSource provideProductSummaryDao(DatabaseModule instance,
      SystemDatabase systemDatabase) {
    // A null from the module method raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProductSummaryDao(systemDatabase));
  }
}
