/*
 * Registers CalendarItemViewModel with Hilt's view model support through two nested modules.
 * BindsModule, in the ViewModelComponent, puts the view model into a map keyed by its class.
 * KeyModule, in the ActivityRetainedComponent, adds that same class key to a key set. The outer
 * class only groups them, and its private constructor stops it being instantiated.
 */
package com.garbelio.calendar.viewmodel;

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
    topLevelClass = CalendarItemViewModel.class
)
public final class CalendarItemViewModel_HiltModules {
  private CalendarItemViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the injected CalendarItemViewModel as a ViewModel map entry. The lazy class key
     * avoids loading the class until the entry is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CalendarItemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarItemViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value only marks membership. Adding the class to this key set is what lets the
     * view model map be consulted for it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CalendarItemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
