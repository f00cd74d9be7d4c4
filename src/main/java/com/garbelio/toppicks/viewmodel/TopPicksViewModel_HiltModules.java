package com.garbelio.toppicks.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TopPicksViewModel.class
)
public final class TopPicksViewModel_HiltModules {
  private TopPicksViewModel_HiltModules() {
  }

  /**
   * This module is declared, so that it is installed into the
   * {@link dagger.hilt.android.components.ViewModelComponent}.
   */
  @Module()
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * This module is declared, so that it is installed into the
   * {@link dagger.hilt.android.components.ViewModelComponent}.
   */
  @Module()
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static boolean provideKey(
        
    ) {
      return true;
    }

    private KeyModule() {
    }
  }
}
