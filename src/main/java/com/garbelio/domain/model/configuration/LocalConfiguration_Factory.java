/*
 * Builds LocalConfiguration instances from four providers: the app-qualified Context, a debug-mode
 * Boolean, the app-preferences SharedPreferences and an IApplicationStatusModel. get() resolves
 * all four in that order and passes them to newInstance, which calls the constructor; create() and
 * the constructor only store the providers.
 */
package com.garbelio.domain.model.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifiers separate the Context, Boolean and SharedPreferences bindings used here from any
 * unqualified bindings of the same types; Singleton is metadata only and get() does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.garbelio.data.qualifier.AppContext", "com.garbelio.data.qualifier.DebugMode", "com.garbelio.data.qualifier.AppPreferences"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalConfiguration_Factory implements Factory<LocalConfiguration> {
  private final Provider<Context> contextProvider;

  // Boxed Boolean; newInstance takes a primitive, so a null from this provider would throw
  // NullPointerException on unboxing in get().
  private final Provider<Boolean> debugModeProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  public LocalConfiguration_Factory(Provider<Context> contextProvider,
      Provider<Boolean> debugModeProvider, Provider<SharedPreferences> appPreferencesProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    this.contextProvider = contextProvider;
    this.debugModeProvider = debugModeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  @Override
  public LocalConfiguration get() {
    return newInstance(contextProvider.get(), debugModeProvider.get(), appPreferencesProvider.get(), applicationStatusModelProvider.get());
  }

  public static LocalConfiguration_Factory create(Provider<Context> contextProvider,
      Provider<Boolean> debugModeProvider, Provider<SharedPreferences> appPreferencesProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    return new LocalConfiguration_Factory(contextProvider, debugModeProvider, appPreferencesProvider, applicationStatusModelProvider);
  }

  // Parameters are positional and must keep this order to match the LocalConfiguration
  // constructor.
  public static LocalConfiguration newInstance(Context context, boolean isDebug,
      SharedPreferences appPreferences, IApplicationStatusModel applicationStatusModel) {
    return new LocalConfiguration(context, isDebug, appPreferences, applicationStatusModel);
  }
}
