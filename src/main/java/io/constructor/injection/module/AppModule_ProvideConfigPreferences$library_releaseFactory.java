/*
 * Produces SharedPreferences by combining an AppModule with a Context provider. get() first
 * resolves a Context, then passes the module and that context to the static
 * provideConfigPreferences, which rejects a null result with NullPointerException.
 */
package io.constructor.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideConfigPreferences$library_releaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Queried once per get() call, so whether the same Context comes back each time is decided by
   * this provider.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideConfigPreferences$library_releaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideConfigPreferences$library_releaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConfigPreferences$library_releaseFactory(module, contextProvider);
  }

  /**
   * Usable without a factory by code that already holds both the module and a Context.
   */
  public static SharedPreferences provideConfigPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provideConfigPreferences(module, contextProvider.get());
  }
}
