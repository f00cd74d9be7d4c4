/*
 * Builds GetProductsUseCase objects for Dagger from a provider of the home-screen repository.
 * create wraps the provider in a new factory, and each get call reads the provider and passes the
 * result to newInstance.
 */
package com.garbelio.toppicks.usecase;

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
    "rawtypes"
})
public final class GetProductsUseCase_Factory implements Factory<GetProductsUseCase> {
  private Provider<IHomeScreenRepository> repositoryProvider;

  @Override
  public GetProductsUseCase get() {
    // The repository is fetched on every call, so whether use cases share one repository depends
    // on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetProductsUseCase newInstance(IHomeScreenRepository repository) {
    return new GetProductsUseCase(repository);
  }

  public GetProductsUseCase_Factory(Provider<IHomeScreenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetProductsUseCase_Factory create(Provider<IHomeScreenRepository> repositoryProvider) {
    return new GetProductsUseCase_Factory(repositoryProvider);
  }
}
