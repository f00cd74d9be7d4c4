/*
 * Creates a new PreferencesHelper on each get(), wrapping the SharedPreferences returned by its
 * provider at that moment.
 */
package io.constructor.data.local;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  // Lets a caller that already holds a SharedPreferences object build the helper directly, without
  // going through a provider.
  public static PreferencesHelper newInstance(SharedPreferences sharedPreferences) {
    return new PreferencesHelper(sharedPreferences);
  }
}
