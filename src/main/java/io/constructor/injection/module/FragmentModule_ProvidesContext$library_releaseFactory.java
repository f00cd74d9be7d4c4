/*
 * Supplies a Context from the FragmentModule passed to the constructor; get() goes through
 * provideContext, which returns the module's value without a null check, so a null Context reaches
 * the caller.
 */
package io.constructor.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FragmentModule_ProvidesContext$library_releaseFactory implements Factory<Context> {
  private FragmentModule fragmentModule;

  public FragmentModule_ProvidesContext$library_releaseFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public static Context provideContext(FragmentModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    return provideContext(fragmentModule);
  }
}
