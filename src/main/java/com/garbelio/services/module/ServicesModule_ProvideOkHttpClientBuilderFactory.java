/*
 * Builds the OkHttpClient.Builder binding for Dagger. It fetches five dependencies from their
 * providers and passes them to ServicesModule.INSTANCE.provideOkHttpClientBuilder. A call to get()
 * resolves the dispatcher, debug flag, request-defaults interceptor, application status model and
 * local configuration in that order. The static helper then rejects a null result. The factory
 * keeps no instance of its own, so each get() runs the module method again.
 */
package com.garbelio.services.module;

import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.interceptor.IApplicationStatusModel;
import com.garbelio.services.interceptor.RequestDefaultsInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * This metadata is read by Dagger's processor. It records that the binding is Singleton-scoped and
 * that its signature uses the DebugMode qualifier. Any caching needed to honour the scope is done
 * by whatever wraps this factory, not here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.DebugMode")
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServicesModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<Dispatcher> dispatcherProvider;

  // This provider yields a boxed flag. get() unboxes it into the boolean parameter, so a provider
  // that yields null throws NullPointerException before the module runs.
  private final Provider<Boolean> debugModeProvider;

  private final Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public ServicesModule_ProvideOkHttpClientBuilderFactory(
      Provider<Dispatcher> dispatcherProvider, Provider<Boolean> debugModeProvider,
      Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.debugModeProvider = debugModeProvider;
    this.requestDefaultsInterceptorProvider = requestDefaultsInterceptorProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates arguments left to right, so the five providers are asked in this fixed order
    // on every call.
    return provideOkHttpClientBuilder(dispatcherProvider.get(), debugModeProvider.get(), requestDefaultsInterceptorProvider.get(), applicationStatusModelProvider.get(), localConfigurationProvider.get());
  }

  public static ServicesModule_ProvideOkHttpClientBuilderFactory create(
      Provider<Dispatcher> dispatcherProvider, Provider<Boolean> debugModeProvider,
      Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    return new ServicesModule_ProvideOkHttpClientBuilderFactory(dispatcherProvider, debugModeProvider, requestDefaultsInterceptorProvider, applicationStatusModelProvider, localConfigurationProvider);
  }

  // This static entry point can be used without a factory instance. checkNotNullFromProvides
  // throws NullPointerException if the module returns null, so callers of get() never receive
  // null.
  public static OkHttpClient.Builder provideOkHttpClientBuilder(Dispatcher dispatcher, boolean debugMode,
      RequestDefaultsInterceptor requestDefaultsInterceptor,
      IApplicationStatusModel applicationStatusModel,
      ILocalConfiguration localConfiguration) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideOkHttpClientBuilder(dispatcher, debugMode, requestDefaultsInterceptor, applicationStatusModel, localConfiguration));
  }
}
