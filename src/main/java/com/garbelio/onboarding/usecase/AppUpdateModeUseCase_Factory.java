/*
 * Builds AppUpdateModeUseCase instances for Dagger. get takes one value from each of two
 * providers, casts them to IConfigurationStatusModel and SharedPreferences, and hands them to
 * newInstance, which constructs a new use case on every call.
 */
package com.garbelio.onboarding.usecase;

import android.content.SharedPreferences;

import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppUpdateModeUseCase_Factory implements Factory<AppUpdateModeUseCase> {
  private Provider modelProvider;

  private Provider preferencesProvider;

  @Override
  public AppUpdateModeUseCase get() {
    // The providers are raw, so a binding of the wrong type shows up only here, as a
    // ClassCastException.
    return newInstance((IConfigurationStatusModel) modelProvider.get(), (SharedPreferences) preferencesProvider.get());
  }

  public static AppUpdateModeUseCase newInstance(IConfigurationStatusModel model,
      SharedPreferences preferences) {
    return new AppUpdateModeUseCase(model, preferences);
  }

  /**
   * Argument order is model first, then preferences; create passes them through in the same order.
   */
  public AppUpdateModeUseCase_Factory(Provider modelProvider, Provider preferencesProvider) {
    this.modelProvider = modelProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppUpdateModeUseCase_Factory create(Provider modelProvider, Provider preferencesProvider) {
    return new AppUpdateModeUseCase_Factory(modelProvider, preferencesProvider);
  }
}
