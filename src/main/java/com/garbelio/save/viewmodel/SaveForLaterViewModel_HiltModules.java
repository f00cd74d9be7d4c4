package com.garbelio.save.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SaveForLaterViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    private SaveForLaterViewModel_HiltModules() {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean isEnabled() {
            return true;
        }
    }
}
