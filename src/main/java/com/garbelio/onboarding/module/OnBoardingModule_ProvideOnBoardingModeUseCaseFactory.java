/*
 * Supplies OnBoardingModeUseCase by calling provideOnBoardingModeUseCase on a held
 * OnBoardingModule instance, passing an ApplicationStatusModel taken from its provider. Because
 * the provide method is called on an instance, the factory keeps the module object itself. That
 * object must be given to the constructor or create before get() is used.
 */
package com.garbelio.onboarding.module;

import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingModule_ProvideOnBoardingModeUseCaseFactory implements Factory<OnBoardingModeUseCase> {
  private OnBoardingModule module;

  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  @Override
  public OnBoardingModeUseCase get() {
    return provideOnBoardingModeUseCase(module, applicationStatusModelProvider.get());
  }

  public static OnBoardingModeUseCase provideOnBoardingModeUseCase(OnBoardingModule instance,
      ApplicationStatusModel applicationStatusModel) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException at this point, and the cast only narrows the returned type.
    return (OnBoardingModeUseCase) Preconditions.checkNotNullFromProvides(instance.provideOnBoardingModeUseCase(applicationStatusModel));
  }

  public OnBoardingModule_ProvideOnBoardingModeUseCaseFactory(OnBoardingModule module, Provider<ApplicationStatusModel> applicationStatusModelProvider) {
    this.module = module;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  public static OnBoardingModule_ProvideOnBoardingModeUseCaseFactory create(OnBoardingModule module, Provider<ApplicationStatusModel> applicationStatusModelProvider) {
    return new OnBoardingModule_ProvideOnBoardingModeUseCaseFactory(module, applicationStatusModelProvider);
  }
}
