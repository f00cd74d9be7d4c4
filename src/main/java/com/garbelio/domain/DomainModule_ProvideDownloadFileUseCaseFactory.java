/*
 * Creates the file-download use case from the AppContext Context by delegating to DomainModule.
 * The binding is unscoped, so each get() returns whatever the module method gives for a freshly
 * resolved Context.
 */
package com.garbelio.domain;

import android.content.Context;

import com.garbelio.domain.download.IDownloadFileUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainModule_ProvideDownloadFileUseCaseFactory implements Factory<IDownloadFileUseCase> {
  // Kept as a Provider so the Context is not needed until the first get() call.
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideDownloadFileUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IDownloadFileUseCase get() {
    return provideDownloadFileUseCase(contextProvider.get());
  }

  public static DomainModule_ProvideDownloadFileUseCaseFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideDownloadFileUseCaseFactory(contextProvider);
  }

  // Guards the module result: null triggers a NullPointerException, so injection sites always
  // receive a non-null use case.
  public static IDownloadFileUseCase provideDownloadFileUseCase(Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDownloadFileUseCase(context));
  }
}
