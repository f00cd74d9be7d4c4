/*
 * Supplies SearchSuggestionsRepository objects wired to a suggestions remote data source and a
 * SearchListFile, both taken from providers. get() resolves the two providers in constructor order
 * and hands the results to newInstance. create and newInstance are static entry points: the first
 * builds the factory from providers, and the second constructs a repository from values already
 * resolved.
 */
package com.garbelio.domain.repository.search.suggestions;

import com.garbelio.domain.repository.search.file.SearchListFile;
import com.garbelio.services.search.suggestions.ISearchSuggestionsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the binding is unscoped and each get() yields a fresh repository
 * and asks both providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class SearchSuggestionsRepository_Factory implements Factory<SearchSuggestionsRepository> {
  private final Provider<ISearchSuggestionsRemoteDataSource> serviceProvider;

  private final Provider<SearchListFile> fileInterfaceProvider;

  public SearchSuggestionsRepository_Factory(
      Provider<ISearchSuggestionsRemoteDataSource> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    this.serviceProvider = serviceProvider;
    this.fileInterfaceProvider = fileInterfaceProvider;
  }

  @Override
  public SearchSuggestionsRepository get() {
    // Providers are resolved here rather than in the factory constructor, so the dependencies are
    // only obtained when a repository is requested.
    return newInstance(serviceProvider.get(), fileInterfaceProvider.get());
  }

  public static SearchSuggestionsRepository_Factory create(
      Provider<ISearchSuggestionsRemoteDataSource> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    return new SearchSuggestionsRepository_Factory(serviceProvider, fileInterfaceProvider);
  }

  public static SearchSuggestionsRepository newInstance(
      ISearchSuggestionsRemoteDataSource service, SearchListFile fileInterface) {
    return new SearchSuggestionsRepository(service, fileInterface);
  }
}
