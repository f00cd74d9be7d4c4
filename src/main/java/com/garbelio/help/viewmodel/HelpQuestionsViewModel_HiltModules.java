/*
 * Registers HelpQuestionsViewModel with Hilt's view model lookup through two nested modules that
 * share one LazyClassKey. KeyModule, in the activity-retained component, adds the class to the set
 * of known keys. BindsModule, in the view model component, maps that key to the instance.
 */
package com.garbelio.help.viewmodel;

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
    topLevelClass = HelpQuestionsViewModel.class
)
public final class HelpQuestionsViewModel_HiltModules {
  private HelpQuestionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true; the class key, not the value, is what the key set records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HelpQuestionsViewModel.class)
    @HiltViewModelMap.KeySet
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
     * Binds the injected HelpQuestionsViewModel into the view model map as a ViewModel under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HelpQuestionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HelpQuestionsViewModel vm);
  }
}
