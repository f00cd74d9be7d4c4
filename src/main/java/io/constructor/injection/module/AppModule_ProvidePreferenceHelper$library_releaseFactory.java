/*
 * Supplies a PreferencesHelper. get() resolves SharedPreferences from its provider, then hands the
 * module and those preferences to the static providePreferenceHelper, which throws
 * NullPointerException on a null result. PreferencesHelper is an input type of the
 * request-interceptor and Retrofit factories in this package.
 */
package io.constructor.injection.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.constructor.data.local.PreferencesHelper;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvidePreferenceHelper$library_releaseFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  /**
   * Resolved on each get(), so no SharedPreferences is fetched until a helper is requested.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvidePreferenceHelper$library_releaseFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppModule_ProvidePreferenceHelper$library_releaseFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvidePreferenceHelper$library_releaseFactory(module, preferencesProvider);
  }

  public static PreferencesHelper providePreferenceHelper(AppModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceHelper(preferences));
  }

  @Override
  public PreferencesHelper get() {
    return providePreferenceHelper(module, preferencesProvider.get());
  }
}
