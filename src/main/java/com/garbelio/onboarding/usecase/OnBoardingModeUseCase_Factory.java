/*
 * Dagger factory that turns an IApplicationStatusModel provider into OnBoardingModeUseCase
 * instances. get fetches the model and calls newInstance, which constructs a new use case on each
 * call.
 */
package com.garbelio.onboarding.usecase;

import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OnBoardingModeUseCase_Factory implements Factory<OnBoardingModeUseCase> {
  /**
   * Stored as a raw Provider even though the constructor takes a typed one, which is why get needs
   * a cast.
   */
  private Provider modelProvider;

  public OnBoardingModeUseCase_Factory(Provider<IApplicationStatusModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public OnBoardingModeUseCase get() {
    return newInstance((IApplicationStatusModel) modelProvider.get());
  }

  public static OnBoardingModeUseCase_Factory create(
      Provider<IApplicationStatusModel> modelProvider) {
    return new OnBoardingModeUseCase_Factory(modelProvider);
  }

  public static OnBoardingModeUseCase newInstance(IApplicationStatusModel model) {
    return new OnBoardingModeUseCase(model);
  }
}
