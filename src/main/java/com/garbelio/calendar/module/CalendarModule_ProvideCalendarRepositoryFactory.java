/*
 * Adapts the module method CalendarModule.provideCalendarRepository into a Factory. The factory
 * holds the module instance and a provider of the Amplience home repository. On each get() it
 * resolves that repository, calls the module method and rejects a null result. The Singleton scope
 * is only recorded as metadata, because the class itself keeps no instance.
 */
package com.garbelio.calendar.module;

import com.garbelio.calendar.repository.CalendarRepository;
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
    "cast",
    "deprecation"
})
public final class CalendarModule_ProvideCalendarRepositoryFactory implements Factory<CalendarRepository> {
  // The module object whose instance method produces the repository, so the same module must be
  // passed in for the method to run against its state.
  private final CalendarModule module;

  private final Provider<IAmplienceHomeRepository> repositoryProvider;

  public CalendarModule_ProvideCalendarRepositoryFactory(CalendarModule module,
      Provider<IAmplienceHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalendarRepository get() {
    return provideCalendarRepository(module, repositoryProvider.get());
  }

  public static CalendarRepository provideCalendarRepository(CalendarModule instance,
      IAmplienceHomeRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers receive a non-null repository or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarRepository(repository));
  }

  // Static factory equivalent to the constructor; pairs the module with the provider it will draw
  // from.
  public static CalendarModule_ProvideCalendarRepositoryFactory create(CalendarModule module, Provider<IAmplienceHomeRepository> repositoryProvider) {
    return new CalendarModule_ProvideCalendarRepositoryFactory(module, repositoryProvider);
  }
}
