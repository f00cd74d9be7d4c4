/*
 * Supplies SuggestionsRepository with an old search suggestions remote source and a
 * SearchListFile. No scope or qualifier is recorded, and get creates a fresh repository each time
 * it is called.
 */
package com.garbelio.domain.repository.search.old;

import com.garbelio.domain.repository.search.file.SearchListFile;
import com.garbelio.services.search.old.IOldSearchSuggestionsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsRepository_Factory implements Factory<SuggestionsRepository> {
  private final Provider<IOldSearchSuggestionsRemoteDataSource> serviceProvider;

  /**
   * SearchListFile_Factory has no scope and builds a new SearchListFile on each get. If this
   * provider is that factory used directly, every repository built here receives its own
   * SearchListFile instance.
   */
  private final Provider<SearchListFile> fileInterfaceProvider;

  public SuggestionsRepository_Factory(
      Provider<IOldSearchSuggestionsRemoteDataSource> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    this.serviceProvider = serviceProvider;
    this.fileInterfaceProvider = fileInterfaceProvider;
  }

  @Override
  public SuggestionsRepository get() {
    return newInstance(serviceProvider.get(), fileInterfaceProvider.get());
  }

  public static SuggestionsRepository_Factory create(
      Provider<IOldSearchSuggestionsRemoteDataSource> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    return new SuggestionsRepository_Factory(serviceProvider, fileInterfaceProvider);
  }

  public static SuggestionsRepository newInstance(IOldSearchSuggestionsRemoteDataSource service,
      SearchListFile fileInterface) {
    return new SuggestionsRepository(service, fileInterface);
  }
}
