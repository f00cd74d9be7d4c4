package com.garbelio.save.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SflProductViewModel.class)
public final class SflProductViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    private SflProductViewModel_HiltModules() {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean isEnabled() {
            return true;
        }
    }
}
