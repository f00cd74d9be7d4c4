/*
 * Builds GetOffersUseCase objects from an IOffersRepository and an ISystemDateTime, each pulled
 * from its provider. get() resolves them in repository-then-date-time order and forwards them to
 * newInstance, which calls the use case constructor; create and the constructor keep that same
 * order. With empty scope metadata no instance is kept, so every get() returns a new use case.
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
public final class GetOffersUseCase_Factory implements Factory<GetOffersUseCase> {
  private final Provider<IOffersRepository> offersRepositoryProvider;

  private final Provider<ISystemDateTime> systemDateTimeProvider;

  public GetOffersUseCase_Factory(Provider<IOffersRepository> offersRepositoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.systemDateTimeProvider = systemDateTimeProvider;
  }

  @Override
  public GetOffersUseCase get() {
    return newInstance(offersRepositoryProvider.get(), systemDateTimeProvider.get());
  }

  public static GetOffersUseCase_Factory create(
      Provider<IOffersRepository> offersRepositoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider) {
    return new GetOffersUseCase_Factory(offersRepositoryProvider, systemDateTimeProvider);
  }

  /**
   * Takes already-resolved values and bypasses providers; the parameter named repository is the
   * value get() pulls from offersRepositoryProvider, and both arguments go to the constructor
   * unchanged.
   */
  public static GetOffersUseCase newInstance(IOffersRepository repository,
      ISystemDateTime systemDateTime) {
    return new GetOffersUseCase(repository, systemDateTime);
  }
}
