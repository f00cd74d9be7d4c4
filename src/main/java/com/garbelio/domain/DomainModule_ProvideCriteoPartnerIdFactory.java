/*
 * Produces a String partner identifier, qualified with javax.inject.Named, from the AppContext
 * Context through DomainModule. The scope metadata is empty, so the value is unscoped: every get()
 * asks the Context provider again and reruns the module method.
 */
package com.garbelio.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "com.garbelio.data.qualifier.AppContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainModule_ProvideCriteoPartnerIdFactory implements Factory<String> {
  // Resolved lazily in get(), not when the factory is constructed.
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideCriteoPartnerIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideCriteoPartnerId(contextProvider.get());
  }

  public static DomainModule_ProvideCriteoPartnerIdFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideCriteoPartnerIdFactory(contextProvider);
  }

  // Can be called without a factory instance. A null from the module is turned into a
  // NullPointerException.
  public static String provideCriteoPartnerId(Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCriteoPartnerId(context));
  }
}
