package com.garbelio.recentlyviewed.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class RecentlyViewedViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    private RecentlyViewedViewModel_HiltModules() {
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
