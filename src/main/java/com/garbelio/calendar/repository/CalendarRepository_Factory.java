/*
 * Creates CalendarRepository objects directly through their constructor, resolving the Amplience
 * home repository from its provider on each get(). No instance is cached, so each call builds a
 * new repository.
 */
package com.garbelio.calendar.repository;

import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  private final Provider<IAmplienceHomeRepository> repositoryProvider;

  public CalendarRepository_Factory(Provider<IAmplienceHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalendarRepository get() {
    // The provider is asked on every call, so whatever scope that provider has decides whether
    // repositories share one dependency.
    return newInstance(repositoryProvider.get());
  }

  public static CalendarRepository newInstance(IAmplienceHomeRepository repository) {
    return new CalendarRepository(repository);
  }
}
