/*
 * Supplies BiometricsFlowHandler instances from four providers: session repository, device status,
 * application status and navigation repository. create() wraps the providers in a factory, get()
 * resolves all four and newInstance calls the constructor. With no scope recorded and no field
 * holding a result, each get() yields a separate handler.
 */
package com.garbelio.biometrics;

import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BiometricsFlowHandler_Factory implements Factory<BiometricsFlowHandler> {
  // Each field keeps a provider rather than a resolved value, so the dependency is fetched anew on
  // each get() call.
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  // Only stores the providers, and their order must match the fields. No provider is invoked until
  // get().
  public BiometricsFlowHandler_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IDeviceStatusModel> deviceStatusModelProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public BiometricsFlowHandler get() {
    // Provider calls run left to right. An exception from any provider stops construction before
    // the handler's constructor runs.
    return newInstance(sessionRepositoryProvider.get(), deviceStatusModelProvider.get(), applicationStatusModelProvider.get(), navigationRepositoryProvider.get());
  }

  // Lets callers that already hold the four dependencies build a handler without providers. The
  // values go to the constructor in this exact order.
  public static BiometricsFlowHandler newInstance(SessionRepository sessionRepository,
      IDeviceStatusModel deviceStatusModel, IApplicationStatusModel applicationStatusModel,
      INavigationRepository navigationRepository) {
    return new BiometricsFlowHandler(sessionRepository, deviceStatusModel, applicationStatusModel, navigationRepository);
  }

  // Static entry point that is equivalent to the public constructor, taking the same four
  // providers in the same order.
  public static BiometricsFlowHandler_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<IDeviceStatusModel> deviceStatusModelProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    return new BiometricsFlowHandler_Factory(sessionRepositoryProvider, deviceStatusModelProvider, applicationStatusModelProvider, navigationRepositoryProvider);
  }
}
