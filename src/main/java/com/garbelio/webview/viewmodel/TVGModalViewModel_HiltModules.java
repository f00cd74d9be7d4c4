package com.garbelio.webview.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TVGModalViewModel.class
)
public final class TVGModalViewModel_HiltModules {
  private TVGModalViewModel_HiltModules() {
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
