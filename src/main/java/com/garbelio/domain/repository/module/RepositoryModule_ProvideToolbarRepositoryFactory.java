/*
 * Supplies the toolbar repository for Dagger by delegating get to RepositoryModule's method on the
 * stored module; the result is null-checked on every call and never cached in this factory.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideToolbarRepositoryFactory implements Factory<IToolbarRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideToolbarRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IToolbarRepository get() {
    return provideToolbarRepository(module);
  }

  public static RepositoryModule_ProvideToolbarRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideToolbarRepositoryFactory(module);
  }

  public static IToolbarRepository provideToolbarRepository(RepositoryModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null module result instead of
    // letting it be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarRepository());
  }
}
