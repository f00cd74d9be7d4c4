/*
 * Dagger factory that yields the app SharedPreferences. get takes a Context from its provider and
 * passes it to provideAppPreferences, which calls PlatformModule.INSTANCE.provideAppPreferences
 * and rejects a null result. The Singleton scope is only recorded as metadata here; this class
 * does not cache, so each get calls the module again.
 */
package com.garbelio.platform.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.garbelio.data.qualifier.AppPreferences", "com.garbelio.data.qualifier.AppContext"})
@DaggerGenerated
public final class PlatformModule_ProvideAppPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public PlatformModule_ProvideAppPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppPreferences(contextProvider.get());
  }

  public static PlatformModule_ProvideAppPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PlatformModule_ProvideAppPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideAppPreferences(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PlatformModule.INSTANCE.provideAppPreferences(context));
  }
}
