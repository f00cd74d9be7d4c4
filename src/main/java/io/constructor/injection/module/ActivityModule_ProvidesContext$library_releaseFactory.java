/*
 * Supplies a Context from the ActivityModule given to the constructor: each get() asks the module
 * again through provideContext, which turns a null result into a NullPointerException.
 */
package io.constructor.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivityModule_ProvidesContext$library_releaseFactory implements Factory<Context> {
  private ActivityModule activityModule;

  public ActivityModule_ProvidesContext$library_releaseFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  /**
   * Being static, it can be called with a module directly, without building a factory instance.
   */
  public static Context provideContext(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(activityModule);
  }
}
