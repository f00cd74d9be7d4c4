/*
 * Builds CustomWebTabHandler objects for Dagger from a Context provider. create makes a new
 * factory around the provider, and each get reads the provider and passes the Context to
 * newInstance.
 */
package com.garbelio.webview.core;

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
    "rawtypes"
})
public final class CustomWebTabHandler_Factory implements Factory<CustomWebTabHandler> {
  private Provider<Context> contextProvider;

  @Override
  public CustomWebTabHandler get() {
    // The Context is looked up again on every call, so which Context the handler receives is
    // decided by the provider's binding.
    return newInstance(contextProvider.get());
  }

  public static CustomWebTabHandler newInstance(Context context) {
    return new CustomWebTabHandler(context);
  }

  public CustomWebTabHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CustomWebTabHandler_Factory create(Provider<Context> contextProvider) {
    return new CustomWebTabHandler_Factory(contextProvider);
  }
}
