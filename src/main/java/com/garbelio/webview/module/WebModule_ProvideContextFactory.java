/*
 * Turns WebModule's provideContext method into a Dagger factory whose binding carries the
 * ApplicationContext qualifier. get reads the incoming Context from its provider and passes it
 * through the static provideContext, which calls the method on the shared WebModule.INSTANCE.
 */
package com.garbelio.webview.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebModule_ProvideContextFactory implements Factory<Context> {
  private Provider<Context> contextProvider;

  public WebModule_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WebModule_ProvideContextFactory create(Provider<Context> contextProvider) {
    return new WebModule_ProvideContextFactory(contextProvider);
  }

  @Override
  public Context get() {
    return provideContext(contextProvider.get());
  }

  public static Context provideContext(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null Context.
    return Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.provideContext(context));
  }
}
