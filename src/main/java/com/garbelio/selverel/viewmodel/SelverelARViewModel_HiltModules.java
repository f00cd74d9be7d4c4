/*
 * Registers SelverelARViewModel with Hilt's view model lookup in two parts. BindsModule, in
 * ViewModelComponent, binds the view model into the ViewModel map under its class key. KeyModule,
 * in ActivityRetainedComponent, adds that class key to the key set with the value true. The two
 * LazyClassKey annotations must name the same class, or the key set and the map will disagree.
 */
package com.garbelio.selverel.viewmodel;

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
        topLevelClass = SelverelARViewModel.class
)
public final class SelverelARViewModel_HiltModules {
    private SelverelARViewModel_HiltModules() {}

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {}

        @Binds
        @IntoMap
        @LazyClassKey(SelverelARViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SelverelARViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoMap
        @LazyClassKey(SelverelARViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is constant; the map entry exists to record the class key.
            return true;
        }
    }
}
