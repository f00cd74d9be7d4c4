/*
 * Registers MainScreenViewModel with Hilt's view model lookup through two nested modules that must
 * name the same LazyClassKey. KeyModule, installed in the activity-retained component, announces
 * the class as a known key. BindsModule, installed in the view model component, maps that key to
 * the instance.
 */
package com.garbelio.domain.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MainScreenViewModel.class
)
public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and carries no data of its own; the class key is what gets
     * registered.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MainScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected MainScreenViewModel under its class key as a plain ViewModel, so a
     * lookup by class receives the concrete instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MainScreenViewModel.class)
    public abstract ViewModel binds(MainScreenViewModel viewModel);
  }
}
