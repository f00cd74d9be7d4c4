/*
 * Builds ErrorPromptViewModel instances from a provider of IErrorStateCoordinator. get() resolves
 * the coordinator and passes it to newInstance, while create() and the constructor only store the
 * provider.
 */
package com.garbelio.domain.error;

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
public final class ErrorPromptViewModel_Factory implements Factory<ErrorPromptViewModel> {
  // Kept unresolved so the coordinator is looked up on each get() call; whether the calls share
  // one coordinator depends on how its binding is scoped.
  private final Provider<IErrorStateCoordinator> errorStateCoordinatorProvider;

  public ErrorPromptViewModel_Factory(
      Provider<IErrorStateCoordinator> errorStateCoordinatorProvider) {
    this.errorStateCoordinatorProvider = errorStateCoordinatorProvider;
  }

  @Override
  public ErrorPromptViewModel get() {
    return newInstance(errorStateCoordinatorProvider.get());
  }

  public static ErrorPromptViewModel_Factory create(
      Provider<IErrorStateCoordinator> errorStateCoordinatorProvider) {
    return new ErrorPromptViewModel_Factory(errorStateCoordinatorProvider);
  }

  public static ErrorPromptViewModel newInstance(IErrorStateCoordinator errorStateCoordinator) {
    return new ErrorPromptViewModel(errorStateCoordinator);
  }
}
