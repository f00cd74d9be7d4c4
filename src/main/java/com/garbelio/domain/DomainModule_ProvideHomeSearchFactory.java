/*
 * Wraps a remote search data source in a search results repository through DomainModule's
 * home-search method and publishes it under a Named qualifier. The shop-search factory builds the
 * same interface type from the same source type, so the Named qualifiers keep the two bindings
 * apart for injection. Singleton scope metadata lets the component reuse one repository, while
 * get() on its own calls the module method every time.
 */
package com.garbelio.domain;

import com.garbelio.domain.repository.search.search.ISearchResultsRepository;
import com.garbelio.services.search.search.ISearchResultsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainModule_ProvideHomeSearchFactory implements Factory<ISearchResultsRepository> {
  // Resolved on each get(), so the data source comes from its own binding's scope.
  private final Provider<ISearchResultsRemoteDataSource> serviceProvider;

  public DomainModule_ProvideHomeSearchFactory(
      Provider<ISearchResultsRemoteDataSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ISearchResultsRepository get() {
    return provideHomeSearch(serviceProvider.get());
  }

  public static DomainModule_ProvideHomeSearchFactory create(
      Provider<ISearchResultsRemoteDataSource> serviceProvider) {
    return new DomainModule_ProvideHomeSearchFactory(serviceProvider);
  }

  // A null repository from the module fails here with a NullPointerException.
  public static ISearchResultsRepository provideHomeSearch(
      ISearchResultsRemoteDataSource service) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHomeSearch(service));
  }
}
