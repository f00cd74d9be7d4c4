/*
 * Builds AmplienceHomeRepository objects from six providers. The component gets a factory through
 * create, and each get call pulls one value from every provider in constructor order and hands
 * them to newInstance, which calls the constructor directly. This class keeps no instance, so each
 * get call constructs a new repository even though the annotations record a singleton scope.
 */
package com.garbelio.domain.repository.homescreen.amplience;

import com.garbelio.platform.model.IUserLocalDataSource;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.homescreen.amplience.IAmplienceHomeRemoteDataSource;
import com.garbelio.services.interceptor.ISessionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.DebugMode")
@DaggerGenerated
public final class AmplienceHomeRepository_Factory implements Factory<AmplienceHomeRepository> {
  private final Provider<IAmplienceHomeRemoteDataSource> serviceProvider;

  private final Provider<IUserLocalDataSource> userDataStoreProvider;

  private final Provider<ISessionInterceptor> sessionInterceptorProvider;

  /**
   * Supplies a boxed Boolean, but newInstance takes a primitive boolean, so a null from this
   * provider would throw NullPointerException during unboxing in get.
   */
  private final Provider<Boolean> debugModeProvider;

  private final Provider<IConfigurationStatusModel> configConfigurationStatusModelProvider;

  private final Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  public AmplienceHomeRepository_Factory(Provider<IAmplienceHomeRemoteDataSource> serviceProvider,
      Provider<IUserLocalDataSource> userDataStoreProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider,
      Provider<Boolean> debugModeProvider,
      Provider<IConfigurationStatusModel> configConfigurationStatusModelProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.serviceProvider = serviceProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.debugModeProvider = debugModeProvider;
    this.configConfigurationStatusModelProvider = configConfigurationStatusModelProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  @Override
  public AmplienceHomeRepository get() {
    // Providers are read left to right, so a dependency with creation side effects is built before
    // those after it, and an exception from one provider stops construction before later providers
    // are touched.
    return newInstance(serviceProvider.get(), userDataStoreProvider.get(), sessionInterceptorProvider.get(), debugModeProvider.get(), configConfigurationStatusModelProvider.get(), featureRemoteDataSourceProvider.get());
  }

  public static AmplienceHomeRepository_Factory create(
      Provider<IAmplienceHomeRemoteDataSource> serviceProvider,
      Provider<IUserLocalDataSource> userDataStoreProvider,
      Provider<ISessionInterceptor> sessionInterceptorProvider,
      Provider<Boolean> debugModeProvider,
      Provider<IConfigurationStatusModel> configConfigurationStatusModelProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    return new AmplienceHomeRepository_Factory(serviceProvider, userDataStoreProvider, sessionInterceptorProvider, debugModeProvider, configConfigurationStatusModelProvider, featureRemoteDataSourceProvider);
  }

  /**
   * Builds the repository from values that are already resolved, skipping providers; get also goes
   * through here, so both paths share one constructor call.
   */
  public static AmplienceHomeRepository newInstance(IAmplienceHomeRemoteDataSource service,
      IUserLocalDataSource userDataStore, ISessionInterceptor sessionInterceptor, boolean debugMode,
      IConfigurationStatusModel configConfigurationStatusModel,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    return new AmplienceHomeRepository(service, userDataStore, sessionInterceptor, debugMode, configConfigurationStatusModel, featureRemoteDataSource);
  }
}
