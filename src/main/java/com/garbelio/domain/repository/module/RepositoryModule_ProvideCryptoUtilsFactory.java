/*
 * Adapts RepositoryModule's crypto-utilities method to Dagger's Factory interface: get calls that
 * method on the stored module and rejects a null result, keeping no instance between calls.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.utils.ICryptoUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCryptoUtilsFactory implements Factory<ICryptoUtils> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCryptoUtilsFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ICryptoUtils get() {
    return provideCryptoUtils(module);
  }

  public static RepositoryModule_ProvideCryptoUtilsFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCryptoUtilsFactory(module);
  }

  public static ICryptoUtils provideCryptoUtils(RepositoryModule instance) {
    // A null returned by the module makes checkNotNullFromProvides throw NullPointerException,
    // rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoUtils());
  }
}
