/*
 * Exposes the bottom-sheet repository binding declared on RepositoryModule: get delegates to the
 * module method and checks its result, keeping nothing between calls, so whether calls share one
 * object depends on the module's method.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideBottomSheetRepositoryFactory implements Factory<IAddToBasketBottomSheetRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideBottomSheetRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IAddToBasketBottomSheetRepository get() {
    return provideBottomSheetRepository(module);
  }

  public static RepositoryModule_ProvideBottomSheetRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideBottomSheetRepositoryFactory(module);
  }

  public static IAddToBasketBottomSheetRepository provideBottomSheetRepository(
      RepositoryModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetRepository());
  }
}
