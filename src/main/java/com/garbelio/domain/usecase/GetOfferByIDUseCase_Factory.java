/*
 * Creates GetOfferByIDUseCase objects from an offers repository and an ISystemDateTime, both taken
 * from providers. get() resolves the repository first, then the date-time source, and passes them
 * to newInstance, which runs the constructor. create, the constructor and newInstance all keep
 * this same order. Nothing is cached, so each get() builds a new use case.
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
public final class GetOfferByIDUseCase_Factory implements Factory<GetOfferByIDUseCase> {
  private final Provider<IOffersRepository> repositoryProvider;

  private final Provider<ISystemDateTime> systemDateTimeProvider;

  public GetOfferByIDUseCase_Factory(Provider<IOffersRepository> repositoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.systemDateTimeProvider = systemDateTimeProvider;
  }

  @Override
  public GetOfferByIDUseCase get() {
    return newInstance(repositoryProvider.get(), systemDateTimeProvider.get());
  }

  public static GetOfferByIDUseCase_Factory create(
      Provider<IOffersRepository> repositoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider) {
    return new GetOfferByIDUseCase_Factory(repositoryProvider, systemDateTimeProvider);
  }

  /**
   * Takes already-resolved values, so a caller can pass any ISystemDateTime implementation
   * directly without going through providers; the arguments reach the constructor unchanged.
   */
  public static GetOfferByIDUseCase newInstance(IOffersRepository repository,
      ISystemDateTime systemDateTime) {
    return new GetOfferByIDUseCase(repository, systemDateTime);
  }
}
