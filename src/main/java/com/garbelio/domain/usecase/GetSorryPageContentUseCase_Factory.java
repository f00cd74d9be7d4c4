/*
 * Supplies GetSorryPageContentUseCase objects around an ISorryPageRepository obtained from one
 * provider. get() resolves the provider each time and passes the repository to newInstance, which
 * runs the constructor. Nothing is cached, so each call yields a new use case.
 */
package com.garbelio.domain.usecase;

import com.garbelio.domain.repository.sorryPage.ISorryPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class GetSorryPageContentUseCase_Factory implements Factory<GetSorryPageContentUseCase> {
  /**
   * Typed to the ISorryPageRepository interface, so the use case receives whichever implementation
   * is bound to that interface.
   */
  private final Provider<ISorryPageRepository> repositoryProvider;

  public GetSorryPageContentUseCase_Factory(
      Provider<ISorryPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSorryPageContentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSorryPageContentUseCase_Factory create(
      Provider<ISorryPageRepository> repositoryProvider) {
    return new GetSorryPageContentUseCase_Factory(repositoryProvider);
  }

  public static GetSorryPageContentUseCase newInstance(ISorryPageRepository repository) {
    return new GetSorryPageContentUseCase(repository);
  }
}
