/*
 * Supplies ConnectionSettingsUseCase objects to Dagger by taking a Context from the held provider
 * on each get() call and handing it to the use case constructor via newInstance.
 */
package com.garbelio.application.usecase;

import android.content.Context;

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
    "KotlinInternalInJava"
})
public final class ConnectionSettingsUseCase_Factory implements Factory<ConnectionSettingsUseCase> {
  private Provider<Context> contextProvider;

  public ConnectionSettingsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionSettingsUseCase get() {
    // Nothing is cached here, so every call asks the provider again and returns a new use case.
    return newInstance(contextProvider.get());
  }

  public static ConnectionSettingsUseCase newInstance(Context context) {
    return new ConnectionSettingsUseCase(context);
  }
}
