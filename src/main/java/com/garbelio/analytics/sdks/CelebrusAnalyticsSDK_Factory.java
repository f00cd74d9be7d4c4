/*
 * Assembles a CelebrusAnalyticsSDK from six collaborators: a Context, an application status model,
 * local configuration, a configuration status model, a Firebase remote configuration data source
 * and the consent manager. The constructor keeps one provider per collaborator. get resolves all
 * of them and forwards to newInstance, which calls the SDK constructor with the arguments in the
 * same fixed order. create is a static wrapper over the constructor.
 */
package com.garbelio.analytics.sdks;

import android.content.Context;

import com.garbelio.consent.OneTrustConsentManager;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The AppContext qualifier is recorded for an injected dependency, and Singleton scope for the
 * result. The scope has no effect inside this class: each get call constructs a separate SDK.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CelebrusAnalyticsSDK_Factory implements Factory<CelebrusAnalyticsSDK> {
  // The six provider fields are declared, assigned and resolved in the same order as the SDK
  // constructor's parameters; keep all four places aligned when adding or removing a dependency.
  private final Provider<Context> contextProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private final Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigProvider;

  private final Provider<OneTrustConsentManager> consentManagerProvider;

  public CelebrusAnalyticsSDK_Factory(Provider<Context> contextProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    this.contextProvider = contextProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public CelebrusAnalyticsSDK get() {
    // All six providers are resolved left to right before the constructor runs. If any one throws,
    // values already obtained are dropped and no SDK is created.
    return newInstance(contextProvider.get(), applicationStatusModelProvider.get(), localConfigurationProvider.get(), configurationStatusModelProvider.get(), firebaseRemoteConfigProvider.get(), consentManagerProvider.get());
  }

  public static CelebrusAnalyticsSDK_Factory create(Provider<Context> contextProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigProvider,
      Provider<OneTrustConsentManager> consentManagerProvider) {
    return new CelebrusAnalyticsSDK_Factory(contextProvider, applicationStatusModelProvider, localConfigurationProvider, configurationStatusModelProvider, firebaseRemoteConfigProvider, consentManagerProvider);
  }

  // Skips the providers entirely; useful when a caller already holds the six objects and wants the
  // same construction get performs.
  public static CelebrusAnalyticsSDK newInstance(Context context,
      IApplicationStatusModel applicationStatusModel, ILocalConfiguration localConfiguration,
      IConfigurationStatusModel configurationStatusModel,
      FirebaseRemoteConfigurationDataSource firebaseRemoteConfigDataSource,
      OneTrustConsentManager consentManager) {
    return new CelebrusAnalyticsSDK(context, applicationStatusModel, localConfiguration, configurationStatusModel, firebaseRemoteConfigDataSource, consentManager);
  }
}
