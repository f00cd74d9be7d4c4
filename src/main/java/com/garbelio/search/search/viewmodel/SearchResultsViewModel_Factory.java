/*
 * Builds SearchResultsViewModel instances from fifteen dependency providers. These cover two
 * results repositories, toolbar and navigation repositories, analytics, a second repository,
 * feature data, a Moshi instance, error reporting, consent, saved items, the SDK interface, a
 * saved state handle, a context and configuration status. The constructor and create only store
 * the providers. Each get() resolves every provider once, in field order, and passes the values to
 * newInstance, which calls the view model constructor. The qualifier metadata lists
 * javax.inject.Named and ApplicationContext, which are the qualifiers involved in resolving these
 * bindings. Like the other factories here, the two ISearchResultsRepository providers differ only
 * by position.
 */
package com.garbelio.search.search.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.Moshi;
import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.consent.OneTrustConsentManager;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.error.IErrorStateReporter;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.saved.ISaveForLaterRepository;
import com.garbelio.domain.repository.search.search.ISearchResultsRepository;
import com.garbelio.domain.repository.search.taggstar.ITaggstarRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  // The main results repository. It must stay ahead of the related repository in every call, since
  // both have the same type and a swap would still compile.
  private final Provider<ISearchResultsRepository> searchResultsRepositoryProvider;

  // The related results repository. It reaches the correct constructor parameter only by its
  // second position.
  private final Provider<ISearchResultsRepository> relatedSearchResultsRepositoryProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Provider for ITaggstarRepository, resolved sixth, between the analytics service and the
  // feature data source.
  private final Provider<ITaggstarRepository> taggstarRepositoryProvider;

  // Provider for IFeatureRemoteDataSource, resolved seventh, just before the Moshi instance.
  private final Provider<IFeatureRemoteDataSource> featureDataSourceProvider;

  // The Moshi instance handed to the view model; like every dependency here, it is fetched from
  // its provider on each get().
  private final Provider<Moshi> moshiProvider;

  private final Provider<IErrorStateReporter> errorStateReporterProvider;

  // The consent manager provider, typed to the concrete OneTrustConsentManager class rather than
  // to an interface.
  private final Provider<OneTrustConsentManager> consentManagerProvider;

  private final Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider;

  private final Provider<IConstructorSdk> constructorSdkProvider;

  // The saved state handle, resolved after the SDK interface and before the context.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The context provider. The ApplicationContext qualifier listed in this class's qualifier
  // metadata is among the qualifiers used for these bindings.
  private final Provider<Context> contextProvider;

  // The configuration status model, which is the last dependency resolved and the last constructor
  // argument.
  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  // Assigns all fifteen providers without calling any of them. Position alone decides which field
  // receives each repository provider, so the argument order must match the declarations.
  public SearchResultsViewModel_Factory(
      Provider<ISearchResultsRepository> searchResultsRepositoryProvider,
      Provider<ISearchResultsRepository> relatedSearchResultsRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ITaggstarRepository> taggstarRepositoryProvider,
      Provider<IFeatureRemoteDataSource> featureDataSourceProvider, Provider<Moshi> moshiProvider,
      Provider<IErrorStateReporter> errorStateReporterProvider,
      Provider<OneTrustConsentManager> consentManagerProvider,
      Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider,
      Provider<IConstructorSdk> constructorSdkProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider) {
    this.searchResultsRepositoryProvider = searchResultsRepositoryProvider;
    this.relatedSearchResultsRepositoryProvider = relatedSearchResultsRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.taggstarRepositoryProvider = taggstarRepositoryProvider;
    this.featureDataSourceProvider = featureDataSourceProvider;
    this.moshiProvider = moshiProvider;
    this.errorStateReporterProvider = errorStateReporterProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.saveForLaterRepositoryProvider = saveForLaterRepositoryProvider;
    this.constructorSdkProvider = constructorSdkProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Each call creates a new view model and invokes all fifteen providers in order, from the main
    // results repository to the configuration status model. If any provider throws, the exception
    // propagates and no instance is produced.
    return newInstance(searchResultsRepositoryProvider.get(), relatedSearchResultsRepositoryProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), taggstarRepositoryProvider.get(), featureDataSourceProvider.get(), moshiProvider.get(), errorStateReporterProvider.get(), consentManagerProvider.get(), saveForLaterRepositoryProvider.get(), constructorSdkProvider.get(), savedStateHandleProvider.get(), contextProvider.get(), configurationStatusModelProvider.get());
  }

  // Direct construction path with resolved dependencies. The order mirrors the
  // SearchResultsViewModel constructor, so adding a dependency means updating this method, the
  // fields, the constructor, get() and create in step.
  public static SearchResultsViewModel newInstance(
      ISearchResultsRepository searchResultsRepository,
      ISearchResultsRepository relatedSearchResultsRepository,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      AnalyticsService analyticsService, ITaggstarRepository taggstarRepository,
      IFeatureRemoteDataSource featureDataSource, Moshi moshi,
      IErrorStateReporter errorStateReporter, OneTrustConsentManager consentManager,
      ISaveForLaterRepository saveForLaterRepository, IConstructorSdk constructorSdk,
      SavedStateHandle savedStateHandle, Context context,
      IConfigurationStatusModel configurationStatusModel) {
    return new SearchResultsViewModel(searchResultsRepository, relatedSearchResultsRepository, toolbarRepository, navigationRepository, analyticsService, taggstarRepository, featureDataSource, moshi, errorStateReporter, consentManager, saveForLaterRepository, constructorSdk, savedStateHandle, context, configurationStatusModel);
  }

  // Static equivalent of the constructor, taking the fifteen providers in the same order.
  public static SearchResultsViewModel_Factory create(Provider<ISearchResultsRepository> searchResultsRepositoryProvider, Provider<ISearchResultsRepository> relatedSearchResultsRepositoryProvider, Provider<IToolbarRepository> toolbarRepositoryProvider, Provider<INavigationRepository> navigationRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<ITaggstarRepository> taggstarRepositoryProvider, Provider<IFeatureRemoteDataSource> featureDataSourceProvider, Provider<Moshi> moshiProvider, Provider<IErrorStateReporter> errorStateReporterProvider, Provider<OneTrustConsentManager> consentManagerProvider, Provider<ISaveForLaterRepository> saveForLaterRepositoryProvider, Provider<IConstructorSdk> constructorSdkProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider) {
    return new SearchResultsViewModel_Factory(searchResultsRepositoryProvider, relatedSearchResultsRepositoryProvider, toolbarRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, taggstarRepositoryProvider, featureDataSourceProvider, moshiProvider, errorStateReporterProvider, consentManagerProvider, saveForLaterRepositoryProvider, constructorSdkProvider, savedStateHandleProvider, contextProvider, configurationStatusModelProvider);
  }
}
