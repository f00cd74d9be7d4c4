/*
 * Hands out the Context held by an AppModule: get() calls the static provideContext with the
 * stored module, which throws NullPointerException if the module yields null.
 */
package io.constructor.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideContext$library_releaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContext$library_releaseFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Equivalent to the constructor; create() is the construction form the other factories in this
   * package also offer.
   */
  public static AppModule_ProvideContext$library_releaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$library_releaseFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
