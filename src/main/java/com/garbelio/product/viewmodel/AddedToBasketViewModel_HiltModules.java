package com.garbelio.product.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddedToBasketViewModel.class
)
public final class AddedToBasketViewModel_HiltModules {
  private AddedToBasketViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
    private BindsModule() {
    }

  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() { return true; }

  }
}
