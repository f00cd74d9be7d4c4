/*
 * Builds MainViewModel instances from seventeen dependency providers. The constructor, or the
 * static create, stores the providers. get() asks every provider for a value and hands all
 * seventeen, in a fixed order, to newInstance, which calls MainViewModel's constructor.
 * newInstance is static, so a MainViewModel can be built from ready values without a factory.
 * Nothing is cached here, so each get() returns a new view model and queries every provider
 * afresh.
 */
package com.garbelio;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository;
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.offer.IOffersRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetOfferByIDUseCase;
import com.garbelio.domain.usecase.GetOffersUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
	/**
	 * First of seventeen providers; each one is read only inside get(), never in the constructor.
	 */
	private final Provider<INavigationRepository> navigationRepositoryProvider;

	/**
	 * Second argument to newInstance.
	 */
	private final Provider<IHomeScreenRepository> homeScreenRepositoryProvider;

	/**
	 * Third argument; the same AnalyticsService type is also injected into MainActivity.
	 */
	private final Provider<AnalyticsService> analyticsServiceProvider;

	/**
	 * Fourth argument; SessionInterceptor also goes into MainActivity, through its members
	 * injector.
	 */
	private final Provider<SessionInterceptor> sessionInterceptorProvider;

	/**
	 * Fifth argument, typed by interface; the concrete class is chosen by the binding.
	 */
	private final Provider<IConfigurationRepository> configurationRepositoryProvider;

	private final Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

	private final Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

	private final Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

	/**
	 * Ninth argument; getOfferByID and getOffers follow as tenth and eleventh.
	 */
	private final Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

	private final Provider<GetOfferByIDUseCase> getOfferByIDUseCaseProvider;

	private final Provider<GetOffersUseCase> getOffersUseCaseProvider;

	/**
	 * Twelfth argument; a different type from SessionInterceptor despite the similar name.
	 */
	private final Provider<SessionRepository> sessionRepositoryProvider;

	private final Provider<ISelectedOffer> selectedOfferProvider;

	private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

	private final Provider<IOffersRepository> offersRepositoryProvider;

	/**
	 * Sixteenth argument, typed by a concrete class rather than an interface.
	 */
	private final Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider;

	/**
	 * Seventeenth and last argument to newInstance.
	 */
	private final Provider<IAmplienceHomeRepository> amplienceHomeRepositoryProvider;

	/**
	 * Parameters must come in the same order as newInstance's; two providers of different types
	 * cannot be swapped without a compile error, but a reordered list of equal types would be
	 * accepted.
	 */
	public MainViewModel_Factory(Provider<INavigationRepository> navigationRepositoryProvider,
			Provider<IHomeScreenRepository> homeScreenRepositoryProvider,
			Provider<AnalyticsService> analyticsServiceProvider,
			Provider<SessionInterceptor> sessionInterceptorProvider,
			Provider<IConfigurationRepository> configurationRepositoryProvider,
			Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
			Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
			Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
			Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider,
			Provider<GetOfferByIDUseCase> getOfferByIDUseCaseProvider,
			Provider<GetOffersUseCase> getOffersUseCaseProvider,
			Provider<SessionRepository> sessionRepositoryProvider,
			Provider<ISelectedOffer> selectedOfferProvider,
			Provider<IApplicationStatusModel> applicationStatusModelProvider,
			Provider<IOffersRepository> offersRepositoryProvider,
			Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider,
			Provider<IAmplienceHomeRepository> amplienceHomeRepositoryProvider) {
		// Plain stores with no null checks; a null provider fails only when get() runs.
		this.navigationRepositoryProvider = navigationRepositoryProvider;
		this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
		this.analyticsServiceProvider = analyticsServiceProvider;
		this.sessionInterceptorProvider = sessionInterceptorProvider;
		this.configurationRepositoryProvider = configurationRepositoryProvider;
		this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
		this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
		this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
		this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
		this.getOfferByIDUseCaseProvider = getOfferByIDUseCaseProvider;
		this.getOffersUseCaseProvider = getOffersUseCaseProvider;
		this.sessionRepositoryProvider = sessionRepositoryProvider;
		this.selectedOfferProvider = selectedOfferProvider;
		this.applicationStatusModelProvider = applicationStatusModelProvider;
		this.offersRepositoryProvider = offersRepositoryProvider;
		this.firebaseRemoteConfigurationDataSourceProvider = firebaseRemoteConfigurationDataSourceProvider;
		this.amplienceHomeRepositoryProvider = amplienceHomeRepositoryProvider;
	}

	/**
	 * Each call builds a new MainViewModel; the seventeen get() calls run left to right, so an
	 * earlier provider's side effects happen first.
	 */
	@Override
	public MainViewModel get() {
		// If any provider throws, no view model is built and the remaining providers are not
		// queried.
		return newInstance(navigationRepositoryProvider.get(), homeScreenRepositoryProvider.get(), analyticsServiceProvider.get(), sessionInterceptorProvider.get(), configurationRepositoryProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), secureScreenRepositoryProvider.get(), getSorryPageContentUseCaseProvider.get(), getOfferByIDUseCaseProvider.get(), getOffersUseCaseProvider.get(), sessionRepositoryProvider.get(), selectedOfferProvider.get(), applicationStatusModelProvider.get(), offersRepositoryProvider.get(), firebaseRemoteConfigurationDataSourceProvider.get(), amplienceHomeRepositoryProvider.get());
	}

	/**
	 * Usable without a factory when the values are already in hand, such as in tests.
	 */
	public static MainViewModel newInstance(INavigationRepository navigationRepository,
			IHomeScreenRepository homeScreenRepository, AnalyticsService analyticsService,
			SessionInterceptor sessionInterceptor, IConfigurationRepository configurationRepository,
			CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
			GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
			ISecureScreenRepository secureScreenRepository,
			GetSorryPageContentUseCase getSorryPageContentUseCase,
			GetOfferByIDUseCase getOfferByIDUseCase, GetOffersUseCase getOffersUseCase,
			SessionRepository sessionRepository, ISelectedOffer selectedOffer,
			IApplicationStatusModel applicationStatusModel, IOffersRepository offersRepository,
			FirebaseRemoteConfigurationDataSource firebaseRemoteConfigurationDataSource,
			IAmplienceHomeRepository amplienceHomeRepository) {
		// Passes the arguments straight through in declared order; this order must match
		// MainViewModel's constructor.
		return new MainViewModel(navigationRepository, homeScreenRepository, analyticsService, sessionInterceptor, configurationRepository, checkPathIsDepartmentUseCase, getHelpContentFromIdUseCase, secureScreenRepository, getSorryPageContentUseCase, getOfferByIDUseCase, getOffersUseCase, sessionRepository, selectedOffer, applicationStatusModel, offersRepository, firebaseRemoteConfigurationDataSource, amplienceHomeRepository);
	}

	/**
	 * Static alias for the constructor with an identical parameter list.
	 */
	public static MainViewModel_Factory create(Provider<INavigationRepository> navigationRepositoryProvider, Provider<IHomeScreenRepository> homeScreenRepositoryProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<IConfigurationRepository> configurationRepositoryProvider, Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider, Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider, Provider<ISecureScreenRepository> secureScreenRepositoryProvider, Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider, Provider<GetOfferByIDUseCase> getOfferByIDUseCaseProvider, Provider<GetOffersUseCase> getOffersUseCaseProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<ISelectedOffer> selectedOfferProvider, Provider<IApplicationStatusModel> applicationStatusModelProvider, Provider<IOffersRepository> offersRepositoryProvider, Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider, Provider<IAmplienceHomeRepository> amplienceHomeRepositoryProvider) {
		// Returns a new factory on each call; nothing is shared between factories.
		return new MainViewModel_Factory(navigationRepositoryProvider, homeScreenRepositoryProvider, analyticsServiceProvider, sessionInterceptorProvider, configurationRepositoryProvider, checkPathIsDepartmentUseCaseProvider, getHelpContentFromIdUseCaseProvider, secureScreenRepositoryProvider, getSorryPageContentUseCaseProvider, getOfferByIDUseCaseProvider, getOffersUseCaseProvider, sessionRepositoryProvider, selectedOfferProvider, applicationStatusModelProvider, offersRepositoryProvider, firebaseRemoteConfigurationDataSourceProvider, amplienceHomeRepositoryProvider);
	}
}
