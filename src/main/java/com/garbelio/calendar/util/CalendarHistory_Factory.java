/*
 * Creates CalendarHistory objects backed by SharedPreferences. get() fetches the preferences from
 * the stored provider and passes them to the constructor, and create() offers a static way to
 * build the factory from that provider.
 */
package com.garbelio.calendar.util;

import android.content.SharedPreferences;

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
public final class CalendarHistory_Factory implements Factory<CalendarHistory> {
  // Held as a provider, so the SharedPreferences object is looked up at each get() rather than
  // when the factory is made.
  private final Provider<SharedPreferences> preferencesProvider;

  public CalendarHistory_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CalendarHistory get() {
    return newInstance(preferencesProvider.get());
  }

  // Builds a CalendarHistory from preferences the caller already has, with no provider involved.
  public static CalendarHistory newInstance(SharedPreferences preferences) {
    return new CalendarHistory(preferences);
  }

  public static CalendarHistory_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CalendarHistory_Factory(preferencesProvider);
  }
}
