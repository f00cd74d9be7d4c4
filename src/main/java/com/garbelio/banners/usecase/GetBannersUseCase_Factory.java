/*
 * Dagger factory for GetBannersUseCase, which needs only a home-screen repository. create or the
 * constructor stores that repository's provider. get() resolves it and passes it to newInstance,
 * so each call builds a new use case around whatever repository instance the provider returns.
 */
package com.garbelio.banners.usecase;

import com.garbelio.domain.repository.homescreen.IHomeScreenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetBannersUseCase_Factory implements Factory<GetBannersUseCase> {
  private Provider<IHomeScreenRepository> homeScreenRepositoryProvider;

  @Override
  public GetBannersUseCase get() {
    // The repository is fetched on every call, so two use cases share a repository only if its
    // provider returns the same object.
    return newInstance(homeScreenRepositoryProvider.get());
  }

  public static GetBannersUseCase newInstance(IHomeScreenRepository homeScreenRepository) {
    return new GetBannersUseCase(homeScreenRepository);
  }

  // Public, just like create, so the factory can be built either way with the same result.
  public GetBannersUseCase_Factory(Provider<IHomeScreenRepository> homeScreenRepositoryProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
  }

  public static GetBannersUseCase_Factory create(Provider<IHomeScreenRepository> homeScreenRepositoryProvider) {
    return new GetBannersUseCase_Factory(homeScreenRepositoryProvider);
  }
}
