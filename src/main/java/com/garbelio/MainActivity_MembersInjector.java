/*
 * Sets the eleven dependency fields of a MainActivity from providers handed to the constructor.
 * injectMembers pulls one value from each provider and passes it to a matching static setter,
 * which assigns the field directly. The static setters can also be called on their own, without an
 * injector instance. Because providers rather than values are stored, one injector can fill many
 * activities, and each call asks every provider again.
 */
package com.garbelio;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.application.usecase.IInstallReferrerUseCase;
import com.garbelio.application.usecase.LaunchReferrerUseCase;
import com.garbelio.application.usecase.RequestUserConsentUseCase;
import com.garbelio.biometrics.IBiometricsAuthenticator;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.error.IConnectionSettingsUseCase;
import com.garbelio.domain.permissions.PermissionRequestUseCase;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.selverel.repository.ISelverelEngineRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Calls get() once per provider, in this order; if a provider throws, the fields set earlier
   * keep their values and the rest stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Assignment order does not follow field or constructor order; every field is written exactly
    // once per call.
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
    injectBiometrics(instance, biometricsProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSessionInterceptor(instance, sessionInterceptorProvider.get());
    injectConnectionSettingsUseCase(instance, connectionSettingsUseCaseProvider.get());
    injectPermissionRequestUseCase(instance, requestPermissionUseCaseProvider.get());
    injectSelverelRepository(instance, selverelRepositoryProvider.get());
    injectLaunchReferrerUseCase(instance, launchReferrerUseCaseProvider.get());
    injectConsentManager(instance, consentManagerProvider.get());
    injectInstallReferrerUseCase(instance, installReferrerUseCaseProvider.get());
    injectRequestUserConsentUseCase(instance, requestUserConsentUseCaseProvider.get());
  }

  /**
   * Providers, not instances, are kept; whether get() returns a shared or fresh object is decided
   * by the binding's scope.
   */
  private final Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IBiometricsAuthenticator> biometricsProvider;

  private final Provider<ISelverelEngineRepository> selverelRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<IConnectionSettingsUseCase> connectionSettingsUseCaseProvider;

  /**
   * Feeds the permissionRequestUseCase field, although the names differ.
   */
  private final Provider<PermissionRequestUseCase> requestPermissionUseCaseProvider;

  private final Provider<IConsentManager> consentManagerProvider;

  /**
   * Ten of the eleven field names match their setter names.
   */
  private final Provider<IInstallReferrerUseCase> installReferrerUseCaseProvider;

  private final Provider<RequestUserConsentUseCase> requestUserConsentUseCaseProvider;

  /**
   * Callers must pass providers in this parameter order, which differs from the field declaration
   * order; the constructor only stores them and calls none.
   */
  public MainActivity_MembersInjector(Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IBiometricsAuthenticator> biometricsProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<IConnectionSettingsUseCase> connectionSettingsUseCaseProvider,
      Provider<PermissionRequestUseCase> requestPermissionUseCaseProvider,
      Provider<ISelverelEngineRepository> selverelRepositoryProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IInstallReferrerUseCase> installReferrerUseCaseProvider,
      Provider<RequestUserConsentUseCase> requestUserConsentUseCaseProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.biometricsProvider = biometricsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.connectionSettingsUseCaseProvider = connectionSettingsUseCaseProvider;
    this.requestPermissionUseCaseProvider = requestPermissionUseCaseProvider;
    this.selverelRepositoryProvider = selverelRepositoryProvider;
    this.launchReferrerUseCaseProvider = launchReferrerUseCaseProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.installReferrerUseCaseProvider = installReferrerUseCaseProvider;
    this.requestUserConsentUseCaseProvider = requestUserConsentUseCaseProvider;
  }

  /**
   * Each setter writes a non-private MainActivity field directly, so those fields cannot be
   * private or final.
   */
  public static void injectNavigationRepository(MainActivity instance,
      INavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  /**
   * Stores whatever it is given, null included, with no check.
   */
  public static void injectBiometrics(MainActivity instance, IBiometricsAuthenticator biometrics) {
    instance.biometrics = biometrics;
  }

  public static void injectAnalyticsService(MainActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectSessionInterceptor(MainActivity instance,
      SessionInterceptor sessionInterceptor) {
    instance.sessionInterceptor = sessionInterceptor;
  }

  public static void injectConnectionSettingsUseCase(MainActivity instance,
      IConnectionSettingsUseCase connectionSettingsUseCase) {
    instance.connectionSettingsUseCase = connectionSettingsUseCase;
  }

  public static void injectPermissionRequestUseCase(MainActivity instance,
      PermissionRequestUseCase permissionRequestUseCase) {
    instance.permissionRequestUseCase = permissionRequestUseCase;
  }

  /**
   * Same pattern as the other setters; injectMembers uses the value from
   * selverelRepositoryProvider.
   */
  public static void injectSelverelRepository(MainActivity instance,
      ISelverelEngineRepository selverelRepository) {
    instance.selverelRepository = selverelRepository;
  }

  public static void injectLaunchReferrerUseCase(MainActivity instance,
      LaunchReferrerUseCase launchReferrerUseCase) {
    instance.launchReferrerUseCase = launchReferrerUseCase;
  }

  public static void injectConsentManager(MainActivity instance, IConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  public static void injectInstallReferrerUseCase(MainActivity instance,
      IInstallReferrerUseCase installReferrerUseCase) {
    instance.installReferrerUseCase = installReferrerUseCase;
  }

  public static void injectRequestUserConsentUseCase(MainActivity instance,
      RequestUserConsentUseCase requestUserConsentUseCase) {
    // Last of the eleven setters; injectMembers calls it after injectInstallReferrerUseCase.
    instance.requestUserConsentUseCase = requestUserConsentUseCase;
  }
}
