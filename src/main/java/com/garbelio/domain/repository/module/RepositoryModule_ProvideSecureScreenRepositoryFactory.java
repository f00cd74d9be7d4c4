/*
 * Provides the secure-screen repository through RepositoryModule: get forwards to the static
 * helper, which invokes the module's method and null-checks the value, with nothing cached in this
 * class.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.ISecureScreenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSecureScreenRepositoryFactory implements Factory<ISecureScreenRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSecureScreenRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ISecureScreenRepository get() {
    return provideSecureScreenRepository(module);
  }

  public static RepositoryModule_ProvideSecureScreenRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideSecureScreenRepositoryFactory(module);
  }

  public static ISecureScreenRepository provideSecureScreenRepository(RepositoryModule instance) {
    // Throws NullPointerException if the module returns null, so a missing repository fails here
    // at the provider rather than later in the code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureScreenRepository());
  }
}
