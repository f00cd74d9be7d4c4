/*
 * Builds GetHelpContentFromIdUseCase objects from an IHelpRepository provider. get() resolves the
 * provider on each call and forwards the repository to newInstance, which calls the use case
 * constructor. With unscoped metadata, every call yields a new use case.
 */
package com.garbelio.domain.usecase;

import com.garbelio.domain.repository.help.IHelpRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class GetHelpContentFromIdUseCase_Factory implements Factory<GetHelpContentFromIdUseCase> {
  private final Provider<IHelpRepository> repositoryProvider;

  public GetHelpContentFromIdUseCase_Factory(Provider<IHelpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHelpContentFromIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetHelpContentFromIdUseCase_Factory create(
      Provider<IHelpRepository> repositoryProvider) {
    return new GetHelpContentFromIdUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller already holding a repository can construct the use case directly, without
   * a factory or provider.
   */
  public static GetHelpContentFromIdUseCase newInstance(IHelpRepository repository) {
    return new GetHelpContentFromIdUseCase(repository);
  }
}
