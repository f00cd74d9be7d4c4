/*
 * Supplies the FragmentActivity held by a FragmentModule through Dagger's Factory interface; each
 * get() asks the module again and caches nothing itself.
 */
package io.constructor.injection.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FragmentModule_ProvideActivity$library_releaseFactory implements Factory<FragmentActivity> {
  private FragmentModule fragmentModule;

  public FragmentModule_ProvideActivity$library_releaseFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public static FragmentActivity provideActivity(FragmentModule instance) {
    // Unlike the other provide methods here, the result is not null-checked, so a null from the
    // module reaches the caller as is.
    return instance.provideActivity();
  }

  @Override
  public FragmentActivity get() {
    return provideActivity(fragmentModule);
  }
}
