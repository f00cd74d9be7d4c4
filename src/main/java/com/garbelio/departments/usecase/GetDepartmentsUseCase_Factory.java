/*
 * Builds GetDepartmentsUseCase from a single departments-repository provider. create stores that
 * provider, and get resolves it and passes it to newInstance, which calls the use case's
 * constructor.
 */
package com.garbelio.departments.usecase;

import com.garbelio.domain.repository.departments.IDepartmentsRepository;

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
public final class GetDepartmentsUseCase_Factory implements Factory<GetDepartmentsUseCase> {
  private Provider<IDepartmentsRepository> repositoryProvider;

  // Asks the provider each time, so every call yields a new use case object.
  @Override
  public GetDepartmentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDepartmentsUseCase newInstance(IDepartmentsRepository repository) {
    return new GetDepartmentsUseCase(repository);
  }

  // Stores the provider only. The repository is not resolved until get is called.
  public GetDepartmentsUseCase_Factory(Provider<IDepartmentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetDepartmentsUseCase_Factory create(Provider<IDepartmentsRepository> repositoryProvider) {
    return new GetDepartmentsUseCase_Factory(repositoryProvider);
  }
}
