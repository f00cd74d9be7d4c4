/*
 * Supplies the connection settings use case from the module's provideConnectionSettingsUseCase,
 * built from the application Context alone; get() reads the context provider on every call and
 * keeps no result.
 */
package com.garbelio.injection.module;

import android.content.Context;

import com.garbelio.domain.error.IConnectionSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideConnectionSettingsUseCaseFactory implements Factory<IConnectionSettingsUseCase> {
  private Provider<Context> contextProvider;

  public AppModule_ProvideConnectionSettingsUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IConnectionSettingsUseCase get() {
    return provideConnectionSettingsUseCase(contextProvider.get());
  }

  public static IConnectionSettingsUseCase provideConnectionSettingsUseCase(Context context) {
    // A null result from the module method makes checkNotNullFromProvides throw rather than return
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectionSettingsUseCase(context));
  }
}
