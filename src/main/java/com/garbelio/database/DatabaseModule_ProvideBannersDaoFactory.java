/*
 * Produces the banners local data source by taking the database from its provider and passing it
 * to DatabaseModule.provideBannersDao. get() resolves the database anew on each call and delegates
 * to the static helper, which rejects a null result. This class does no caching; the singleton
 * scope recorded in the metadata is not applied by anything in this class.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IBannersLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBannersDaoFactory implements Factory<IBannersLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideBannersDaoFactory(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IBannersLocalDataSource get() {
    return provideBannersDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBannersDaoFactory create(DatabaseModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideBannersDaoFactory(module, systemDatabaseProvider);
  }

  public static IBannersLocalDataSource provideBannersDao(DatabaseModule instance,
      SystemDatabase systemDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing data source fails at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBannersDao(systemDatabase));
  }
}
