/*
 * Supplies the Fragment held by a FragmentModule through Dagger's Factory interface; each get()
 * asks the module again and keeps no copy of its own.
 */
package io.constructor.injection.module;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FragmentModule_ProvidesFragment$library_releaseFactory implements Factory<Fragment> {
  private FragmentModule fragmentModule;

  public FragmentModule_ProvidesFragment$library_releaseFactory(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  public static Fragment provideFragment(FragmentModule instance) {
    // A null Fragment from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFragment());
  }

  @Override
  public Fragment get() {
    return provideFragment(fragmentModule);
  }
}
