/*
 * Supplies ConstructorSdk objects from a provider of the app-qualified Context. get() reads the
 * provider and hands the Context to newInstance, which calls the constructor; create() just wraps
 * the provider.
 */
package com.garbelio.domain.constructor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is only recorded here as metadata: get() still builds a new ConstructorSdk on each
 * call and caches nothing itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.garbelio.data.qualifier.AppContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConstructorSdk_Factory implements Factory<ConstructorSdk> {
  private final Provider<Context> contextProvider;

  public ConstructorSdk_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConstructorSdk get() {
    return newInstance(contextProvider.get());
  }

  public static ConstructorSdk_Factory create(Provider<Context> contextProvider) {
    return new ConstructorSdk_Factory(contextProvider);
  }

  public static ConstructorSdk newInstance(Context context) {
    return new ConstructorSdk(context);
  }
}
