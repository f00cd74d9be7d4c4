/*
 * Supplies the permission request use case by passing the application Context to the module's
 * providePermissionRequestUseCase. Unlike the sibling factories, its static entry point is named
 * newInstance, so direct callers must use that name.
 */
package com.garbelio.injection.module;

import android.content.Context;

import com.garbelio.domain.permissions.IPermissionRequestUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvidePermissionRequestUseCaseFactory implements Factory<IPermissionRequestUseCase> {
  private Provider<Context> contextProvider;

  public AppModule_ProvidePermissionRequestUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IPermissionRequestUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static IPermissionRequestUseCase newInstance(Context context) {
    // Throws instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePermissionRequestUseCase(context));
  }
}
