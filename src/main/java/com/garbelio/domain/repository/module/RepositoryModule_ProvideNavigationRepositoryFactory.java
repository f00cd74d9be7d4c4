/*
 * Supplies the navigation repository by calling RepositoryModule's method on the module passed to
 * create; get repeats that call every time, and the returned object is checked for null before
 * callers receive it.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.navigation.INavigationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideNavigationRepositoryFactory implements Factory<INavigationRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideNavigationRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public INavigationRepository get() {
    return provideNavigationRepository(module);
  }

  public static RepositoryModule_ProvideNavigationRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideNavigationRepositoryFactory(module);
  }

  public static INavigationRepository provideNavigationRepository(RepositoryModule instance) {
    // Static so a component can invoke the module method directly with its own module instance; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationRepository());
  }
}
