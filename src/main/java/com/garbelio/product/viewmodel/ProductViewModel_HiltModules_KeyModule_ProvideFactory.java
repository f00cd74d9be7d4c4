/*
 * Supplies the Boolean key-set entry for ProductViewModel. provideKeyModule calls
 * ProductViewModel_HiltModules.KeyModule.provide, and get boxes that result. Every call therefore
 * returns true, and the factory keeps no state.
 */
package com.garbelio.product.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static boolean provideKeyModule() {
    return ProductViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provideKeyModule();
  }

  private static final class InstanceHolder {
    private static final ProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
