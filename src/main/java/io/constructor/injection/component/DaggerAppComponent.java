/*
 * Wires the application-level object graph from one AppModule. initialize() creates every
 * provider, and the getters hand out the results. The network chain runs from preferences and the
 * config memory holder into a request interceptor, then an OkHttp client, Retrofit, the
 * ConstructorApi and finally DataManager. Providers wrapped in DoubleCheck create their value once
 * and reuse it for the life of this component. The context, SharedPreferences and
 * PreferencesHelper providers are not wrapped, so they build a new object on each request.
 * Instances are created only through Builder, which requires an AppModule.
 */
package io.constructor.injection.component;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.constructor.data.DataManager;
import io.constructor.data.DataManager_Factory;
import io.constructor.data.local.PreferencesHelper;
import io.constructor.data.memory.ConfigMemoryHolder;
import io.constructor.injection.module.ApiModule_ProvideConstructorApi$library_releaseFactory;
import io.constructor.injection.module.AppModule;
import io.constructor.injection.module.AppModule_ProvideConfigMemoryHolder$library_releaseFactory;
import io.constructor.injection.module.AppModule_ProvideConfigPreferences$library_releaseFactory;
import io.constructor.injection.module.AppModule_ProvideContext$library_releaseFactory;
import io.constructor.injection.module.AppModule_ProvidePreferenceHelper$library_releaseFactory;
import io.constructor.injection.module.NetworkModule_ProvideHttpLoggingInterceptor$library_releaseFactory;
import io.constructor.injection.module.NetworkModule_ProvideMoshi$library_releaseFactory;
import io.constructor.injection.module.NetworkModule_ProvideOkHttpClient$library_releaseFactory;
import io.constructor.injection.module.NetworkModule_ProvideRequestInterceptor$library_releaseFactory;
import io.constructor.injection.module.NetworkModule_ProvideRetrofit$library_releaseFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider httpLoggingInterceptorProvider;

  private Provider contextProvider;

  private Provider<SharedPreferences> configPreferencesProvider;

  private Provider<PreferencesHelper> preferenceHelperProvider;

  private Provider<ConfigMemoryHolder> configMemoryHolderProvider;

  private Provider requestInterceptorProvider;

  private Provider okHttpClientProvider;

  private Provider moshiProvider;

  private Provider retrofitProvider;

  private Provider constructorApiProvider;

  private Provider<DataManager> dataManagerProvider;

  // Kept so getPreferencesHelper() can call the module's static provide methods directly instead
  // of using the stored providers.
  private final AppModule appModule;

  private DaggerAppComponent(AppModule appModuleParam) {

    this.appModule = appModuleParam;
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Gets a context from the module and builds SharedPreferences from it, with no caching between
  // calls.
  private SharedPreferences provideConfigPreferences() {
    return AppModule_ProvideConfigPreferences$library_releaseFactory.provideConfigPreferences(appModule, AppModule_ProvideContext$library_releaseFactory.provideContext(appModule));
  }

  // Each field must be assigned before any later line passes it to a factory, because the
  // factories capture the field's current value. Moving a line above its dependency would hand
  // that factory null.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptor$library_releaseFactory.create());
    this.contextProvider = AppModule_ProvideContext$library_releaseFactory.create(appModuleParam);
    this.configPreferencesProvider = AppModule_ProvideConfigPreferences$library_releaseFactory.create(appModuleParam, contextProvider);
    // This provider is not memoized, so every consumer that calls get() on it receives a new
    // PreferencesHelper.
    this.preferenceHelperProvider = AppModule_ProvidePreferenceHelper$library_releaseFactory.create(appModuleParam, configPreferencesProvider);
    this.configMemoryHolderProvider = DoubleCheck.provider(AppModule_ProvideConfigMemoryHolder$library_releaseFactory.create(appModuleParam));
    // The interceptor depends on both the preferences helper and the memoized config holder. It is
    // itself memoized, so it is built once.
    this.requestInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideRequestInterceptor$library_releaseFactory.create(preferenceHelperProvider, configMemoryHolderProvider));
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$library_releaseFactory.create(httpLoggingInterceptorProvider, requestInterceptorProvider));
    this.moshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshi$library_releaseFactory.create());
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$library_releaseFactory.create(okHttpClientProvider, moshiProvider, preferenceHelperProvider));
    this.constructorApiProvider = DoubleCheck.provider(ApiModule_ProvideConstructorApi$library_releaseFactory.create(retrofitProvider));
    // DataManager receives the same memoized Moshi instance that Retrofit was given.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.newFactory(constructorApiProvider, moshiProvider));
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public PreferencesHelper getPreferencesHelper() {
    // Bypasses preferenceHelperProvider and builds a new PreferencesHelper on every call, from
    // newly provided SharedPreferences.
    return AppModule_ProvidePreferenceHelper$library_releaseFactory.providePreferenceHelper(appModule, provideConfigPreferences());
  }

  @Override
  public ConfigMemoryHolder getConfigMemoryHolder() {
    return configMemoryHolderProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here immediately, so build() can fail only when this setter was never
      // called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws if appModule() was not called before build().
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
