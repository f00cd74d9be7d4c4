/*
 * Supplies a String binding qualified with javax.inject.Named by taking the application Context
 * from its provider and passing it to DomainModule's address method. No scope is recorded, so the
 * factory keeps no instance: each get() resolves the Context again and reruns the module method.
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
public final class DomainModule_ProvideAddressFactory implements Factory<String> {
  // Held as a Provider so the Context is looked up only when get() runs, not at construction.
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideAddressFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAddress(contextProvider.get());
  }

  public static DomainModule_ProvideAddressFactory create(Provider<Context> contextProvider) {
    return new DomainModule_ProvideAddressFactory(contextProvider);
  }

  // A null from the module method stops here with a NullPointerException.
  public static String provideAddress(Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAddress(context));
  }
}
