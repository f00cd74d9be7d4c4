/*
 * Supplies ContinueBrowsingRepository instances to Dagger from a single provider of the
 * continue-browsing local data source. get() resolves that provider and passes the result to
 * newInstance, which calls the repository constructor. The class has Singleton scope metadata but
 * holds no instance, so each get() builds a new repository.
 */
package com.garbelio.domain.repository.departments;

import com.garbelio.database.dao.IContinueBrowsingLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContinueBrowsingRepository_Factory implements Factory<ContinueBrowsingRepository> {
  private final Provider<IContinueBrowsingLocalDataSource> continueBrowsingDataSourceProvider;

  public ContinueBrowsingRepository_Factory(
      Provider<IContinueBrowsingLocalDataSource> continueBrowsingDataSourceProvider) {
    this.continueBrowsingDataSourceProvider = continueBrowsingDataSourceProvider;
  }

  @Override
  public ContinueBrowsingRepository get() {
    return newInstance(continueBrowsingDataSourceProvider.get());
  }

  // Static counterpart of the constructor that wraps the given provider without resolving it, so
  // the data source is looked up only when get() runs.
  public static ContinueBrowsingRepository_Factory create(
      Provider<IContinueBrowsingLocalDataSource> continueBrowsingDataSourceProvider) {
    return new ContinueBrowsingRepository_Factory(continueBrowsingDataSourceProvider);
  }

  public static ContinueBrowsingRepository newInstance(
      IContinueBrowsingLocalDataSource continueBrowsingDataSource) {
    return new ContinueBrowsingRepository(continueBrowsingDataSource);
  }
}
