/*
 * Supplies DownloadFileUseCase objects from a provider of the app-qualified Context. get() reads
 * the provider and delegates to newInstance, which calls the constructor.
 */
package com.garbelio.domain.download;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so no scope is recorded and each get() call yields a distinct
 * DownloadFileUseCase.
 */
@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<Context> contextProvider;

  public DownloadFileUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // The Context is read from the provider at call time, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static DownloadFileUseCase_Factory create(Provider<Context> contextProvider) {
    return new DownloadFileUseCase_Factory(contextProvider);
  }

  public static DownloadFileUseCase newInstance(Context context) {
    return new DownloadFileUseCase(context);
  }
}
