/*
 * Maps interfaces to concrete classes for the singleton Hilt component with @Binds, so injecting
 * an interface yields the implementation Dagger builds through that class's own injectable
 * constructor. No construction code lives here; each implementation's dependencies come from the
 * rest of the graph, including DomainModule's providers. A binding marked Singleton here caches
 * its own instance, while an unscoped one follows whatever scope the implementation class
 * declares. Two implementations back two interfaces each, so whether callers share state depends
 * on those scopes.
 */
package com.garbelio.domain

import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.error.IErrorStateCoordinator
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.departments.ContinueBrowsingRepository
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.departments.IDepartmentsRepository
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.homescreen.HomeScreenRepository
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import com.garbelio.domain.repository.homescreen.amplience.AmplienceHomeRepository
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.recommendations.criteo.CriteoRepository
import com.garbelio.domain.repository.recommendations.criteo.ICriteoRepository
import com.garbelio.domain.repository.recommendations.recentlyviewed.IRecentlyViewedRepository
import com.garbelio.domain.repository.recommendations.recentlyviewed.RecentlyViewedRepository
import com.garbelio.domain.repository.saved.ISaveForLaterRepository
import com.garbelio.domain.repository.saved.SaveForLaterRepository
import com.garbelio.domain.repository.search.old.ISuggestionsRepository
import com.garbelio.domain.repository.search.old.SuggestionsRepository
import com.garbelio.domain.repository.search.recommendations.ISearchRecommendationsRepository
import com.garbelio.domain.repository.search.recommendations.SearchRecommendationsRepository
import com.garbelio.domain.repository.search.suggestions.ISearchSuggestionsRepository
import com.garbelio.domain.repository.search.suggestions.SearchSuggestionsRepository
import com.garbelio.domain.repository.search.taggstar.ITaggstarRepository
import com.garbelio.domain.repository.search.taggstar.TaggstarRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.sorryPage.ISorryPageRepository
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.garbelio.services.interceptor.ISessionInterceptor

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface ProvideBind {

    /**
     * ErrorStateCoordinator backs both the reporter and the coordinator interfaces. Neither
     * binding is scoped here, so the two resolve to one shared instance only if
     * ErrorStateCoordinator itself carries a scope; otherwise a reporter and a coordinator would
     * not see each other's state.
     */
    @Binds
    fun provideErrorStateReporter(errorStateCoordinator: ErrorStateCoordinator): IErrorStateReporter

    @Binds
    fun provideErrorStateCoordinator(errorStateCoordinator: ErrorStateCoordinator): IErrorStateCoordinator

    // Session Management


    @Binds
    fun provideApplicationStatusModel(model: ApplicationStatusModel): IApplicationStatusModel

    /**
     * Session and device status models are bound without a scope here, so their lifetime is set by
     * the implementation classes.
     */
    @Binds
    fun provideDeviceStatusModel(model: DeviceStatusModel): IDeviceStatusModel

    // Other
    @Binds
    fun provideSessionInterceptor(interceptor: SessionInterceptor): ISessionInterceptor

    /**
     * This binding is what DomainModule's provideConfigurationStatusModel receives as its local
     * configuration.
     */
    @Binds
    fun provideLocalConfiguration(localConfig: LocalConfiguration): ILocalConfiguration

    @Binds
    fun provideDepartmentsRepository(departmentsRepository: DepartmentRepository): IDepartmentsRepository

    @Binds
    fun provideContinueBrowsingRepository(continueBrowsingRepository: ContinueBrowsingRepository): IContinueBrowsingRepository

    @Binds
    fun provideRecentlyViewedRepository(recentlyViewedRepository: RecentlyViewedRepository): IRecentlyViewedRepository

    @Binds
    fun provideSaveForLaterRepository(saveForLaterRepository: SaveForLaterRepository): ISaveForLaterRepository

    /**
     * This binds the search.old suggestions interface, which is separate from the
     * ISearchSuggestionsRepository binding further down; each interface reaches only its own
     * implementation.
     */
    @Binds
    fun provideSearchSuggestionsRepository(
        suggestionsRepository: SuggestionsRepository
    ): ISuggestionsRepository

    /**
     * The method name says view model, but the binding maps HomeScreenRepository to
     * IHomeScreenRepository.
     */
    @Binds
    fun provideHomeScreenViewModel(
        homeScreenRepository: HomeScreenRepository
    ): IHomeScreenRepository

    /**
     * Scoped so every injection of IConstructorSdk within the app shares one ConstructorSdk
     * instance.
     */
    @Singleton
    @Binds
    fun provideConstructorSDK(constructorSdk: ConstructorSdk): IConstructorSdk

    @Binds
    fun provideConstructorSearchSuggestionsRepository(
        suggestionsRepository: SearchSuggestionsRepository
    ): ISearchSuggestionsRepository

    @Binds
    fun provideConstructorSearchRecommendationsRepository(
        recommendationsRepository: SearchRecommendationsRepository
    ): ISearchRecommendationsRepository

    @Binds
    fun provideCriteoRepository(criteoRepository: CriteoRepository): ICriteoRepository

    @Binds
    fun provideSorryPageRepository(
        sorryPageRepository: SorryPageRepository
    ): ISorryPageRepository

    /**
     * OffersRepository backs both IOffersRepository and ISelectedOffer, and each of these
     * Singleton bindings caches its own instance. The two share one OffersRepository only if that
     * class is itself scoped; otherwise a selection made through one interface is not visible
     * through the other.
     */
    @Binds
    @Singleton
    fun provideOffersRepository(offersRepository: OffersRepository): IOffersRepository

    @Binds
    @Singleton
    fun provideSelectedOfferRepository(offersRepository: OffersRepository): ISelectedOffer

    /**
     * These remaining repositories are held as one instance per binding for the whole application
     * component.
     */
    @Binds
    @Singleton
    fun provideHelpRepository(helpRepository: HelpRepository): IHelpRepository

    @Binds
    @Singleton
    fun provideAmplienceHomeRepository(
        amplienceHomeRepository: AmplienceHomeRepository
    ): IAmplienceHomeRepository

    @Binds
    @Singleton
    fun provideTaggstarRepository(taggstarRepository: TaggstarRepository): ITaggstarRepository
}
