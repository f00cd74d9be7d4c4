/*
 * Registers HelpSectionViewModel with Hilt's ViewModel lookup through two map contributions that
 * share one lazily loaded class key. BindsModule, installed in ViewModelComponent, maps that key
 * to the injected instance. KeyModule, installed in ActivityRetainedComponent, adds the same key
 * with a true marker to Hilt's key set, so the class is known before any ViewModelComponent
 * exists.
 */
package com.garbelio.help.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HelpSectionViewModel.class
)
public final class HelpSectionViewModel_HiltModules {
  private HelpSectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract, so no body runs. Dagger supplies whatever instance its
     * HelpSectionViewModel binding produces as the map value under the HiltViewModelMap qualifier.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HelpSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HelpSectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key counts in the key set, and the value here is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HelpSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
