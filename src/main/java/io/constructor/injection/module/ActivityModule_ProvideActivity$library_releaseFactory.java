/*
 * Supplies the Activity held by an ActivityModule through Dagger's Factory interface; get()
 * delegates to the static provideActivity, which a generated graph can also call directly without
 * a factory instance.
 */
package io.constructor.injection.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivityModule_ProvideActivity$library_releaseFactory implements Factory<Activity> {
  private ActivityModule activityModule;

  public ActivityModule_ProvideActivity$library_releaseFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  public static Activity provideActivity(ActivityModule instance) {
    // Throws NullPointerException if the module returns null, so get() never yields a null
    // Activity.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }

  @Override
  public Activity get() {
    return provideActivity(activityModule);
  }
}
