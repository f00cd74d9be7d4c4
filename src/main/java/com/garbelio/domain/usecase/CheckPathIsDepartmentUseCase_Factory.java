/*
 * Supplies CheckPathIsDepartmentUseCase objects, each built around a DepartmentRepository taken
 * from a single provider. get() resolves the provider and passes the repository to newInstance; no
 * instance is cached, so each call returns a new use case.
 */
package com.garbelio.domain.usecase;

import com.garbelio.domain.repository.departments.DepartmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class CheckPathIsDepartmentUseCase_Factory implements Factory<CheckPathIsDepartmentUseCase> {
  private final Provider<DepartmentRepository> repositoryProvider;

  public CheckPathIsDepartmentUseCase_Factory(
      Provider<DepartmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckPathIsDepartmentUseCase get() {
    // The provider is queried on every call, so whether use cases share a repository depends on
    // how DepartmentRepository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static CheckPathIsDepartmentUseCase_Factory create(
      Provider<DepartmentRepository> repositoryProvider) {
    return new CheckPathIsDepartmentUseCase_Factory(repositoryProvider);
  }

  public static CheckPathIsDepartmentUseCase newInstance(DepartmentRepository repository) {
    return new CheckPathIsDepartmentUseCase(repository);
  }
}
