/*
 * Assembles RequestDefaultsInterceptor objects for Dagger from five dependencies: an application
 * status model, an OkHttp Dispatcher, local configuration, an Android Context and the settings
 * request repository. Each dependency is held as a provider and resolved only inside get(), which
 * forwards the results to newInstance() and from there to the constructor. Unlike the base-class
 * factory in the same package, its scope metadata names no scope, and its qualifier metadata
 * records an application-context qualifier.
 */
package com.garbelio.services.interceptor;

import android.content.Context;

import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.networkRequests.SettingsNativeRequestRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Dispatcher;

@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestDefaultsInterceptor_Factory implements Factory<RequestDefaultsInterceptor> {
  // The constructor sets all five provider fields once and nothing reassigns them. Their order
  // matches the parameters that newInstance() passes to the interceptor constructor.
  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsNativeRequestRepository> settingsNativeRequestsRepositoryProvider;

  public RequestDefaultsInterceptor_Factory(
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ILocalConfiguration> localConfigurationProvider, Provider<Context> contextProvider,
      Provider<SettingsNativeRequestRepository> settingsNativeRequestsRepositoryProvider) {
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.contextProvider = contextProvider;
    this.settingsNativeRequestsRepositoryProvider = settingsNativeRequestsRepositoryProvider;
  }

  @Override
  public RequestDefaultsInterceptor get() {
    // Arguments are evaluated left to right, so on every call the providers are asked in field
    // order and a new interceptor is built.
    return newInstance(applicationStatusModelProvider.get(), dispatcherProvider.get(), localConfigurationProvider.get(), contextProvider.get(), settingsNativeRequestsRepositoryProvider.get());
  }

  public static RequestDefaultsInterceptor_Factory create(
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ILocalConfiguration> localConfigurationProvider, Provider<Context> contextProvider,
      Provider<SettingsNativeRequestRepository> settingsNativeRequestsRepositoryProvider) {
    return new RequestDefaultsInterceptor_Factory(applicationStatusModelProvider, dispatcherProvider, localConfigurationProvider, contextProvider, settingsNativeRequestsRepositoryProvider);
  }

  // The parameter order has to stay aligned with get() and with the interceptor constructor,
  // because all five values are passed by position.
  public static RequestDefaultsInterceptor newInstance(
      IApplicationStatusModel applicationStatusModel, Dispatcher dispatcher,
      ILocalConfiguration localConfiguration, Context context,
      SettingsNativeRequestRepository settingsNativeRequestsRepository) {
    return new RequestDefaultsInterceptor(applicationStatusModel, dispatcher, localConfiguration, context, settingsNativeRequestsRepository);
  }
}
