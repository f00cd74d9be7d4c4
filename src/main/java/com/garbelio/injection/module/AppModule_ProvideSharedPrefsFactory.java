/*
 * Re-exposes a SharedPreferences through AppModule.INSTANCE.provideSharedPrefs under the
 * AppPreferences qualifier metadata. get resolves the incoming preferences and calls newInstance,
 * which calls the module method and null-checks the result.
 */
package com.garbelio.injection.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.AppPreferences")
@DaggerGenerated
public final class AppModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public SharedPreferences get() {
    // Resolves the provider on every call; whether the same preferences object comes back depends
    // on the provider's binding.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferences newInstance(
      SharedPreferences sharedPreferences) {
    // A null from the module method throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPrefs(sharedPreferences));
  }

  public AppModule_ProvideSharedPrefsFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static AppModule_ProvideSharedPrefsFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static entry point matching the constructor; it resolves nothing when called.
    return new AppModule_ProvideSharedPrefsFactory(sharedPreferencesProvider);
  }

  /**
   * Has the same body as newInstance, so both static methods give the same result for the same
   * argument.
   */
  public static SharedPreferences provideSharedPrefs(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPrefs(sharedPreferences));
  }
}
