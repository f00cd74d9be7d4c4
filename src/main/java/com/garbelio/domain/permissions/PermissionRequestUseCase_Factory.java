/*
 * Builds PermissionRequestUseCase objects for Dagger. The constructor stores a Context provider,
 * and each get() resolves that provider and passes the Context to newInstance, which calls the use
 * case's constructor. The qualifier metadata records that the Context supplied is the one
 * qualified with Hilt's ActivityContext.
 */
package com.garbelio.domain.permissions;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PermissionRequestUseCase_Factory implements Factory<PermissionRequestUseCase> {
  private final Provider<Context> contextProvider;

  public PermissionRequestUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionRequestUseCase get() {
    // The Context is fetched again on every call, so each new use case gets whatever the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static PermissionRequestUseCase_Factory create(Provider<Context> contextProvider) {
    return new PermissionRequestUseCase_Factory(contextProvider);
  }

  public static PermissionRequestUseCase newInstance(Context context) {
    return new PermissionRequestUseCase(context);
  }
}
