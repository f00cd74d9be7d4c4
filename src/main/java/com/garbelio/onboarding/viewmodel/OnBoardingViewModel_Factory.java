/*
 * Supplies OnBoardingViewModel instances for Dagger. The constructor or create stores nine
 * providers; each get pulls one value from every provider, casts it to the matching parameter type
 * and passes them in a fixed order to newInstance, which calls the view model constructor. Nothing
 * is cached here, so every get builds a new view model and asks every provider again. newInstance
 * can also be called directly with ready-made dependencies, which skips the providers.
 */
package com.garbelio.onboarding.viewmodel;

import android.content.Context;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.notifications.airship.AirshipPushNotifications;
import com.garbelio.onboarding.repository.IOnBoardingRepository;
import com.garbelio.onboarding.usecase.AppUpdateModeUseCase;
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  /**
   * The nine provider fields are raw and non-final, and they are declared in the same order as the
   * view model constructor's parameters.
   */
  private Provider repositoryProvider;

  private Provider analyticsServiceProvider;

  private Provider notificationsProvider;

  private Provider oboModeUseCaseProvider;

  private Provider appUpdateUseCaseProvider;

  private Provider applicationStatusModelProvider;

  private Provider localConfigurationProvider;

  private Provider contextProvider;

  private Provider configurationStatusModelProvider;

  @Override
  public OnBoardingViewModel get() {
    // Each cast must match what its provider yields; a mismatched binding fails here with
    // ClassCastException rather than at compile time.
    return newInstance((IOnBoardingRepository) repositoryProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (AirshipPushNotifications) notificationsProvider.get(), (OnBoardingModeUseCase) oboModeUseCaseProvider.get(), (AppUpdateModeUseCase) appUpdateUseCaseProvider.get(), (ApplicationStatusModel) applicationStatusModelProvider.get(), (ILocalConfiguration) localConfigurationProvider.get(), (Context) contextProvider.get(), (IConfigurationStatusModel) configurationStatusModelProvider.get());
  }

  public static OnBoardingViewModel newInstance(IOnBoardingRepository repository,
      AnalyticsService analyticsService, AirshipPushNotifications notifications,
      OnBoardingModeUseCase oboModeUseCase, AppUpdateModeUseCase appUpdateUseCase,
      ApplicationStatusModel applicationStatusModel,
      ILocalConfiguration localConfiguration, Context context,
      IConfigurationStatusModel configurationStatusModel) {
    // Arguments go straight through in parameter order, so reordering the view model constructor
    // means updating newInstance and get together.
    return new OnBoardingViewModel(repository, analyticsService, notifications, oboModeUseCase, appUpdateUseCase, applicationStatusModel, localConfiguration, context, configurationStatusModel);
  }

  /**
   * Providers are positional and all share the same raw type. Swapping two still compiles but
   * makes get throw ClassCastException, for example if the context provider is passed where the
   * repository provider belongs.
   */
  public OnBoardingViewModel_Factory(Provider repositoryProvider, Provider analyticsServiceProvider, Provider notificationsProvider, Provider oboModeUseCaseProvider, Provider appUpdateUseCaseProvider, Provider applicationStatusModelProvider, Provider localConfigurationProvider, Provider contextProvider, Provider configurationStatusModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.notificationsProvider = notificationsProvider;
    this.oboModeUseCaseProvider = oboModeUseCaseProvider;
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.contextProvider = contextProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the same argument order.
   */
  public static OnBoardingViewModel_Factory create(Provider repositoryProvider, Provider analyticsServiceProvider, Provider notificationsProvider, Provider oboModeUseCaseProvider, Provider appUpdateUseCaseProvider, Provider applicationStatusModelProvider, Provider localConfigurationProvider, Provider contextProvider, Provider configurationStatusModelProvider) {
    return new OnBoardingViewModel_Factory(repositoryProvider, analyticsServiceProvider, notificationsProvider, oboModeUseCaseProvider, appUpdateUseCaseProvider, applicationStatusModelProvider, localConfigurationProvider, contextProvider, configurationStatusModelProvider);
  }
}
