/*
 * Creates RequestDefaultsInterceptorBaseClass instances for Dagger from a single
 * SettingsNativeRequestRepository dependency. The factory keeps a provider for the repository,
 * resolves it on each get() and passes the result to newInstance(), which calls the constructor.
 * create() is the static way to build the factory.
 */
package com.garbelio.services.interceptor;

import com.garbelio.services.networkRequests.SettingsNativeRequestRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestDefaultsInterceptorBaseClass_Factory implements Factory<RequestDefaultsInterceptorBaseClass> {
  // Kept as a provider rather than a value, so the repository is looked up only when get() runs,
  // not when the factory is built.
  private final Provider<SettingsNativeRequestRepository> settingsNativeRequestsRepositoryProvider;

  public RequestDefaultsInterceptorBaseClass_Factory(
      Provider<SettingsNativeRequestRepository> settingsNativeRequestsRepositoryProvider) {
    this.settingsNativeRequestsRepositoryProvider = settingsNativeRequestsRepositoryProvider;
  }

  @Override
  public RequestDefaultsInterceptorBaseClass get() {
    return newInstance(settingsNativeRequestsRepositoryProvider.get());
  }

  public static RequestDefaultsInterceptorBaseClass_Factory create(
      Provider<SettingsNativeRequestRepository> settingsNativeRequestsRepositoryProvider) {
    return new RequestDefaultsInterceptorBaseClass_Factory(settingsNativeRequestsRepositoryProvider);
  }

  public static RequestDefaultsInterceptorBaseClass newInstance(
      SettingsNativeRequestRepository settingsNativeRequestsRepository) {
    return new RequestDefaultsInterceptorBaseClass(settingsNativeRequestsRepository);
  }
}
