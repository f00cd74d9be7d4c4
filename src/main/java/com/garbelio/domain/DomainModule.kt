/*
 * Supplies app-wide Hilt bindings that need construction code: the application context under the
 * AppContext qualifier, string resources read from that context, and models and repositories built
 * from injected collaborators. Most providers take the qualified context, so provideContext feeds
 * both the resource-backed values and the context-built objects. Scope differs per method:
 * Singleton keeps one instance for the component's life, Reusable lets Dagger cache or rebuild as
 * it likes, and the unannotated download use case is built anew for every injection.
 */
package com.garbelio.domain

import android.app.Application
import android.content.Context

import com.squareup.moshi.Moshi
import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.configuration.ConfigurationStatusModel
import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository
import com.garbelio.domain.repository.search.search.ISearchResultsRepository
import com.garbelio.domain.repository.search.search.SearchResultsRepository
import com.garbelio.domain.repository.search.taggstar.TaggstarConfig
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.search.search.ISearchResultsRemoteDataSource

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DomainModule {

    /**
     * Callers must request Context with the AppContext qualifier to reach this binding, and every
     * other context-taking provider here depends on it.
     */
    @Provides
    @AppContext
    @Singleton
    fun provideContext(app: Application): Context =
        app.applicationContext

    /**
     * ILocalConfiguration is satisfied by the LocalConfiguration binding in ProvideBind, and Moshi
     * must be provided elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideConfigurationStatusModel(
        localConfiguration: ILocalConfiguration,
        jsonParser: Moshi
    ): IConfigurationStatusModel =
        ConfigurationStatusModel(localConfiguration, jsonParser)

    /**
     * Reusable means the resources may be read again when Dagger rebuilds the object, so both
     * values always reflect the app's current resources.
     */
    @Provides
    @Reusable
    fun provideTaggstarConfig(@AppContext context: Context): TaggstarConfig =
        TaggstarConfig(
            siteKey = context.getString(R.string.taggstar_site_key),
            experienceId = context.getString(R.string.taggstar_experience_id),
        )

    @Provides
    @Reusable
    @Named("criteo_partner_id")
    fun provideCriteoPartnerId(@AppContext context: Context): String =
        context.getString(R.string.criteo_partner_id)

    /**
     * Despite the method name, this returns the consent_id string resource, and callers get it
     * only by asking for a String named "consent_id".
     */
    @Provides
    @Reusable
    @Named("consent_id")
    fun provideAddress(@AppContext context: Context): String =
        context.getString(R.string.consent_id)

    @Provides
    @Singleton
    fun provideGifLoaderRepository(@AppContext context: Context): GifLoaderRepository =
        GifLoaderRepository(context)

    @Provides
    fun provideDownloadFileUseCase(@AppContext context: Context): IDownloadFileUseCase =
        DownloadFileUseCase(context)

    /**
     * The shop and home bindings wrap the same remote data source but are two separate singleton
     * repositories. Any state one holds is not seen by the other, and an unqualified
     * ISearchResultsRepository request finds no binding here.
     */
    @Provides
    @Named("shop")
    @Singleton
    fun provideShopSearch(
        service: ISearchResultsRemoteDataSource
    ): ISearchResultsRepository = SearchResultsRepository(service = service)

    @Provides
    @Named("home")
    @Singleton
    fun provideHomeSearch(
        service: ISearchResultsRemoteDataSource
    ): ISearchResultsRepository = SearchResultsRepository(service = service)
}
