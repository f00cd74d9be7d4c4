/*
 * Assembles SaveForLaterRepository from a remote save-for-later source, a local data source, a
 * Moshi JSON parser and a Firebase remote configuration source. The four providers are stored by
 * the constructor or by create, and get resolves them in that order on every call before handing
 * them to newInstance. newInstance can also be called directly with ready-made values, which skips
 * the providers. get holds no instance between calls, so the Singleton scope in the metadata is
 * not enforced here.
 */
package com.garbelio.domain.repository.saved;

import com.squareup.moshi.Moshi;
import com.garbelio.database.dao.ISaveForLaterLocalDataSource;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;
import com.garbelio.services.saved.ISaveForLaterRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SaveForLaterRepository_Factory implements Factory<SaveForLaterRepository> {
  private final Provider<ISaveForLaterRemoteDataSource> serviceProvider;

  private final Provider<ISaveForLaterLocalDataSource> localDataSourceProvider;

  /**
   * This is typed only as Moshi, with no qualifier metadata, so the repository parses JSON with
   * whichever unqualified Moshi binding the component provides.
   */
  private final Provider<Moshi> jsonParserProvider;

  private final Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider;

  public SaveForLaterRepository_Factory(Provider<ISaveForLaterRemoteDataSource> serviceProvider,
      Provider<ISaveForLaterLocalDataSource> localDataSourceProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    this.serviceProvider = serviceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.firebaseRemoteConfigurationDataSourceProvider = firebaseRemoteConfigurationDataSourceProvider;
  }

  @Override
  public SaveForLaterRepository get() {
    // The remote and local sources are resolved before the parser and the remote configuration, so
    // a failure in either source provider stops the call before the other two are asked.
    return newInstance(serviceProvider.get(), localDataSourceProvider.get(), jsonParserProvider.get(), firebaseRemoteConfigurationDataSourceProvider.get());
  }

  public static SaveForLaterRepository_Factory create(
      Provider<ISaveForLaterRemoteDataSource> serviceProvider,
      Provider<ISaveForLaterLocalDataSource> localDataSourceProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    return new SaveForLaterRepository_Factory(serviceProvider, localDataSourceProvider, jsonParserProvider, firebaseRemoteConfigurationDataSourceProvider);
  }

  public static SaveForLaterRepository newInstance(ISaveForLaterRemoteDataSource service,
      ISaveForLaterLocalDataSource localDataSource, Moshi jsonParser,
      FirebaseRemoteConfigurationDataSource firebaseRemoteConfigurationDataSource) {
    return new SaveForLaterRepository(service, localDataSource, jsonParser, firebaseRemoteConfigurationDataSource);
  }
}
