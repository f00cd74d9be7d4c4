package com.garbelio.product.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProductViewModel.class
)
public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(dagger.hilt.components.SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() { return true; }

  }
}
