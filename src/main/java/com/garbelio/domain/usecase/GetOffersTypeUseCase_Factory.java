/*
 * Supplies GetOffersTypeUseCase objects built from an offers repository and an ISystemDateTime.
 * The factory keeps one provider per dependency. Each get() resolves both, repository first, and
 * calls newInstance, which constructs the use case directly. create wraps providers in a factory,
 * while newInstance skips providers entirely. The binding is unscoped, so nothing is reused
 * between calls.
 */
package com.garbelio.domain.usecase;

import com.garbelio.domain.repository.offer.IOffersRepository;
import com.garbelio.platform.utils.datetime.ISystemDateTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class GetOffersTypeUseCase_Factory implements Factory<GetOffersTypeUseCase> {
  private final Provider<IOffersRepository> offersRepositoryProvider;

  private final Provider<ISystemDateTime> systemDateTimeProvider;

  public GetOffersTypeUseCase_Factory(Provider<IOffersRepository> offersRepositoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.systemDateTimeProvider = systemDateTimeProvider;
  }

  @Override
  public GetOffersTypeUseCase get() {
    // Both providers are resolved at call time, so an unscoped date-time binding gives each new
    // use case its own date-time source.
    return newInstance(offersRepositoryProvider.get(), systemDateTimeProvider.get());
  }

  public static GetOffersTypeUseCase_Factory create(
      Provider<IOffersRepository> offersRepositoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider) {
    return new GetOffersTypeUseCase_Factory(offersRepositoryProvider, systemDateTimeProvider);
  }

  public static GetOffersTypeUseCase newInstance(IOffersRepository offersRepository,
      ISystemDateTime systemDateTime) {
    return new GetOffersTypeUseCase(offersRepository, systemDateTime);
  }
}
