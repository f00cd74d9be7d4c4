/*
 * Exposes KeyModule.provide as a Boolean Factory, so the key-set entry for
 * OffersDetailScreenViewModel can be requested like any other binding. get() boxes the constant
 * true that provide returns.
 */
package com.garbelio.offers.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffersDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OffersDetailScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder for a shared factory instance; the JVM creates INSTANCE only when this holder class is
   * first accessed.
   */
  private static final class InstanceHolder {
    private static final OffersDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OffersDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
